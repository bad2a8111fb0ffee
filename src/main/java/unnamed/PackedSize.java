/*
 * Wraps a size packed into one long, width as float bits in the high 32 bits and height in the low
 * 32, with static helpers that work on the raw long.
 */
package unnamed;

public final class PackedSize {
    public final long packedValue;

    public PackedSize(long j) {
        this.packedValue = j;
    }

    public static final boolean equals_impl(long j, long j2) {
        return j == j2;
    }

    // Masking off the sign bits compares the absolute width and height.
    public static final float getMinDimension_impl(long j) {
        // Example: a packed size of -30 by 20 yields 20, since -30 is read as 30.
        return Math.min(Float.intBitsToFloat((int) ((j >> 32) & 0x7fffffffL)),
                Float.intBitsToFloat((int) (j & 0x7fffffffL)));
    }

    // 9205357640488583168L is the packed value of an unspecified size.
    public static final boolean isEmpty_impl(long j) {
        // Non-short-circuit | decodes both halves every time; a width or height of zero or below
        // also counts as empty, such as 0 by 50.
        return j == 9205357640488583168L | Float.intBitsToFloat((int) (j >> 32)) <= 0.0f
                | Float.intBitsToFloat((int) (j & 4294967295L)) <= 0.0f;
    }

    public static String toString_impl(long j) {
        // The unspecified value prints as a fixed name instead of its decoded floats.
        if (j == 9205357640488583168L) {
            return "Size.Unspecified";
        }
        return "Size(" + ColorSpaceConversions.formatDimension(Float.intBitsToFloat((int) (j >> 32))) + ", "
                + ColorSpaceConversions.formatDimension(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof PackedSize)) {
            return false;
        }
        long j = ((PackedSize) obj).packedValue;
        // Equality compares the packed bits, so sizes whose floats compare equal but differ in
        // bits, such as 0 and -0, are unequal.
        return this.packedValue == j;
    }

    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public final String toString() {
        return toString_impl(this.packedValue);
    }
}
