package com.torterix.medtimer.feature.ui.preferences;

import static org.junit.Assert.assertEquals;

import androidx.preference.MultiSelectListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.TemporalAdjusters;
import java.util.Collections;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApplicationComponent;
import unnamed.GeneratedComponentOwner;
import unnamed.PrefsHolder;
import unnamed.ReminderSelector;
import unnamed.SettingsReader;
import unnamed.WeekendTimeChangeListener;

/** Weekend mode set on its screen reaches the settings that the reminder selection reads. */
@RunWith(RobolectricTestRunner.class)
public class WeekendModePreferencesFragmentTest {
  @Test
  public void weekendSettingsReachTheReminderSelection() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    WeekendModePreferencesFragment fragment = new WeekendModePreferencesFragment();
    activity.getSupportFragmentManager().beginTransaction().add(R.id.navHost, fragment).commitNow();

    ((SwitchPreferenceCompat) fragment.findPreference("weekend_mode")).performClick();
    MultiSelectListPreference days = fragment.findPreference("weekend_days");
    Set<String> saturday = Collections.singleton("6");
    if (days.callChangeListener(saturday)) {
      days.setValues(saturday);
    }
    // What the weekend time picker's OK gives: 09:30.
    new WeekendTimeChangeListener(fragment, fragment.findPreference("weekend_time"), (byte) 1).invoke(9 * 60 + 30);
    ShadowLooper.idleMainLooper();

    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    ReminderSelector selector = new ReminderSelector(SettingsReader.SYSTEM, (PrefsHolder) app.prefsHolderProvider.get());
    LocalDate nextSaturday = LocalDate.now().with(TemporalAdjusters.next(java.time.DayOfWeek.SATURDAY));
    ZonedDateTime early = nextSaturday.atTime(LocalTime.of(7, 0)).atZone(ZoneId.systemDefault());
    // A Saturday reminder at 07:00 moves to the weekend time; a Sunday one stays.
    assertEquals(nextSaturday.atTime(LocalTime.of(9, 30)).atZone(ZoneId.systemDefault()).toInstant(),
        selector.weekendTime(early.toInstant()));
    assertEquals(early.plusDays(1).toInstant(), selector.weekendTime(early.plusDays(1).toInstant()));
  }
}
