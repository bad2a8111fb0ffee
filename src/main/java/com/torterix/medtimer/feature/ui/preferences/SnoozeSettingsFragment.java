package com.torterix.medtimer.feature.ui.preferences;

import android.os.Bundle;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import com.torterix.medtimer.R;

import unnamed.PreferenceActionHandler;

/**
 * Snooze settings (res/xml/snooze_settings). The "-2" entry of snooze_duration stands for a custom
 * duration, which PreferenceActionHandler (its onPreferenceChange) asks for: the minutes dialog,
 * prefilled with the current value when it is a positive integer; ValueCallback kind 11 stores the
 * typed minutes, "-2" itself never is; the summary shows them.
 */
public class SnoozeSettingsFragment extends PreferenceFragmentCompat {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.snooze_settings, rootKey);
    ListPreference duration = findPreference("snooze_duration");
    duration.setOnPreferenceChangeListener(new PreferenceActionHandler(this, duration, (byte) 0));
    // A custom duration is no entry of the list: its summary gives the minutes.
    duration.setSummaryProvider(preference -> duration.getEntry() != null || duration.getValue() == null
        ? ListPreference.SimpleSummaryProvider.getInstance().provideSummary(duration)
        : getString(R.string.snooze_minutes, duration.getValue()));
  }
}
