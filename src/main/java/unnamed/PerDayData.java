package unnamed;

import java.util.List;

/**
 * Doses taken per day: the days (epoch days, oldest first) and for each medicine its count on each
 * of those days.
 */
public final class PerDayData {
    public final List days;
    public final List series;

    public PerDayData(List days, List series) {
        this.days = days;
        this.series = series;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PerDayData)) return false;
        PerDayData that = (PerDayData) other;
        return days.equals(that.days) && series.equals(that.series);
    }

    @Override
    public int hashCode() {
        return days.hashCode() * 31 + series.hashCode();
    }

    @Override
    public String toString() {
        return "PerDayData(days=" + days + ", series=" + series + ")";
    }
}
