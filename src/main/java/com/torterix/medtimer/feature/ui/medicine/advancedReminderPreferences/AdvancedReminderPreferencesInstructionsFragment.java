/*
 * A preference screen for a reminder's instructions: it hands BaseDataPreferenceFragment its
 * layout, an empty map and the single key instructions, and gets its dependencies when attached.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import android.content.Context;

import com.torterix.medtimer.R;

import java.util.Collections;

import unnamed.BaseDataPreferenceFragment;

/** The instructions of one reminder (argument reminderId), shown with its notification. */
public final class AdvancedReminderPreferencesInstructionsFragment extends BaseDataPreferenceFragment {
    public AdvancedReminderPreferencesInstructionsFragment() {
        super(R.xml.advanced_reminder_preferences_instructions, Collections.emptyMap(), Collections.singletonList("instructions"));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection follows super.onAttach, the same order every sibling screen in this package
        // uses.
        ReminderScreenInjector.inject(this);
    }
}
