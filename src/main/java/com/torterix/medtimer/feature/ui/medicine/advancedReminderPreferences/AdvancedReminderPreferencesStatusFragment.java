/*
 * A preference screen for a reminder's status, built by BaseDataPreferenceFragment from its layout
 * with an empty map and an empty key list, and injected on attach.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;

import com.torterix.medtimer.R;

import java.util.Collections;

import unnamed.BaseDataPreferenceFragment;

/** The status of one reminder (argument reminderId): whether it is active. */
public final class AdvancedReminderPreferencesStatusFragment extends BaseDataPreferenceFragment {
    public AdvancedReminderPreferencesStatusFragment() {
        super(R.xml.advanced_reminder_preferences_status, Collections.emptyMap(), Collections.emptyList());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // As in the sibling screens, super.onAttach runs first, then injection.
        ReminderScreenInjector.inject(this);
    }
}
