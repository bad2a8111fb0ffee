package unnamed;

import java.util.ArrayList;

/**
 * The taken doses of one medicine for the levels chart: the units of its amounts, the doses whose
 * amount parses (pairs of TimedValue and amount text) and the events whose amount does not.
 */
public final class DaySummary {
    public final ChartSeries series;
    public final ArrayList points;
    public final ArrayList unparsed;

    public DaySummary(ChartSeries series, ArrayList points, ArrayList unparsed) {
        this.series = series;
        this.points = points;
        this.unparsed = unparsed;
    }
}
