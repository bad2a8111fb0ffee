package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;
import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.DeferredAction;
import unnamed.SettingsActionsFactory;
import unnamed.BaseDataPreferenceFragment;
import unnamed.Reminder;
import unnamed.ScreenDependencies;

/**
 * Settings of an out-of-stock or expiration reminder (argument reminderId): the out-of-stock
 * threshold and a link to the medicine's stock settings. screenDependencies serve the screen's
 * menu (duplicate / delete the reminder).
 */
public final class AdvancedReminderPreferencesStockFragment extends BaseDataPreferenceFragment {
    /** Hilt's factory of the screen's actions, injected on attach. */
    public SettingsActionsFactory settingsActionsFactory;
    /** The screen's actions, made on first use by the factory (DeferredAction kind 1). */
    public final Lazy screenDependencies = LazyKt.lazy(new DeferredAction(this, (byte) 1));

    public AdvancedReminderPreferencesStockFragment() {
        super(R.xml.advanced_reminder_preferences_stock, Collections.emptyMap(), Collections.singletonList("out_of_stock_threshold"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsActionsFactory = new SettingsActionsFactory(ReminderScreenInjector.inject(this));
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        ((ScreenDependencies) this.screenDependencies.getValue()).reminder = reminder;
        // The link opens the stock settings of the reminder's medicine (ComposeLambda2 kind 3 is
        // this handler; it takes over once ComposeLambda2 is in the build).
        Preference stockSettings = findPreference("stock_settings");
        stockSettings.setOnPreferenceClickListener(preference -> {
            Bundle bundle = new Bundle();
            bundle.putInt("medicineId", ((Reminder) getDataStore().getEntity()).medicineRelId);
            NavHostFragment.findNavController(this).navigate(R.id.action_advancedReminderPreferencesStockExpirationFragment_to_stockSettingsFragment, bundle, null);
            return true;
        });
    }
}
