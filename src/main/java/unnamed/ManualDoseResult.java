package unnamed;

import java.time.LocalDate;

/**
 * Outcome of the manual-dose screen: the logged event, or null when logging failed, and its date.
 */
public final class ManualDoseResult {
    public final ReminderEvent event;
    public final LocalDate date;

    public ManualDoseResult(ReminderEvent event, LocalDate date) {
        this.event = event;
        this.date = date;
    }
}
