package unnamed;

import android.app.NotificationManager;
import android.content.Context;

/**
 * The notification of a single out-of-stock or expiration reminder: the reminder notification
 * with the actions and text of its one event.
 */
public final class AlertNotificationBuilder extends ReminderNotification {
    public AlertNotificationBuilder(IconRenderer repository, Context context, ReminderBatchResult result, NotificationManager notificationManager, PrefsHolder preferences) {
        this(repository, context, result, notificationManager, preferences, new TimeFormatter(context, preferences));
    }

    public AlertNotificationBuilder(IconRenderer repository, Context context, ReminderBatchResult result, NotificationManager notificationManager, PrefsHolder preferences, TimeFormatter formatter) {
        super(repository, context, result, notificationManager, new NotificationParams(context, preferences), preferences, formatter);
    }
}
