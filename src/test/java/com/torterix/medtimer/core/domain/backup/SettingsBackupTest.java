/*
 * Deserializes a settings backup with Gson, applies it to a PrefsHolder and checks that each
 * backed-up value shows up in the holder's current SettingsState, including fields whose names
 * differ between the backup and the state.
 */
package com.torterix.medtimer.core.domain.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;

import java.time.DayOfWeek;
import java.util.EnumSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.PrefsHolder;
import unnamed.SettingsState;

@RunWith(RobolectricTestRunner.class)
public class SettingsBackupTest {
  @Test
  public void restoredSettingsReachTheAppsSettings() {
    Context context = ApplicationProvider.getApplicationContext();
    PrefsHolder prefs = new PrefsHolder(context);
    // A backup from an older version: the fields it lacks restore to their defaults.
    String json = "{\"weekendMode\":true,\"weekendDays\":[\"SUNDAY\"],\"weekendTime\":660,"
        + "\"snoozeDuration\":5,\"combineNotifications\":true,\"theme\":\"DARK\"}";

    new Gson().fromJson(json, SettingsBackup.class).applyTo(prefs);

    SettingsState settings = prefs.state.getValue();
    // The backup's weekendMode and weekendDays keys land in dayFilterEnabled and activeDays.
    assertTrue(settings.dayFilterEnabled);
    assertEquals(EnumSet.of(DayOfWeek.SUNDAY), settings.activeDays);
    assertEquals(660, settings.weekendTime);
    // snoozeDuration is read back as a long, hence 5L.
    assertEquals(5L, settings.snoozeDuration);
    assertTrue(settings.combineNotifications);
    assertEquals("DARK", settings.theme.name());
    // exactReminders has no key in the JSON, yet must come out true.
    assertTrue(settings.exactReminders);
  }
}
