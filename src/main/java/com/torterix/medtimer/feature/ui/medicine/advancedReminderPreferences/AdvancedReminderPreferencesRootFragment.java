package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;

import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.util.Collections;

import kotlin.Lazy;
import kotlin.LazyKt;
import unnamed.DeferredAction;
import unnamed.SettingsActionsFactory;
import unnamed.AdvancedReminderRootToCyclicArgs;
import unnamed.BaseDataPreferenceFragment;
import unnamed.PreferenceActionHandler;
import unnamed.Reminder;
import unnamed.ReminderIdActionDirections;
import unnamed.ReminderPreferencesDirections;
import unnamed.ScreenDependencies;

/**
 * The advanced settings of one reminder (argument reminderId): links to its cyclic, instructions
 * and status settings, and adds a linked reminder (PreferenceActionHandler kind 0: amount, then
 * delay). screenDependencies serve the screen's menu (duplicate / delete) and store the linked reminder.
 */
public final class AdvancedReminderPreferencesRootFragment extends BaseDataPreferenceFragment {
    /** Hilt's factory of the screen's actions, injected on attach. */
    public SettingsActionsFactory settingsActionsFactory;
    /** The screen's actions, made on first use by the factory (DeferredAction kind 0). */
    public final Lazy screenDependencies = LazyKt.lazy(new DeferredAction(this, (byte) 0));

    public AdvancedReminderPreferencesRootFragment() {
        super(R.xml.advanced_reminder_preferences_root, Collections.emptyMap(), Collections.emptyList());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        settingsActionsFactory = new SettingsActionsFactory(ReminderScreenInjector.inject(this));
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        ((ScreenDependencies) this.screenDependencies.getValue()).reminder = reminder;
        link("cyclic", new AdvancedReminderRootToCyclicArgs(reminder.id));
        link("instructions", new ReminderPreferencesDirections(reminder.id));
        link("status", new ReminderIdActionDirections(reminder.id));
        findPreference("linked_reminder").setOnPreferenceClickListener(new PreferenceActionHandler(this, reminder, (byte) 0));
    }

    private void link(String key, NavDirections directions) {
        Preference preference = findPreference(key);
        preference.setOnPreferenceClickListener(p -> {
            NavHostFragment.findNavController(this).navigate(directions);
            return true;
        });
    }
}
