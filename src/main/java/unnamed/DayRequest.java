package unnamed;

import java.time.LocalDate;
import java.time.LocalTime;

/**
 * A request to the overview to show a day, and there the event at a time (sent after a manual dose
 * was logged).
 */
public final class DayRequest {
    public final LocalDate date;
    public final LocalTime time;

    public DayRequest(LocalDate date, LocalTime time) {
        this.date = date;
        this.time = time;
    }
}
