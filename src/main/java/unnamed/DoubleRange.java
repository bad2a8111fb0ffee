/*
 * Holds a closed range of doubles and compares bounds through their double values. A range whose
 * lower bound is not at most its upper bound counts as empty. equals treats every pair of empty
 * ranges as equal, and hashCode returns -1 for all of them, so the two methods agree.
 */
package unnamed;

public final class DoubleRange implements ClosedRange {

    public final double lower;
    public final double upper;

    public DoubleRange(double lower, double upper) {
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean lessThanOrEqual(Comparable a, Comparable b) {
        // Both arguments must be Number instances or the cast throws ClassCastException;
        // comparison uses primitive doubles, so any NaN makes it false.
        double aValue = ((Number) a).doubleValue();
        double bValue = ((Number) b).doubleValue();
        return aValue <= bValue;
    }

    @Override
    public Comparable getLower() {
        return Double.valueOf(lower);
    }

    @Override
    public Comparable getUpper() {
        return Double.valueOf(upper);
    }

    @Override
    public boolean isEmpty() {
        // Empty when lower exceeds upper or either bound is NaN; 2..2 is not empty, 3..1 is.
        return !lessThanOrEqual(Double.valueOf(lower), Double.valueOf(upper));
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof DoubleRange) {
            // Bounds are compared only when at least one side is non-empty, so 3..1 equals 5..2
            // while 1..3 does not equal 1..4.
            if (!isEmpty() || !((DoubleRange) other).isEmpty()) {
                DoubleRange o = (DoubleRange) other;
                if (!(this.lower == o.lower && this.upper == o.upper)) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        int result = Double.hashCode(lower);
        result = result * 31;
        return result + Double.hashCode(upper);
    }

    @Override
    public String toString() {
        return lower + ".." + upper;
    }
}
