package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.torterix.medtimer.R;

import java.util.List;

/**
 * Base of the reminder notifications: the notification builder on the reminders channel of the
 * notification's priority (ViewWrapper creates the channel when missing), coloured with the first
 * medicine's colour where it uses one, with the first medicine's icon (IconRenderer) as its large icon.
 */
public abstract class BaseNotification {
    public static final String CHANNEL_DEFAULT = "reminders";
    public static final String CHANNEL_HIGH = "reminders_high";

    public final IconRenderer iconSource;
    public final Context baseContext;
    public final int notificationId;
    public final NotificationManager notificationManager;
    public final NotificationCompat.Builder builder;

    public BaseNotification(IconRenderer iconSource, Context context, int notificationId, List medicines, NotificationManager notificationManager, NotificationPriority priority) {
        this.iconSource = iconSource;
        this.baseContext = context;
        this.notificationId = notificationId;
        this.notificationManager = notificationManager;
        String channelId = createChannel(context, notificationManager, priority);
        this.builder = new NotificationCompat.Builder(context, channelId);
        this.builder.setPriority(priority == NotificationPriority.HIGH ? NotificationCompat.PRIORITY_HIGH : NotificationCompat.PRIORITY_DEFAULT);
        if (!medicines.isEmpty()) {
            Medicine medicine = ((FullMedicine) medicines.get(0)).medicine;
            if (medicine.useColor) {
                this.builder.setColor(medicine.color);
            }
            if (medicine.iconId != 0) {
                this.builder.setLargeIcon(iconSource.renderTinted(medicine.iconId));
            }
        }
    }

    /** The channel of a priority, created on first use (ViewWrapper kind 24). */
    public static String createChannel(Context context, NotificationManager notificationManager, NotificationPriority priority) {
        new ViewWrapper(context, notificationManager, priority,
                priority == NotificationPriority.HIGH ? R.string.notification_channel_high : R.string.notification_channel_reminders);
        return priority.channelId;
    }

    /** Tapping the notification opens the app. */
    public final PendingIntent createContentIntent(ReminderBatchResult data) {
        Intent intent = new Intent();
        intent.setClassName(baseContext, "com.torterix.medtimer.MainActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return PendingIntent.getActivity(baseContext, data.data.notificationId, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public abstract Notification build();
}
