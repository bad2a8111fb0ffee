/*
 * Immutable chart point that holds x and y coordinates plus the series key and index it belongs
 * to, with value equality over all four fields.
 */
package unnamed;

public final class ChartEntry implements PlotEntry {
    public final double x;
    public final double y;
    public final Object seriesKey;
    public final int seriesIndex;

    public ChartEntry(double x, double y, Object seriesKey, int seriesIndex) {
        // getClass() dereferences seriesKey, so a null key throws NullPointerException here, and
        // hashCode can then call seriesKey.hashCode() without a check.
        seriesKey.getClass();
        this.x = x;
        this.y = y;
        this.seriesKey = seriesKey;
        this.seriesIndex = seriesIndex;
    }

    @Override
    public final double getX() {
        return this.x;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChartEntry) {
                ChartEntry chartEntry = (ChartEntry) obj;
                // Coordinates are compared with ==, so -0.0 and 0.0 match, while an entry with a
                // NaN coordinate equals only itself, through the identity check above.
                if (this.x == chartEntry.x && this.y == chartEntry.y && Equality.areEqual(this.seriesKey, chartEntry.seriesKey) && this.seriesIndex == chartEntry.seriesIndex) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0, so coordinates that equals treats as equal hash alike.
        return ((this.seriesKey.hashCode() + HashCombiner.mixDouble(this.y + 0.0, Double.hashCode(this.x + 0.0) * 31, 31)) * 31) + this.seriesIndex;
    }

    @Override
    public final String toString() {
        return "Entry(x=" + this.x + ", y=" + this.y + ", seriesKey=" + this.seriesKey + ", seriesIndex=" + this.seriesIndex + ")";
    }
}
