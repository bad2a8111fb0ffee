package unnamed;

public final class DurationMath {
    public long startOffset;
    public long endOffset;
    public long stepA;
    public long stepB;
    public int phase;

    // A quarter of the first value plus three quarters of the second; the first value alone when the second is zero.
    public static long scaledSum(long j, long j2) {
        if (j2 == 0) return j;
        // Each part is divided before it is multiplied, so remainders drop: j=10, j2=10 gives
        // 2+6=8.
        return j2 / 4 * 3 + j / 4;
    }
}
