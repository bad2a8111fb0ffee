package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.util.Log;

/**
 * Sets the alarms that bring reminders to ReminderProcessorBroadcastReceiver: an exact alarm when
 * the exact reminders setting is on and the platform allows it, an inexact one otherwise.
 */
public final class AlarmHolder {
    public final Context context;
    public final AlarmManager alarmManager;
    public final SettingsReader settingsReader;
    public final PrefsHolder preferences;

    public AlarmHolder(Context context, AlarmManager alarmManager, SettingsReader settingsReader, PrefsHolder preferences) {
        this.context = context;
        this.alarmManager = alarmManager;
        this.settingsReader = settingsReader;
        this.preferences = preferences;
    }

    /**
     * Sets the alarm of a snoozed batch. Its request code is the batch's notification id + 1
     * (notification ids start at 0), so it stands beside the next reminders' alarm (request code 0)
     * instead of replacing it.
     */
    public final void schedule(ReminderBatch batch) {
        set(batch, batch.notificationId + 1);
    }

    /**
     * Sets the alarm that shows a batch's notification again the given minutes from now (repeated
     * reminders); like a snooze, under the batch's notification id.
     */
    public final void scheduleRepeat(ReminderBatch batch, long minutes) {
        batch.time = settingsReader.now().plusSeconds(minutes * 60);
        schedule(batch);
    }

    /** Sets the alarm of the next reminders; request code 0, which ReminderScheduler cancels. */
    public final void scheduleNext(ReminderBatch batch) {
        set(batch, 0);
    }

    private void set(ReminderBatch batch, int requestCode) {
        PendingIntent intent = PendingIntent.getBroadcast(context, requestCode, ReminderIntents.create(context, batch),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        long millis = batch.time.toEpochMilli();
        boolean exact = preferences.state.getValue().exactReminders
                && (Build.VERSION.SDK_INT < 31 || alarmManager.canScheduleExactAlarms());
        if (exact) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, intent);
        } else {
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, millis, intent);
        }
        Log.d("ReminderDebug", (exact ? "Exact" : "Inexact") + " alarm at " + batch.time + ": " + batch);
    }
}
