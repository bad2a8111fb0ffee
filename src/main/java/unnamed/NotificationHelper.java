/*
 * A concrete ReminderNotification that adds no behavior of its own. Its constructor passes the
 * icon renderer, context, batch result, notification manager, parameters, preferences holder and
 * time formatter straight to the superclass.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;

public final class NotificationHelper extends ReminderNotification {
    public NotificationHelper(IconRenderer iconRenderer, Context context, ReminderBatchResult reminderBatchResult, NotificationManager notificationManager, NotificationParams notificationParams, PrefsHolder prefsHolder, TimeFormatter timeFormatter) {
        super(iconRenderer, context, reminderBatchResult, notificationManager, notificationParams, prefsHolder, timeFormatter);
    }
}
