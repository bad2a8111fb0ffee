package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.util.List;

/**
 * The calculator of a reminder that is due at its time of day on its active days (time-based
 * reminders): the first such time, from today on, after the reminder's creation and after its
 * reminder events. Subclasses change the computation (computeNextInstant).
 */
public class Schedule extends ScheduleCalculator {

    public Schedule(Reminder reminder, List times, SettingsReader settingsReader) {
        super(reminder, times, settingsReader);
    }

    @Override
    public final Instant nextTime() {
        return computeNextInstant();
    }

    /** Null when no active day comes within a year. */
    public Instant computeNextInstant() {
        Instant after = reminder.createdTime;
        for (ReminderEvent event : events) {
            if (event.reminderId == reminder.id && event.remindedTimestamp.isAfter(after)) {
                after = event.remindedTimestamp;
            }
        }
        for (long days = 0; days <= 366; days++) {
            Instant time = instantFor(days);
            if (time.isAfter(after) && isActiveOn(currentDate.plusDays(days))) {
                return time;
            }
        }
        return null;
    }

    /** Whether one of the reminder's events was raised on this day (an epoch day). */
    public final boolean isDueOnDay(long epochDay) {
        for (ReminderEvent event : events) {
            if (event.reminderId == reminder.id
                    && event.remindedTimestamp.atZone(settingsReader.zone()).toLocalDate().toEpochDay() == epochDay) {
                return true;
            }
        }
        return false;
    }

    /** The reminder's time of day, the given number of days after today. */
    public final Instant instantAfterDays(long days) {
        return instantFor(days);
    }

    /** Weekdays, days of the month, the period and the cycle (consecutive days, then pause days). */
    public final boolean isActiveOn(LocalDate day) {
        List days = reminder.days;
        if (days.size() == 7 && Boolean.FALSE.equals(days.get(day.getDayOfWeek().getValue() - 1))) {
            return false;
        }
        List daysOfMonth = reminder.activeDaysOfMonth;
        if (!daysOfMonth.isEmpty() && !daysOfMonth.contains(day.getDayOfMonth())) {
            return false;
        }
        if (reminder.periodStart.toEpochDay() != 0L && day.isBefore(reminder.periodStart)) {
            return false;
        }
        if (reminder.periodEnd.toEpochDay() != 0L && day.isAfter(reminder.periodEnd)) {
            return false;
        }
        if (reminder.pauseDays > 0) {
            long cycle = reminder.consecutiveDays + reminder.pauseDays;
            long offset = Math.floorMod(day.toEpochDay() - reminder.cycleStartDay.toEpochDay(), cycle);
            if (offset >= reminder.consecutiveDays) {
                return false;
            }
        }
        return true;
    }
}
