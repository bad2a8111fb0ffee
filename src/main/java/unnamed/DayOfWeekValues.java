package unnamed;

import java.time.DayOfWeek;

public abstract class DayOfWeekValues {
    /**
     * Entries follow DayOfWeek.values() order, MONDAY through SUNDAY.
     */
    public static final ArrayEntries daysOfWeek = EntryLists.entriesOf(DayOfWeek.values());
}
