package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The intent actions of the reminder notifications and alarms, and the intents that carry them to
 * the app's receiver (ReminderProcessorBroadcastReceiver).
 */
public final class ReminderIntents {
    public static final String RECEIVER = "com.torterix.medtimer.feature.reminders.ReminderProcessorBroadcastReceiver";
    public static final String SHOW_REMINDER_NOTIFICATION = "com.torterix.medtimer.SHOW_REMINDER_NOTIFICATION";
    public static final String TAKEN_ACTION = "com.torterix.medtimer.TAKEN_ACTION";
    public static final String DISMISSED_ACTION = "com.torterix.medtimer.DISMISSED_ACTION";
    public static final String SNOOZE_ACTION = "com.torterix.medtimer.SNOOZE_ACTION";
    /** Acknowledged on an out-of-stock / expiration notification (AlertNotificationBuilder). */
    public static final String ACKNOWLEDGED_ACTION = "com.torterix.medtimer.ACKNOWLEDGED_ACTION";
    public static final String LOCATION_SNOOZE = "com.torterix.medtimer.LOCATION_SNOOZE";
    public static final String SNOOZE_TIME = "com.torterix.medtimer.SNOOZE_TIME";
    public static final String CUSTOM_SNOOZE_ACTIVITY = "com.torterix.medtimer.CUSTOM_SNOOZE_ACTIVITY";
    public static final String VARIABLE_AMOUNT_ACTIVITY = "com.torterix.medtimer.VARIABLE_AMOUNT_ACTIVITY";

    private ReminderIntents() {
    }

    /**
     * The alarm's intent. Alarms match on action and target only, so this also cancels an alarm
     * that was set with a batch in its extras.
     */
    public static Intent create(Context context) {
        Intent intent = new Intent(SHOW_REMINDER_NOTIFICATION);
        intent.setClassName(context, RECEIVER);
        return intent;
    }

    /** The alarm's intent with the batch of reminders that it shows. */
    public static Intent create(Context context, ReminderBatch batch) {
        Intent intent = create(context);
        ReminderBatch.writeToIntent(batch, intent);
        return intent;
    }
}
