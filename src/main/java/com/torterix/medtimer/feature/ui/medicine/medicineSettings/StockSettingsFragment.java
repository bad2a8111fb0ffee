package com.torterix.medtimer.feature.ui.medicine.medicineSettings;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.InputType;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.time.LocalDate;
import java.time.ZoneOffset;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

import unnamed.DoseRefresher;
import unnamed.DoseReminderService;
import unnamed.EventSource;
import unnamed.FullMedicine;
import unnamed.FutureRemindersRepository;
import unnamed.InputDialogBuilder;
import unnamed.MedicineStringFormatter;
import unnamed.ReminderDraftState;
import unnamed.ReminderType;
import unnamed.ScheduleSettingsHolder;
import unnamed.StockRunOutModel;
import unnamed.ScopeHolder2;
import unnamed.StockSettingsFragmentBase;
import unnamed.TimeFormatter;

/**
 * Stock settings of one medicine (argument medicineId, res/xml/stock_settings): the stock amount,
 * its unit, the refill size and the expiration date, read and written through the medicine's data
 * store, and the day the stock runs out (StockRunOutModel, StockDateFormatting kind 1), which can go
 * to the calendar app or get an out-of-stock reminder. Its dependencies are filled in by
 * StockSettingsFragmentBase.inject.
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
        findPreference("stock_run_out_to_calendar").setOnPreferenceClickListener(preference -> addRunOutToCalendar());
        findPreference("create_out_of_stock_reminder").setOnPreferenceClickListener(preference -> createOutOfStockReminder());
    }

    /** The calendar app's new all-day event on the run-out day (shown only for a day), named after the medicine. */
    private boolean addRunOutToCalendar() {
        LocalDate runOut = this.futureRemindersRepository.getEndDatesFlow().getValue().get(requireArguments().getInt("medicineId"));
        startActivity(new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI)
                .putExtra(CalendarContract.Events.TITLE, ((FullMedicine) getDataStore().getEntity()).medicine.medicineName)
                .putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true)
                .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, runOut.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()));
        return true;
    }

    /**
     * Asks the threshold; OK adds the medicine's out-of-stock reminder as the edit screen's new reminder
     * of that type does (ReminderDraftState over DoseRefresher: raised once below the threshold).
     */
    private boolean createOutOfStockReminder() {
        InputDialogBuilder builder = new InputDialogBuilder(requireContext());
        builder.title = getString(R.string.create_out_of_stock_reminder);
        builder.hintRes = R.string.out_of_stock_threshold;
        builder.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL;
        builder.onResult = text -> {
            ReminderDraftState draft = new ReminderDraftState(new ViewModelProvider(this).get(DoseRefresher.class));
            // All fields but the type (bit 0) and the threshold (bit 4) as a new draft has them.
            draft.draft.setValue(ScheduleSettingsHolder.copy(new ScheduleSettingsHolder(), ReminderType.OUT_OF_STOCK, null, null, null,
                    (String) text, null, null, null, null, null, null, null, null, 0x1fff & ~0x11));
            if (!draft.createReminder()) {
                Toast.makeText(requireContext(), R.string.invalid_input, Toast.LENGTH_SHORT).show();
            }
            return Unit.INSTANCE;
        };
        builder.show();
        return true;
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
