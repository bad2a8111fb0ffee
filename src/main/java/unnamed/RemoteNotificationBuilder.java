/*
 * Reminder notification that renders into a custom RemoteViews layout. updateText fills the title
 * and wires the taken, skipped, snooze and location-snooze buttons to pending intents from
 * notificationActions. It hides buttons that do not apply and marks warnings with a title icon. It
 * then installs the view on the shared NotificationCompat builder in a decorated custom view
 * style, with the content text as the plain text, before adding actions.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.torterix.medtimer.R;

import java.util.Iterator;
import java.util.List;

public final class RemoteNotificationBuilder extends ReminderNotification {
    public final RemoteViews remoteViews;

    public RemoteNotificationBuilder(IconRenderer iconRenderer, Context ctx, ReminderBatchResult data, NotificationManager notificationManager, NotificationParams params, PrefsHolder prefs, TimeFormatter formatter) {
        super(iconRenderer, ctx, data, notificationManager, params, prefs, formatter);
        // The layout is inflated from this app's own package, and each instance gets its own view
        // tree for updateText to fill.
        this.remoteViews = new RemoteViews(ctx.getPackageName(), R.layout.notification);
    }

    @Override
    public final void updateText() {
        ContentText contentBuilder = this.contentBuilder;
        SpannableStringBuilder title = (SpannableStringBuilder) contentBuilder.title;
        RemoteViews remoteViews = this.remoteViews;
        // The title comes from the content builder's title, already built as a
        // SpannableStringBuilder.
        remoteViews.setTextViewText(R.id.notificationTitle, title);
        NotificationActions actions = this.notificationActions;
        remoteViews.setOnClickPendingIntent(R.id.takenButton, (PendingIntent) actions.takenIntent);
        remoteViews.setOnClickPendingIntent(R.id.skippedButton, (PendingIntent) actions.dismissIntent);
        ReminderBatchResult data = this.data;
        List events = data.events;
        // One event that cannot be skipped is enough to hide the skip button; the loop stops at
        // the first match.
        if (!events.isEmpty()) {
            Iterator it = events.iterator();
            while (it.hasNext()) {
                if (((DoseEntry) it.next()).event.cannotBeSkipped) {
                    // 8 is View.GONE, so the hidden button also takes no space in the row.
                    remoteViews.setViewVisibility(R.id.skippedButton, 8);
                    break;
                }
            }
        }
        remoteViews.setOnClickPendingIntent(R.id.snoozeButton, (PendingIntent) actions.snoozeIntent);
        PendingIntent locationSnoozeIntent = (PendingIntent) actions.locationSnoozeIntent;
        // Location snooze is optional: when there is no intent, its button is hidden rather than
        // left without a click target.
        if (locationSnoozeIntent != null) {
            remoteViews.setOnClickPendingIntent(R.id.locationSnoozeButton, locationSnoozeIntent);
        } else {
            remoteViews.setViewVisibility(R.id.locationSnoozeButton, 8);
        }
        List events2 = data.events;
        boolean warning = false;
        // Any single warning entry marks the whole notification; an empty list gives no warning.
        if (!events2.isEmpty()) {
            Iterator it2 = events2.iterator();
            while (it2.hasNext()) {
                if (DoseWarnings.isWarning((DoseEntry) it2.next())) {
                    warning = true;
                    break;
                }
            }
        }
        // A resource id of 0 means no drawable, so with no warnings the title has no icon.
        int titleIconId = warning ? R.drawable.exclamation_triangle_fill : 0;
        remoteViews.setTextViewCompoundDrawablesRelative(R.id.notificationTitle, titleIconId, 0, 0, 0);
        // The decorated style keeps the system header and frame around the custom content view.
        NotificationCompat.DecoratedCustomViewStyle style = new NotificationCompat.DecoratedCustomViewStyle();
        NotificationCompat.Builder builder = this.builder;
        builder.setStyle(style);
        builder.setCustomContentView(remoteViews);
        builder.setContentText((SpannableStringBuilder) contentBuilder.content);
        builder.setContentIntent(null);
        addActions();
    }
}
