package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.List;

/**
 * Works out when one reminder is due next, from its reminder events (the events already raised
 * for it) and the time source. Subclasses compute it for their kind of reminder.
 */
public abstract class ScheduleCalculator {
    public final Reminder reminder;
    public final List<ReminderEvent> events;
    public final SettingsReader settingsReader;
    public final LocalDate currentDate;

    public ScheduleCalculator(Reminder reminder, List events, SettingsReader settingsReader) {
        this.reminder = reminder;
        this.events = events;
        this.settingsReader = settingsReader;
        this.currentDate = settingsReader.today();
    }

    /** The next time the reminder is due, or null when it is not due. */
    public abstract Instant nextTime();

    /** The reminder's time of day on the given date, in the time source's zone. */
    public final Instant instantOnDate(LocalDate date) {
        // The local time of day, also on days when the clock changes (a time in a gap moves forward).
        return date.atTime(LocalTime.ofSecondOfDay(reminder.time.minutes * 60L)).atZone(settingsReader.zone()).toInstant();
    }

    /** The reminder's time of day, the given number of days after today. */
    public final Instant instantFor(long days) {
        return instantOnDate(currentDate.plusDays(days));
    }

    /** The latest (by reminded time) of the events of the reminder with this id, or null. */
    public static ReminderEvent latestEvent(List events, int reminderId) {
        ReminderEvent latest = null;
        for (Object element : events) {
            ReminderEvent event = (ReminderEvent) element;
            if (event.reminderId == reminderId && (latest == null || event.remindedTimestamp.isAfter(latest.remindedTimestamp))) {
                latest = event;
            }
        }
        return latest;
    }
}
