/*
 * Immutable pair of x and y double arrays; the array references are stored as passed, so later
 * writes to those arrays show through both fields.
 */
package unnamed;

public final class DoubleArrayPair {
    public final double[] xValues;
    public final double[] yValues;

    public DoubleArrayPair(double[] xValues, double[] yValues) {
        this.xValues = xValues;
        this.yValues = yValues;
    }
}
