/*
 * Packs a 2D float offset into one long, x in the upper 32 bits and y in the lower 32, each stored
 * as raw float bits. The static helpers unpack both halves, combine them component-wise and
 * repack, so callers can do vector arithmetic on plain longs. The Offset class wraps one such long
 * for equality, hashing and printing.
 */
package unnamed;

/**
 * @property packedValue the raw underlying value for the offset.
 */
public final class Offset {
    public final long packedValue;

    public Offset(long packedValue) {
        this.packedValue = packedValue;
    }

    @Override
    public final boolean equals(Object other) {
        // Equality compares the raw bits, so offsets differing only in the sign of a zero
        // component are unequal.
        if (other instanceof Offset l) {
            return this.packedValue == l.packedValue;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        return Offset.describe(this.packedValue);
    }

    // Bit 1 of the mask keeps the x value of l, bit 2 keeps its y value instead of the given y.
    public static long copy(long l, float y, int mask) {
        // Without bit 1 the x component becomes 0, not the old x; e.g. mask 2 on (3, 4) with y 9
        // gives (0, 4).
        float newX = (mask & 1) != 0 ? Float.intBitsToFloat((int) (l >> 32)) : 0.0F;
        float newY = (mask & 2) != 0 ? Float.intBitsToFloat((int) (l & 0xffffffffL)) : y;
        // The low half is masked to 32 bits so the sign extension of a negative y does not
        // overwrite the x bits.
        return (long) Float.floatToRawIntBits(newX) << 32 | Float.floatToRawIntBits(newY) & 0xffffffffL;
    }

    public static final long div(float s, long v) {
        // Both components are divided by s; dividing by zero yields infinities or NaN rather than
        // throwing.
        float x = Float.intBitsToFloat((int) (v >> 32)) / s;
        float y = Float.intBitsToFloat((int) (v & 0xffffffffL)) / s;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final boolean isEqual(long p1, long p2) {
        // Bitwise comparison, the same rule as equals.
        return p1 == p2;
    }

    public static final float getDistance(long l) {
        float x = Float.intBitsToFloat((int) (l >> 32));
        float y = Float.intBitsToFloat((int) (l & 0xffffffffL));
        // Euclidean length, e.g. (3, 4) gives 5.
        return (float) Math.sqrt((double) (y * y + x * x));
    }

    public static final float getX(long l) {
        return Float.intBitsToFloat((int) (l >> 32));
    }

    public static final float getY(long l) {
        return Float.intBitsToFloat((int) (l & 0xffffffffL));
    }

    public static final long minus(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) - Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) - Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long plus(long a, long b) {
        float x = Float.intBitsToFloat((int) (a >> 32)) + Float.intBitsToFloat((int) (b >> 32));
        float y = Float.intBitsToFloat((int) (a & 0xffffffffL)) + Float.intBitsToFloat((int) (b & 0xffffffffL));
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static final long times(float s, long v) {
        float x = Float.intBitsToFloat((int) (v >> 32)) * s;
        float y = Float.intBitsToFloat((int) (v & 0xffffffffL)) * s;
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    public static String describe(long l) {
        // Both components NaN marks the unspecified offset.
        if ((0x7fffffff7fffffffL & l) != 9205357640488583168L) {
            return ComposeHelper.concat("Offset(", ColorSpaceConversions.format(Float.intBitsToFloat((int) (l >> 32))), ", ", ColorSpaceConversions.format(Float.intBitsToFloat((int) (l & 0xffffffffL))), ")");
        }
        return "Offset.Unspecified";
    }
}
