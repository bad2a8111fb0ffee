package unnamed;

import java.util.Comparator;

/** The comparators of the statistics, picked by kind: 3 orders reminder events by the time taken. */
public final class DayMapper implements Comparator {
    public final StatisticsSource source;
    public final byte kind;

    public DayMapper(StatisticsSource source, byte kind) {
        this.source = source;
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return StatisticsSource.takenAt((ReminderEvent) a).compareTo(StatisticsSource.takenAt((ReminderEvent) b));
    }
}
