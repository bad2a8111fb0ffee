/*
 * Tests that scheduling a reminder batch sets one exact RTC_WAKEUP alarm at the batch's time. Its
 * pending intent must target the reminder receiver and carry the batch, which
 * ReminderBatch.fromIntent reads back with the same time and reminder ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import java.time.Instant;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class AlarmHolderTest {
  @Test
  public void setsAnExactAlarmThatCarriesTheRemindersToTheReceiver() {
    Context context = ApplicationProvider.getApplicationContext();
    AppScheduling.stop(context);
    AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    // Exact alarms are allowed here, so the holder is able to set an exact alarm.
    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    AlarmHolder alarms = new AlarmHolder(context, alarmManager, SettingsReader.SYSTEM, new PrefsHolder(context));
    Instant time = Instant.parse("2030-01-02T08:00:00Z");

    alarms.scheduleNext(new ReminderBatch(time, Arrays.asList(3, 4), Arrays.asList(0, 0), -1));

    // Only the next scheduled alarm is checked; its trigger must be the batch's instant in epoch
    // milliseconds.
    ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).peekNextScheduledAlarm();
    assertNotNull(alarm);
    assertEquals(time.toEpochMilli(), alarm.getTriggerAtMs());
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    Intent intent = shadowOf(alarm.operation).getSavedIntent();
    assertEquals(ReminderIntents.SHOW_REMINDER_NOTIFICATION, intent.getAction());
    assertEquals(ReminderIntents.RECEIVER, intent.getComponent().getClassName());
    // Decoding the saved intent must give back the batch that was scheduled.
    ReminderBatch batch = ReminderBatch.fromIntent(intent);
    assertEquals(time, batch.time);
    assertEquals(Arrays.asList(3, 4), batch.reminderIds);
  }
}
