package unnamed;


import java.time.Instant;
import java.time.LocalDate;
import java.util.List;

public final class DateRangeSchedule extends Schedule {
    public final Medicine medicine;

    public DateRangeSchedule(Reminder reminder, Medicine medicine, List times, SettingsReader settingsReader) {
        super(reminder, times, settingsReader);
        reminder.getClass();
        times.getClass();
        settingsReader.getClass();
        this.medicine = medicine;
    }

    @Override
    public final Instant computeNextInstant() {
        LocalDate expirationDate = LocalDate.ofEpochDay(this.medicine.expirationDate);
        LocalDate currentDate = this.currentDate;
        Reminder reminder = this.reminder;
        // periodStart holds the days before expiration, so this is the epoch day of the first reminder.
        long firstReminderDay = expirationDate.toEpochDay() - reminder.periodStart.toEpochDay();
        // An expiration date equal to LocalDate.EPOCH (none set) produces no next instant.
        if (!expirationDate.equals(LocalDate.EPOCH)) {
            long targetDay;
            if (reminder.expirationReminderType == ExpirationReminderType.ONCE) {
                if (firstReminderDay <= currentDate.toEpochDay()) {
                    long todayEpoch = currentDate.toEpochDay();
                    if (firstReminderDay <= todayEpoch) {
                        long candidateDay;
                        // The loop returns today's instant only if no day from
                        // firstReminderDay through today passes isDueOnDay. The first due day
                        // ends the loop and returns null.
                        for (candidateDay = firstReminderDay; !this.isDueOnDay(candidateDay); candidateDay++) {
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
                // Other reminder types target the later of the first reminder day and today.
                targetDay = Math.max(firstReminderDay, currentDate.toEpochDay());
            }

            // Converts the target into days from today, clamped at 0. With today 19000 and a
            // target of 19005, the result is 5. A target before today gives 0.
            long daysFromToday = targetDay - currentDate.toEpochDay();
            if (daysFromToday < 0) {
                daysFromToday = 0;
            }

            return this.instantAfterDays(daysFromToday);
        } else {
            return null;
        }
    }
}
