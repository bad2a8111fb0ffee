package unnamed;

import android.content.Context;
import android.content.Intent;

import java.time.Instant;
import java.util.ArrayList;
import java.util.List;

/**
 * The intents of the notification's dose actions (taken, dismissed): the action with the doses'
 * reminders and reminder events, to ReminderProcessorBroadcastReceiver.
 */
public final class DoseIntents {
    private DoseIntents() {
    }

    public static Intent createDoseIntent(Context context, List<DoseEntry> doses, String action) {
        List<Integer> reminderIds = new ArrayList<>();
        List<Integer> eventIds = new ArrayList<>();
        for (DoseEntry dose : doses) {
            reminderIds.add(dose.reminder.id);
            eventIds.add(dose.event.reminderEventId);
        }
        // The doses of one notification share its time and id; an empty list carries neither.
        Instant time = doses.isEmpty() ? Instant.EPOCH : doses.get(0).event.remindedTimestamp;
        int notificationId = doses.isEmpty() ? -1 : doses.get(0).event.notificationId;
        Intent intent = new Intent(action);
        intent.setClassName(context, ReminderIntents.RECEIVER);
        ReminderBatch.writeToIntent(new ReminderBatch(time, reminderIds, eventIds, notificationId), intent);
        return intent;
    }
}
