package unnamed;

import java.time.Instant;
import java.util.List;

/**
 * The calculator of a continuous interval reminder (its time is the interval in minutes): first
 * at intervalStart, then an interval after its latest event was raised, or, with
 * intervalStartsFromProcessed, an interval after that event was processed.
 */
public class IntervalSchedule extends ScheduleCalculator {

    public IntervalSchedule(Reminder reminder, List events, SettingsReader settingsReader) {
        super(reminder, events, settingsReader);
    }

    /** Null while the latest event is still raised and the interval counts from its processing. */
    @Override
    public Instant nextTime() {
        ReminderEvent latest = latestEvent(events, reminder.id);
        if (latest == null) {
            return reminder.intervalStart;
        }
        Instant from = latest.remindedTimestamp;
        if (reminder.intervalStartsFromProcessed) {
            if (latest.status == DoseStatus.RAISED) {
                return null;
            }
            from = latest.processedTimestamp;
        }
        return from.plusSeconds(reminder.time.minutes * 60L);
    }
}
