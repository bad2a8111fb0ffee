package unnamed;


import java.time.Instant;
import java.time.LocalDate;
import java.util.List;

public final class DateRangeSchedule extends Schedule {
    public final Medicine dateRange;

    public DateRangeSchedule(Reminder reminder, Medicine dateRange, List times, SettingsReader settingsReader) {
        super(reminder, times, settingsReader);
        reminder.getClass();
        times.getClass();
        settingsReader.getClass();
        this.dateRange = dateRange;
    }

    @Override
    public final Instant computeNextInstant() {
        LocalDate expirationDate = LocalDate.ofEpochDay(this.dateRange.expirationDate);
        LocalDate currentDate = this.currentDate;
        Reminder reminder = this.reminder;
        long daysSinceStart = expirationDate.toEpochDay() - reminder.periodStart.toEpochDay();
        // An expiration date equal to LocalDate.EPOCH (none set) produces no next instant.
        if (!expirationDate.equals(LocalDate.EPOCH)) {
            long todayMinusStart;
            if (reminder.expirationReminderType == ExpirationReminderType.ONCE) {
                // daysSinceStart is a day count, but it is compared here against an epoch day.
                if (daysSinceStart <= currentDate.toEpochDay()) {
                    long expirationMinusStart = expirationDate.toEpochDay() - reminder.periodStart.toEpochDay();
                    long todayEpoch = currentDate.toEpochDay();
                    if (expirationMinusStart <= todayEpoch) {
                        long candidateDay;
                        // The loop returns today's instant only if no day from
                        // expirationMinusStart through today passes isDueOnDay. The first due day
                        // ends the loop and returns null.
                        for (candidateDay = expirationMinusStart; !this.isDueOnDay(candidateDay); candidateDay++) {
                            if (candidateDay == todayEpoch) {
                                return this.instantOnDate(LocalDate.ofEpochDay(currentDate.toEpochDay()));
                            }
                        }
                        return null;
                    } else {
                        return this.instantOnDate(LocalDate.ofEpochDay(currentDate.toEpochDay()));
                    }
                } else {
                    return null;
                }
            } else {
                // Other reminder types target the later of daysSinceStart and today.
                todayMinusStart = Math.max(daysSinceStart, currentDate.toEpochDay());
            }

            // Converts the target into days from today, clamped at 0. With today 19000 and a
            // target of 19005, the result is 5. A target before today gives 0.
            long todayMinusStart2 = todayMinusStart - currentDate.toEpochDay();
            if (todayMinusStart2 < 0) {
                todayMinusStart2 = 0;
            }

            return this.instantAfterDays(todayMinusStart2);
        } else {
            return null;
        }
    }
}
