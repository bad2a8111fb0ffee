/*
 * Wraps a float size, where NaN means an unspecified value. It provides ordering, equality,
 * hashing and a readable form built on that float.
 */
package unnamed;

public final class Dp implements Comparable {
    public final float value;

    public Dp(float f) {
        this.value = f;
    }

    /**
     * Returns 0 when either side is NaN, so compareTo treats an unspecified value as equal to any
     * other. Non-NaN values use Float.compare, which orders -0.0 below 0.0.
     */
    public static int compareValues(float f, float f2) {
        if (!Float.isNaN(f) && !Float.isNaN(f2)) {
            return Float.compare(f, f2);
        }
        return 0;
    }

    /**
     * Float.compare makes NaN equal to NaN but keeps 0.0 and -0.0 apart, unlike ==.
     */
    public static final boolean floatsEqual(float f, float f2) {
        return Float.compare(f, f2) == 0;
    }

    /**
     * A value of 16f gives "16.0.dp" and NaN gives "Dp.Unspecified".
     */
    public static String toDisplayString(float f) {
        if (Float.isNaN(f)) {
            return "Dp.Unspecified";
        }
        return f + ".dp";
    }

    @Override // java.lang.Comparable
    public final int compareTo(Object obj) {
        float f = ((Dp) obj).value;
        return compareValues(this.value, f);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof Dp)) {
            return false;
        }
        float f = ((Dp) obj).value;
        if (Float.compare(this.value, f) != 0) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return Float.hashCode(this.value);
    }

    public final String toString() {
        return toDisplayString(this.value);
    }
}
