/*
 * Builds the notification for one batch of reminded doses. The constructor derives the
 * notification id, the medicine list and the priority from the batch for the base class, then sets
 * the fixed builder fields. When any dose asks for an alarm, it turns the notification into a
 * full-screen alarm. build refreshes the text and action buttons from current settings and writes
 * the batch into the extras before building, so it can be called again after settings change.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.BigTextStyle;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.reminders.alarm.ReminderAlarmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;

public abstract class ReminderNotification extends BaseNotification {
    public final Context context;
    public final ReminderBatchResult data;
    public final NotificationActions notificationActions;
    public final PrefsHolder preferences;
    /**
     * Built once in the constructor. updateText reads its text on every build.
     */
    public final ContentText contentBuilder;

    public ReminderNotification(IconRenderer context2, Context context, ReminderBatchResult reminderData, NotificationManager notificationManager, NotificationParams notificationParams, PrefsHolder scheduleSettings, TimeFormatter clock) {
        // The base class receives values computed by static helpers, because nothing else can run
        // before the super call.
        super(context2, context, reminderData.data.notificationId, medicines(reminderData.events), notificationManager, notificationPriority(reminderData.events));
        // These null checks run after the super arguments have already read reminderData.
        context2.getClass();
        context.getClass();
        reminderData.getClass();
        notificationManager.getClass();
        notificationParams.getClass();
        scheduleSettings.getClass();
        clock.getClass();
        this.context = context;
        this.data = reminderData;
        this.preferences = scheduleSettings;
        Context appContext = notificationParams.context;
        PrefsHolder appSettings = notificationParams.settings;
        NotificationActions notificationActions = new NotificationActions(appContext, appSettings, reminderData);
        this.notificationActions = notificationActions;
        this.contentBuilder = new ContentText(context, scheduleSettings, clock, reminderData, true);
        PendingIntent contentIntent = createContentIntent(reminderData);
        NotificationCompat.Builder notificationBuilder = this.builder;
        notificationBuilder.setSmallIcon(R.drawable.capsule);
        notificationBuilder.setContentTitle(context.getString(R.string.notification_title));
        NotificationCompat.Builder notificationBuilder2 = this.builder;
        notificationBuilder2.setShowWhen(false);
        notificationBuilder2.setCategory("reminder");
        notificationBuilder2.setContentIntent(contentIntent);
        // Swiping the notification away fires the same PendingIntent as the "skipped" action
        // button.
        notificationBuilder2.setDeleteIntent((PendingIntent) this.notificationActions.dismissIntent);
        // The sort key is the epoch second as a decimal string. Notification sort keys compare as
        // strings, so they match time order only while the values have the same number of digits.
        notificationBuilder2.setSortKey(String.valueOf(reminderData.data.time.getEpochSecond()));
        // Ongoing is set only on API 34 and above, and only when the sticky setting is on.
        // Otherwise the builder keeps its default.
        if (Build.VERSION.SDK_INT >= 34 && ((SettingsState) scheduleSettings.state.getValue()).stickyNotifications) {
            this.builder.setOngoing(true);
        }
        List list = reminderData.events;
        // With no doses there is nothing to check for an alarm, so the notification stays a plain
        // reminder.
        if (list.isEmpty()) {
            return;
        }
        // The first dose that asks for an alarm turns the notification into a full-screen alarm
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            DoseEntry doseEntry2 = (DoseEntry) it3.next();
            doseEntry2.getClass();
            int iOrdinal2 = doseEntry2.reminder.notificationImportance.ordinal();
            // Importance ordinal 0 defers to the medicine's showNotificationAsAlarm flag, ordinal
            // 3 always means an alarm, and ordinals 1 and 2 never do. For example, doses with
            // ordinals [1, 3] alarm on the second dose.
            if (iOrdinal2 != 0 ? iOrdinal2 == 3 : doseEntry2.medicine.medicine.showNotificationAsAlarm) {
                Context context3 = this.context;
                ReminderBatch reminderInfo = this.data.data;
                context3.getClass();
                Intent intent = new Intent(context3, ReminderAlarmActivity.class);
                // Launched from a non-activity context, so it needs a new task. SINGLE_TOP reuses
                // an alarm activity already at the top.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                ReminderBatch.writeToIntent(reminderInfo, intent);
                // The request code is the reminder's notification id, and PendingIntent matching
                // ignores extras, so each reminder builds its own pending intent slot; its flags
                // decide what happens to earlier extras.
                PendingIntent activity = PendingIntent.getActivity(context3, reminderInfo.notificationId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
                NotificationCompat.Builder notificationBuilder3 = this.builder;
                notificationBuilder3.setCategory("alarm");
                notificationBuilder3.setShowWhen(true);
                // The return stops the loop, so only the first alarm dose matters. The intent
                // carries the whole batch, not that dose.
                notificationBuilder3.setFullScreenIntent(activity, true);
                return;
            }
        }
    }

    private static ArrayList medicines(List doses) {
        // collectionSizeOrDefault gives the list size here, so the result needs no resizing.
        // Medicines keep the order of their doses and can repeat.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(doses, 10));
        Iterator it = doses.iterator();
        while (it.hasNext()) {
            arrayList.add(((DoseEntry) it.next()).medicine);
        }
        return arrayList;
    }

    // High as soon as one dose resolves to a high priority, default otherwise
    private static NotificationPriority notificationPriority(List doses) {
        Iterator it2 = doses.iterator();
        while (it2.hasNext()) {
            DoseEntry doseEntry = (DoseEntry) it2.next();
            doseEntry.getClass();
            int iOrdinal = doseEntry.reminder.notificationImportance.ordinal();
            Priority priority;
            // Ordinal 0 uses the medicine's own importance: IMPORTANCE_HIGH maps to HIGH, anything
            // else to DEFAULT. For example, doses [ordinal 1, ordinal 0 with high medicine
            // importance] give HIGH from the second dose. An ordinal above 3 throws.
            if (iOrdinal == 0) {
                priority = doseEntry.medicine.medicine.notificationImportance == NotificationManager.IMPORTANCE_HIGH ? Priority.HIGH : Priority.DEFAULT;
            } else if (iOrdinal == 1) {
                priority = Priority.DEFAULT;
            } else if (iOrdinal == 2 || iOrdinal == 3) {
                priority = Priority.HIGH;
            } else {
                throw new NoWhenBranchMatchedException();
            }
            if (priority == Priority.HIGH) {
                return NotificationPriority.HIGH;
            }
        }
        return NotificationPriority.DEFAULT;
    }

    @Override
    public final Notification build() {
        // updateText also rebuilds the action buttons. The batch extras are rewritten on every
        // build.
        updateText();
        ReminderBatch reminderInfo = this.data.data;
        NotificationCompat.Builder notificationBuilder = this.builder;
        Bundle extras = notificationBuilder.getExtras();
        extras.getClass();
        ReminderBatch.writeToBundle(reminderInfo, extras);
        Notification notification = notificationBuilder.build();
        notification.getClass();
        return notification;
    }

    public void updateText() {
        SpannableStringBuilder text = (SpannableStringBuilder) this.contentBuilder.text;
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText(text);
        NotificationCompat.Builder notificationBuilder = this.builder;
        notificationBuilder.setStyle(bigTextStyle);
        // The same text fills the collapsed line and the expanded BigTextStyle body.
        notificationBuilder.setContentText(text);
        addActions();
    }

    public final void addActions() {
        // Ordinal 0 shows Taken and Snooze, ordinal 1 shows Taken and Skipped, and any other value
        // shows Skipped and Snooze. Skipped appears only when a dismiss intent exists. "Snooze
        // until home" is added after the others whenever its intent exists.
        int iOrdinal = ((SettingsState) this.preferences.state.getValue()).actionButtons.ordinal();
        NotificationCompat.Builder notificationBuilder = this.builder;
        // Clearing first keeps repeated builds from stacking duplicate buttons.
        notificationBuilder.clearActions();
        NotificationActions notificationActions = this.notificationActions;
        if (iOrdinal == 0) {
            notificationBuilder.addAction(R.drawable.check2_circle, this.context.getString(R.string.taken), (PendingIntent) notificationActions.takenIntent);
            notificationBuilder.addAction(R.drawable.hourglass_split, this.context.getString(R.string.snooze), (PendingIntent) notificationActions.snoozeIntent);
        } else if (iOrdinal != 1) {
            PendingIntent pendingIntent = (PendingIntent) notificationActions.dismissIntent;
            if (pendingIntent != null) {
                notificationBuilder.addAction(R.drawable.x_circle, this.context.getString(R.string.skipped), pendingIntent);
            }
            notificationBuilder.addAction(R.drawable.hourglass_split, this.context.getString(R.string.snooze), (PendingIntent) notificationActions.snoozeIntent);
        } else {
            notificationBuilder.addAction(R.drawable.check2_circle, this.context.getString(R.string.taken), (PendingIntent) notificationActions.takenIntent);
            PendingIntent pendingIntent2 = (PendingIntent) notificationActions.dismissIntent;
            if (pendingIntent2 != null) {
                notificationBuilder.addAction(R.drawable.x_circle, this.context.getString(R.string.skipped), pendingIntent2);
            }
        }
        if (((PendingIntent) notificationActions.locationSnoozeIntent) != null) {
            notificationBuilder.addAction(R.drawable.geo_alt_fill, this.context.getString(R.string.snooze_until_home), (PendingIntent) notificationActions.locationSnoozeIntent);
        }
    }
}
