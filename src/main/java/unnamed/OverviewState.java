package unnamed;

import java.time.LocalDate;
import java.util.Collections;
import java.util.List;

/**
 * What the overview shows: the reminder events of one day, in the order of their reminded time.
 */
public final class OverviewState {
    /** Nothing loaded yet: shown while a day loads, so the previous day's events are not shown. */
    public static final OverviewState EMPTY = new OverviewState(null, Collections.emptyList());

    public final LocalDate date;
    public final List<ReminderEvent> events;

    public OverviewState(LocalDate date, List<ReminderEvent> events) {
        this.date = date;
        this.events = events;
    }
}
