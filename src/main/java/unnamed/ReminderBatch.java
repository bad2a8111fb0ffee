package unnamed;

import android.content.Intent;
import android.os.Bundle;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The reminders due at one time, as an alarm and the reminder notification carry them in their
 * intent: the time, the reminder ids, the ids of their reminder events (0 where no event exists
 * yet, in the same order) and the id of the notification that shows them (-1 while none does).
 */
public final class ReminderBatch {
    public static final String EXTRA_REMINDER_IDS = "com.torterix.medtimer.REMINDER_IDS";
    public static final String EXTRA_REMINDER_EVENT_IDS = "com.torterix.medtimer.REMINDER_EVENT_IDS";
    public static final String EXTRA_TIME = "com.torterix.medtimer.REMINDER_TIME";
    public static final String EXTRA_NOTIFICATION_ID = "com.torterix.medtimer.NOTIFICATION_ID";

    public Instant time;
    public final List<Integer> reminderIds;
    public List<Integer> existingEventIds;
    public int notificationId;
    // False when the intent carried no reminder: there is nothing to notify about.
    public boolean enabled;

    @SuppressWarnings("unchecked")
    public ReminderBatch(Instant time, List reminderIds, List existingEventIds, int notificationId) {
        this.time = time;
        this.reminderIds = reminderIds;
        this.existingEventIds = existingEventIds;
        this.notificationId = notificationId;
        this.enabled = !reminderIds.isEmpty();
    }

    public static void writeToIntent(ReminderBatch batch, Intent intent) {
        Bundle extras = new Bundle();
        writeToBundle(batch, extras);
        intent.putExtras(extras);
    }

    public static void writeToBundle(ReminderBatch batch, Bundle bundle) {
        bundle.putIntegerArrayList(EXTRA_REMINDER_IDS, new ArrayList<>(batch.reminderIds));
        bundle.putIntegerArrayList(EXTRA_REMINDER_EVENT_IDS, new ArrayList<>(batch.existingEventIds));
        bundle.putLong(EXTRA_TIME, batch.time.getEpochSecond());
        bundle.putInt(EXTRA_NOTIFICATION_ID, batch.notificationId);
    }

    public static ReminderBatch fromIntent(Intent intent) {
        Bundle extras = intent.getExtras();
        return fromBundle(extras != null ? extras : new Bundle());
    }

    public static ReminderBatch fromBundle(Bundle bundle) {
        List<Integer> reminderIds = bundle.getIntegerArrayList(EXTRA_REMINDER_IDS);
        List<Integer> eventIds = bundle.getIntegerArrayList(EXTRA_REMINDER_EVENT_IDS);
        if (reminderIds == null) {
            reminderIds = new ArrayList<>();
        }
        // An event id per reminder; 0 where the event is still to be created.
        if (eventIds == null || eventIds.size() != reminderIds.size()) {
            eventIds = new ArrayList<>();
            for (int i = 0; i < reminderIds.size(); i++) {
                eventIds.add(0);
            }
        }
        Instant time = Instant.ofEpochSecond(bundle.getLong(EXTRA_TIME, 0L));
        return new ReminderBatch(time, reminderIds, eventIds, bundle.getInt(EXTRA_NOTIFICATION_ID, -1));
    }

    @Override
    public String toString() {
        return "ReminderBatch(time=" + time + ", reminderIds=" + reminderIds + ", reminderEventIds="
                + existingEventIds + ", notificationId=" + notificationId + ")";
    }
}
