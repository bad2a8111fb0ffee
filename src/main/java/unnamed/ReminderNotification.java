package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableStringBuilder;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.reminders.alarm.ReminderAlarmActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Builds the notification for one reminder and its doses: capsule icon, content text, action
 * buttons and, when a dose asks for it, a full-screen alarm.
 */
public abstract class ReminderNotification extends BaseNotification {
    public final Context context;
    public final ReminderData data;
    public final NotificationActions notificationActions;
    public final ScheduleSettings preferences;
    public final ContentText contentBuilder;

    public ReminderNotification(Context2 context2, Context context, ReminderData reminderData, NotificationManager notificationManager, NotificationParams notificationParams, ScheduleSettings scheduleSettings, Clock clock) {
        // Medicines and priority go to the superclass before any field is set, so both are worked
        // out by static helpers from the dose list alone.
        super(context2, context, reminderData.info.notificationId, medicines(reminderData.doses), notificationManager, notificationPriority(reminderData.doses));
        // These getClass calls act as null checks: a null argument throws NullPointerException
        // before any field is assigned.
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
        SliderAnimator sliderAnimator = notificationParams.sliderAnimator;
        // The actions come from the context and settings held by the params' slider animator, not
        // from the context and scheduleSettings passed in.
        Context appContext = ((ContextModule) ((ContextHolder) sliderAnimator.contextHolder).contextModule).context;
        ScheduleSettings appSettings = (ScheduleSettings) ((CachedProvider) sliderAnimator.settingsProvider).get();
        NotificationActions notificationActions = new NotificationActions(appContext, appSettings, reminderData);
        this.notificationActions = notificationActions;
        this.contentBuilder = new ContentText(context, scheduleSettings, clock, reminderData, true);
        PendingIntent contentIntent = createContentIntent(reminderData);
        NotificationBuilder notificationBuilder = this.builder;
        notificationBuilder.notification.icon = R.drawable.capsule;
        notificationBuilder.contentTitle = NotificationBuilder.limitLength(context.getString(R.string.notification_title));
        NotificationBuilder notificationBuilder2 = this.builder;
        notificationBuilder2.showWhen = false;
        notificationBuilder2.category = "reminder";
        notificationBuilder2.contentIntent = contentIntent;
        // Swiping the notification away fires the dismiss intent.
        notificationBuilder2.notification.deleteIntent = (PendingIntent) this.notificationActions.dismissIntent;
        // Sort keys compare as strings, so they follow reminder time only while the epoch-second
        // counts have the same number of digits.
        notificationBuilder2.sortKey = String.valueOf(reminderData.info.timestamp.getEpochSecond());
        // The sticky flag is only set on API level 34 and above, and only when the user setting is
        // on.
        if (Build.VERSION.SDK_INT >= 34 && ((SettingsState) scheduleSettings.store.state.getValue()).stickyNotification) {
            this.builder.notification.flags |= 2;
        }
        List list = reminderData.doses;
        // With no doses, the notification keeps the "reminder" category and never becomes an
        // alarm.
        if (list.isEmpty()) {
            return;
        }
        // The first dose that asks for an alarm turns the notification into a full-screen alarm
        Iterator it3 = list.iterator();
        while (it3.hasNext()) {
            DoseEntry doseEntry2 = (DoseEntry) it3.next();
            doseEntry2.getClass();
            int iOrdinal2 = doseEntry2.reminder.importance.ordinal();
            // Importance ordinal 0 defers to the medicine's own alarm setting, ordinal 3 always
            // forces an alarm, and every other ordinal never does.
            if (iOrdinal2 != 0 ? iOrdinal2 == 3 : doseEntry2.medicine.alarm) {
                Context context3 = this.context;
                int i = ReminderAlarmActivity.requestCode;
                ReminderInfo reminderInfo = this.data.info;
                context3.getClass();
                Intent intent = new Intent(context3, ReminderAlarmActivity.class);
                intent.setFlags(805306368);
                ResourceUtils.writeToIntent(reminderInfo, intent);
                // The request code is fixed at 0, and PendingIntent matching ignores extras, so
                // every reminder builds the same pending intent slot; its flags decide what
                // happens to earlier extras.
                PendingIntent activity = PendingIntent.getActivity(context3, 0, intent, 201326592);
                NotificationBuilder notificationBuilder3 = this.builder;
                // These values overwrite the "reminder" defaults set above, so this block has to
                // run after them.
                notificationBuilder3.category = "alarm";
                notificationBuilder3.showWhen = true;
                notificationBuilder3.fullScreenIntent = activity;
                notificationBuilder3.notification.flags |= 128;
                return;
            }
        }
    }

    private static ArrayList medicines(List doses) {
        // Holds one medicine per dose in dose order, duplicates included; the size argument is
        // only a capacity hint.
        ArrayList arrayList = new ArrayList(CollectionUtils.collectionSizeOrDefault(doses, 10));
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
            int iOrdinal = doseEntry.reminder.importance.ordinal();
            Priority priority;
            // Ordinal 0 takes the medicine's priority, 1 gives default, and 2 and 3 give high; any
            // other ordinal throws.
            if (iOrdinal == 0) {
                priority = doseEntry.medicine.priority;
            } else if (iOrdinal == 1) {
                priority = Priority.DEFAULT;
            } else if (iOrdinal == 2 || iOrdinal == 3) {
                priority = Priority.HIGH;
            } else {
                BranchErrors.noBranchMatched();
                throw null;
            }
            if (priority == Priority.HIGH) {
                return NotificationPriority.HIGH;
            }
        }
        // Also reached when the dose list is empty.
        return NotificationPriority.DEFAULT;
    }

    @Override
    public final Notification build() {
        // Text and actions are refreshed on every build, and the reminder info is then written
        // into the notification extras.
        updateText();
        ReminderInfo reminderInfo = this.data.info;
        NotificationBuilder notificationBuilder = this.builder;
        Bundle extras = notificationBuilder.getExtras();
        extras.getClass();
        ResourceUtils.writeToBundle(reminderInfo, extras);
        Notification notification = notificationBuilder.build();
        notification.getClass();
        return notification;
    }

    public void updateText() {
        SpannableStringBuilder text = (SpannableStringBuilder) this.contentBuilder.text;
        BigTextStyle bigTextStyle = new BigTextStyle();
        bigTextStyle.bigText = NotificationBuilder.limitLength(text);
        NotificationBuilder notificationBuilder = this.builder;
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.contentText = NotificationBuilder.limitLength(text);
        addActions();
    }

    public final void addActions() {
        // Ordinal 0 shows taken and snooze, 1 shows taken and skipped, and anything else shows
        // skipped and snooze. Skipped only appears when its intent exists.
        int iOrdinal = ((SettingsState) this.preferences.store.state.getValue()).actionButtons.ordinal();
        NotificationBuilder notificationBuilder = this.builder;
        NotificationActions notificationActions = this.notificationActions;
        if (iOrdinal == 0) {
            notificationBuilder.addAction(R.drawable.check2_circle, this.context.getString(R.string.taken), (PendingIntent) notificationActions.takenIntent);
            notificationBuilder.addAction(R.drawable.hourglass_split, this.context.getString(R.string.snooze), (PendingIntent) notificationActions.snoozeIntent);
        } else if (iOrdinal != 1) {
            PendingIntent pendingIntent = (PendingIntent) notificationActions.skippedIntent;
            if (pendingIntent != null) {
                notificationBuilder.addAction(R.drawable.x_circle, this.context.getString(R.string.skipped), pendingIntent);
            }
            notificationBuilder.addAction(R.drawable.hourglass_split, this.context.getString(R.string.snooze), (PendingIntent) notificationActions.snoozeIntent);
        } else {
            notificationBuilder.addAction(R.drawable.check2_circle, this.context.getString(R.string.taken), (PendingIntent) notificationActions.takenIntent);
            PendingIntent pendingIntent2 = (PendingIntent) notificationActions.skippedIntent;
            if (pendingIntent2 != null) {
                notificationBuilder.addAction(R.drawable.x_circle, this.context.getString(R.string.skipped), pendingIntent2);
            }
        }
        // Snooze until home is always added last, and only when its intent exists.
        if (((PendingIntent) notificationActions.snoozeUntilHomeIntent) != null) {
            notificationBuilder.addAction(R.drawable.geo_alt_fill, this.context.getString(R.string.snooze_until_home), (PendingIntent) notificationActions.snoozeUntilHomeIntent);
        }
    }
}
