package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;

import androidx.preference.Preference;

import com.torterix.medtimer.R;

import java.util.Arrays;
import java.util.Collections;

import unnamed.BaseDataPreferenceFragment;
import unnamed.ComposeLambda2;
import unnamed.DateEditHandler;
import unnamed.Reminder;

/**
 * Cyclic settings of one reminder (argument reminderId): consecutive days, pause days and the
 * cycle's start date, which opens a date picker. The preferences read and write the reminder's
 * row through its ReminderData store.
 */
public final class AdvancedReminderPreferencesCyclicFragment extends BaseDataPreferenceFragment {
    public DateEditHandler dateEditHandler;

    public AdvancedReminderPreferencesCyclicFragment() {
        super(R.xml.advanced_reminder_preferences_cyclic, Collections.emptyMap(), Arrays.asList("consecutive_days", "pause_days", "cycle_start_date"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ReminderScreenInjector.inject(this);
        this.dateEditHandler = new DateEditHandler();
    }

    @Override
    public void acceptReminder(Reminder reminder) {
        // The start date's click handler (ComposeLambda2 kind 2).
        Preference startDate = findPreference("cycle_start_date");
        startDate.setOnPreferenceClickListener(preference -> {
            new ComposeLambda2(this, (byte) 2).invoke(getParentFragmentManager(), preference);
            return true;
        });
    }
}
