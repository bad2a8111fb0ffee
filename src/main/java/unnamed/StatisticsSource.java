package unnamed;

import java.time.Duration;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.List;
import kotlin.Pair;

/**
 * What the statistics read besides the events: the day labels of the charts, the time a dose was
 * taken and the level curves in chart form.
 */
public final class StatisticsSource {
    public final DayLabels dayFormatter;
    public final DayLabels epochDayLabels;

    public StatisticsSource(TimeFormatter timeFormatter) {
        this.dayFormatter = new DayLabels(timeFormatter);
        this.epochDayLabels = this.dayFormatter;
    }

    /** The time the dose was taken; the reminded time when the event has no processed time. */
    public static Instant takenAt(ReminderEvent event) {
        return event.processedTimestamp.getEpochSecond() != 0L ? event.processedTimestamp : event.remindedTimestamp;
    }

    /**
     * Samples (pairs of Instant and level) as chart points: x in hours since the window start (local
     * date-times, as the doses), y in percent of max (0 when max is 0).
     */
    public static DoubleArrayPair buildCurve(List samples, double max, LocalDateTime windowStart, ZoneId zone) {
        double[] xs = new double[samples.size()];
        double[] ys = new double[samples.size()];
        for (int i = 0; i < samples.size(); i++) {
            Pair sample = (Pair) samples.get(i);
            xs[i] = Duration.between(windowStart, ((Instant) sample.getFirst()).atZone(zone).toLocalDateTime()).toMillis() / 3.6e6d;
            ys[i] = max > 0.0d ? (((Number) sample.getSecond()).doubleValue() / max) * 100.0d : 0.0d;
        }
        return new DoubleArrayPair(xs, ys);
    }

    /** Label of a day (epoch day) on a chart axis: the date in the app's date format. */
    public static final class DayLabels {
        public final TimeFormatter timeFormatter;

        public DayLabels(TimeFormatter timeFormatter) {
            this.timeFormatter = timeFormatter;
        }

        public String format(long epochDay) {
            return timeFormatter.formatDate(epochDay);
        }

        public String labelFor(long epochDay) {
            return timeFormatter.formatDate(epochDay);
        }
    }
}
