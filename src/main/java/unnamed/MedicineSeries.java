/*
 * Holds one named list of values with value equality: two series are equal when both their names
 * and their lists are equal, and hashCode combines the two as name hash times 31 plus list hash.
 */
package unnamed;

import java.util.List;

/** One medicine's doses taken per day (counts in the order of PerDayData.days). */
public final class MedicineSeries {
    public final String name;
    public final List values;

    public MedicineSeries(String name, List values) {
        this.name = name;
        this.values = values;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MedicineSeries)) return false;
        MedicineSeries that = (MedicineSeries) other;
        return name.equals(that.name) && values.equals(that.values);
    }

    @Override
    public int hashCode() {
        return name.hashCode() * 31 + values.hashCode();
    }

    @Override
    public String toString() {
        return "MedicineSeries(name=" + name + ", values=" + values + ")";
    }
}
