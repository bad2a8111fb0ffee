package unnamed;

/** A dose on the levels chart: hours since the window start, level in percent of the peak, amount text. */
public final class StatisticsPoint {
    public final double hours;
    public final double percent;
    public final String label;

    public StatisticsPoint(double hours, double percent, String label) {
        this.hours = hours;
        this.percent = percent;
        this.label = label;
    }

    @Override
    public String toString() {
        return "StatisticsPoint(hours=" + hours + ", percent=" + percent + ", label=" + label + ")";
    }
}
