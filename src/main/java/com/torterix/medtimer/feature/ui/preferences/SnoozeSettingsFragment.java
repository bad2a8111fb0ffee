package com.torterix.medtimer.feature.ui.preferences;

import android.os.Bundle;

import androidx.preference.PreferenceFragmentCompat;

import com.torterix.medtimer.R;

/**
 * Snooze settings (res/xml/snooze_settings). The "-2" entry of snooze_duration stands for a custom
 * duration, which PreferenceActionHandler asks for.
 */
public class SnoozeSettingsFragment extends PreferenceFragmentCompat {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.snooze_settings, rootKey);
  }
}
