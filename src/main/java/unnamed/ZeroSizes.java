/*
 * Holds a zero int and TextMeasure.pack applied to four zeros.
 */
package unnamed;

public abstract class ZeroSizes {
    public static final int zero = 0;
    public static final long zeroPacked = TextMeasure.pack(0, 0, 0, 0);
}
