package unnamed;

import java.time.Instant;
import java.util.List;

/**
 * The calculator of a linked reminder: due its time (the delay, in minutes) after the latest event
 * of its source reminder (linkedReminderId) was taken, once per such event.
 */
public final class LinkedSchedule extends ScheduleCalculator {
    /** Events of other reminders, among them the source reminder's. */
    public final List sourceEvents;

    public LinkedSchedule(Reminder reminder, List events, List sourceEvents, SettingsReader settingsReader) {
        super(reminder, events, settingsReader);
        this.sourceEvents = sourceEvents;
    }

    /**
     * Null while the source's latest event is not taken, and once the linked reminder was raised at
     * or after the time that event was taken.
     */
    @Override
    public final Instant nextTime() {
        ReminderEvent source = latestEvent(sourceEvents, reminder.linkedReminderId);
        if (source == null || source.status != DoseStatus.TAKEN) {
            return null;
        }
        ReminderEvent own = latestEvent(events, reminder.id);
        if (own != null && !own.remindedTimestamp.isBefore(source.processedTimestamp)) {
            return null;
        }
        return source.processedTimestamp.plusSeconds(reminder.time.minutes * 60L);
    }
}
