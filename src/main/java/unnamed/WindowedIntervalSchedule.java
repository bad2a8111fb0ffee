package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZonedDateTime;
import java.util.List;

/**
 * The calculator of a windowed interval reminder: as a continuous one, within the daily window
 * from intervalStartTimeOfDay to intervalEndTimeOfDay. A time before the window (or on a day before
 * today) moves to the window's start; a time after it, to the next day's start.
 */
public final class WindowedIntervalSchedule extends IntervalSchedule {

    public WindowedIntervalSchedule(Reminder reminder, List events, SettingsReader settingsReader) {
        super(reminder, events, settingsReader);
    }

    @Override
    public final Instant nextTime() {
        Instant next = super.nextTime();
        if (next == null) {
            return null;
        }
        ZonedDateTime local = next.atZone(settingsReader.zone());
        LocalDate day = local.toLocalDate();
        LocalTime time = local.toLocalTime();
        if (day.isBefore(currentDate)) {
            day = currentDate;
        } else if (time.isAfter(reminder.intervalEndTimeOfDay)) {
            day = day.plusDays(1);
        } else if (!time.isBefore(reminder.intervalStartTimeOfDay)) {
            return next;
        }
        return day.atTime(reminder.intervalStartTimeOfDay).atZone(settingsReader.zone()).toInstant();
    }
}
