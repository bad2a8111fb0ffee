package com.torterix.medtimer.feature.ui.medicine.medicineSettings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;

import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import unnamed.DoseReminderService;
import unnamed.EventSource;
import unnamed.FutureRemindersRepository;
import unnamed.MedicineStringFormatter;
import unnamed.StockRunOutModel;
import unnamed.ScopeHolder2;
import unnamed.StockSettingsFragmentBase;
import unnamed.TimeFormatter;

/**
 * Stock settings of one medicine (argument medicineId, res/xml/stock_settings): the stock amount,
 * its unit and the refill size, read and written through the medicine's data store, and the day the
 * stock runs out (StockRunOutModel, StockDateFormatting kind 1). Its
 * dependencies are filled in by StockSettingsFragmentBase.inject.
 */
public final class StockSettingsFragment extends StockSettingsFragmentBase {
    public CoroutineDispatcher mainDispatcher;
    public EventSource eventSource;
    public ScopeHolder2 scopeHolder;
    public FutureRemindersRepository futureRemindersRepository;
    public TimeFormatter timeFormatter;
    public DoseReminderService doseReminderService;
    public CoroutineScope coroutineScope;
    /** The run-out date's model and its formatter (StockDateFormatting kind 1). */
    public StockRunOutModel viewModel;
    public MedicineStringFormatter medicineStringFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The medicine's row is loaded through these (BaseDataPreferenceFragment.buildMedicineData).
        this.primaryDependency = this.eventSource;
        this.secondaryDependency = this.scopeHolder;
        super.onCreate(savedInstanceState);
        this.viewModel = new StockRunOutModel(this.futureRemindersRepository);
        this.medicineStringFormatter = new MedicineStringFormatter(requireContext());
    }

    @Override
    public void acceptData(Object data) {
        // The run-out date summary follows the simulated doses (its preferences are inflated by now).
        this.viewModel.follow(this, requireArguments().getInt("medicineId"));
        for (Object key : getPreferenceMap().keySet()) {
            Preference preference = findPreference((String) key);
            if (preference instanceof EditTextPreference && !"unit".equals(key)) {
                ((EditTextPreference) preference).setOnBindEditTextListener(editText ->
                        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL));
            }
            // A changed value is written by the data store after the listener; the summaries follow it.
            preference.setOnPreferenceChangeListener((changed, value) -> {
                new Handler(Looper.getMainLooper()).post(() -> updatePreferenceSummaries(getDataStore().getEntity()));
                return true;
            });
        }
    }

    @Override
    public void updatePreferenceSummaries(Object data) {
        super.updatePreferenceSummaries(data);
        for (Object key : getPreferenceMap().keySet()) {
            Preference preference = findPreference((String) key);
            preference.setSummary(getDataStore().getString((String) key, ""));
        }
    }
}
