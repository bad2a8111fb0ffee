package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The reminder a new one starts from: 08:00, every day, active, one day on and no pause, not
 * linked, not interval based, no stock or expiration alert, the medicine's notification importance.
 * Callers copy it (Reminder.copy) with the fields they set.
 */
public final class ReminderDefaults {
    private ReminderDefaults() {
    }

    public static Reminder create() {
        return new Reminder(0, 0, new ReminderTime(480), Instant.EPOCH, 1, 0, "", LocalDate.EPOCH, "",
                new ArrayList(Arrays.asList(true, true, true, true, true, true, true)), true, LocalDate.EPOCH, LocalDate.EPOCH,
                new ArrayList(), 0, Instant.EPOCH, false, false, false, LocalTime.of(8, 0), LocalTime.of(22, 0), false, 0.0,
                OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.SAME_AS_MEDICINE);
    }
}
