/*
 * Opens the preferences screen inside a running MainActivity, changes two settings through their
 * own preference widgets and reads them back from the default shared preferences, so a widget key
 * that differs from the stored key fails the test.
 */
package com.torterix.medtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;

import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The preferences screen stores its settings under the keys that the settings are read by. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesScreenTest {
  @Test
  public void settingsAreStoredUnderTheirKeys() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    PreferencesFragment fragment = new PreferencesFragment();
    // commitNow attaches the fragment synchronously, so its preference hierarchy exists before
    // findPreference runs below.
    activity.getSupportFragmentManager().beginTransaction().add(R.id.navHost, fragment).commitNow();

    SwitchPreferenceCompat bigFonts = fragment.findPreference("big_fonts");
    // A click toggles the switch, and the assertion expects true afterwards, so the setting must
    // start out false.
    bigFonts.performClick();
    ListPreference theme = fragment.findPreference("theme");
    theme.setValue("DARK");

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(activity);
    assertTrue(preferences.getBoolean("big_fonts", false));
    assertEquals("DARK", preferences.getString("theme", null));
  }
}
