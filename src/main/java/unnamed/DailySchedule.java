/*
 * Schedule that yields a reminder time only for daily out-of-stock reminders whose medicine stock
 * has fallen to the threshold.
 */
package unnamed;

import java.time.Instant;
import java.util.List;

public final class DailySchedule extends ScheduleCalculator {

    public final Medicine config;

    public DailySchedule(Reminder reminder, Medicine medicine, List list, SettingsReader settingsReader) {
        super(reminder, list, settingsReader);
        reminder.getClass();
        list.getClass();
        settingsReader.getClass();
        this.config = medicine;
    }

    @Override
    public final Instant nextTime() {
        Reminder reminder = this.reminder;
        // An amount equal to the threshold counts: amount 5 with threshold 5 returns
        // instantFor(0L), and amount 6 returns null.
        if (reminder.outOfStockReminderType == OutOfStockReminderType.DAILY && this.config.amount <= reminder.outOfStockThreshold) {
            return instantFor(0L);
        }
        return null;
    }
}
