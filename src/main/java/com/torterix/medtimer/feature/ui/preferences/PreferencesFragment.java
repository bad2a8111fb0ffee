/*
 * Inflates the root preference screen and routes taps on three keys to their screens through the
 * fragment's navigation controller. Weekend mode goes through the generated directions class,
 * while the notification and snooze screens go through action ids.
 */
package com.torterix.medtimer.feature.ui.preferences;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.torterix.medtimer.PreferencesFragmentDirections;
import com.torterix.medtimer.R;

/**
 * The preferences screen (res/xml/root_preferences), reached by action_global_preferencesFragment.
 * Its settings are stored in the default shared preferences; the notification, snooze and weekend
 * mode entries open their screens.
 */
public class PreferencesFragment extends PreferenceFragmentCompat {
  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.root_preferences, rootKey);
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // A preference without a key gives null here, which the constant-first equals calls below
    // treat as no match.
    String key = preference.getKey();
    if ("weekend_mode_settings".equals(key)) {
      NavHostFragment.findNavController(this)
          .navigate(PreferencesFragmentDirections.actionPreferencesFragmentToWeekendModePreferencesFragment());
      // Returning true marks the click as handled, so the base class does not act on it as well.
      return true;
    } else if ("notification_settings".equals(key)) {
      NavHostFragment.findNavController(this).navigate(R.id.action_preferencesFragment_to_notificationSettingsFragment);
      return true;
    } else if ("snooze_settings".equals(key)) {
      NavHostFragment.findNavController(this).navigate(R.id.action_preferencesFragment_to_snoozeSettingsFragment);
      return true;
    }
    // Any other key falls to the base handling, which can open a preference's linked fragment.
    return super.onPreferenceTreeClick(preference);
  }
}
