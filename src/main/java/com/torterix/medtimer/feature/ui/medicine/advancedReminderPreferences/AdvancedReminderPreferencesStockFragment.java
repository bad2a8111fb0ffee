package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlinx.coroutines.flow.FlowKt;
import unnamed.AppBarActions;
import unnamed.ComposeLambda2;
import unnamed.FullMedicine;
import unnamed.PreferenceItemsViewModel;
import unnamed.PreferenceMapViewModel;
import unnamed.ReminderDescriber;
import unnamed.ReminderType;
import unnamed.DeferredAction;
import unnamed.MultiContentLambda;
import unnamed.SettingsActionsFactory;
import unnamed.BaseDataPreferenceFragment;
import unnamed.Reminder;
import unnamed.ScreenDependencies;

/**
 * Settings of an out-of-stock or expiration reminder (argument reminderId): the out-of-stock
 * threshold (told as the reminder's row tells it) and a link to the medicine's stock settings. screenDependencies serve the screen's
 * menu (duplicate / delete the reminder).
 */
public final class AdvancedReminderPreferencesStockFragment extends BaseDataPreferenceFragment {
    /** Hilt's factory of the screen's actions, injected on attach. */
    public SettingsActionsFactory settingsActionsFactory;
    /** The screen's actions, made on first use by the factory (DeferredAction kind 1). */
    public final Lazy screenDependencies = LazyKt.lazy(new DeferredAction(this, (byte) 1));
    /** The reminder's medicine, once loaded. */
    public FullMedicine medicine;

    public AdvancedReminderPreferencesStockFragment() {
        super(R.xml.advanced_reminder_preferences_stock, Collections.emptyMap(), Collections.singletonList("out_of_stock_threshold"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsActionsFactory = new SettingsActionsFactory(ReminderScreenInjector.inject(this));
    }

    /** The screen's app bar above its settings: its menu (MultiContentLambda kind 1: duplicate / delete the reminder). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((ViewGroup) view).addView(AppBarActions.appBarView(requireContext(), R.string.stock_settings, new MultiContentLambda(this, (byte) 1)), 0);
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        ((ScreenDependencies) this.screenDependencies.getValue()).reminder = reminder;
        // The link opens the stock settings of the reminder's medicine (ComposeLambda2 kind 3).
        Preference stockSettings = findPreference("stock_settings");
        stockSettings.setOnPreferenceClickListener(preference -> {
            new ComposeLambda2(this, (byte) 3).invoke(getParentFragmentManager(), preference);
            return true;
        });
        // The threshold's unit: the reminder's medicine, followed while the screen lives.
        PreferenceItemsViewModel medicines = new ViewModelProvider(this).get(PreferenceMapViewModel.class);
        FlowKt.launchIn(FlowKt.onEach(medicines.itemsFor(reminder.medicineRelId), (row, continuation) -> {
            this.medicine = (FullMedicine) row;
            updatePreferenceSummaries(null);
            return Unit.INSTANCE;
        }), LifecycleOwnerKt.getLifecycleScope(this));
    }

    /** An out-of-stock reminder's threshold as its row in the edit screen tells it ("Once below 12 tablets"). */
    @Override
    public void updatePreferenceSummaries(Object screenState) {
        super.updatePreferenceSummaries(screenState);
        Reminder reminder = (Reminder) getDataStore().getEntity();
        if (this.medicine != null && reminder.getType() == ReminderType.OUT_OF_STOCK) {
            findPreference("out_of_stock_threshold").setSummary(new ReminderDescriber(requireContext()).describe(reminder, this.medicine));
        }
    }
}
