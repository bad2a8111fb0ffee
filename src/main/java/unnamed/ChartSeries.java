package unnamed;

import java.util.List;

/** The summary of a medicine's dose amounts: the distinct units they are given in. */
public final class ChartSeries {
    public final List values;

    public ChartSeries(List values) {
        this.values = values;
    }
}
