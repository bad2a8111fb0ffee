package unnamed;

/**
 * Stand-in for the PQ (SMPTE ST 2084) and HLG (ARIB STD-B67) transfer functions of a Compose
 * color-space library newer than the served 1.7.5, which has none. Values are relative to the
 * curves' nominal range; the sign of the input is kept.
 */
public final class TransferCurves {
    /** D65 (x, y). */
    public static final float[] whitePoint = {0.3127f, 0.3290f};
    /** m1, m2, c1, c2, c3. */
    public static final double[] perceptualParameters = {2610.0 / 16384, 2523.0 / 4096 * 128, 3424.0 / 4096, 2413.0 / 4096 * 32, 2392.0 / 4096 * 32};
    /** a, b, c. */
    public static final double[] hybridParameters = {0.17883277, 0.28466892, 0.55991073};

    private TransferCurves() {
    }

    /** PQ signal to linear light. */
    public static double perceptualCurve(double[] p, double x) {
        double e = Math.pow(Math.abs(x), 1 / p[1]);
        return Math.copySign(Math.pow(Math.max(e - p[2], 0) / (p[3] - p[4] * e), 1 / p[0]), x);
    }

    /** Linear light to PQ signal. */
    public static double perceptualCurveInverse(double[] p, double x) {
        double y = Math.pow(Math.abs(x), p[0]);
        return Math.copySign(Math.pow((p[2] + p[3] * y) / (1 + p[4] * y), p[1]), x);
    }

    /** HLG signal to linear light. */
    public static double hybridCurve(double[] p, double x) {
        double e = Math.abs(x);
        return Math.copySign(e <= 0.5 ? e * e / 3 : (Math.exp((e - p[2]) / p[0]) + p[1]) / 12, x);
    }

    /** Linear light to HLG signal. */
    public static double hybridCurveInverse(double[] p, double x) {
        double l = Math.abs(x);
        return Math.copySign(l <= 1.0 / 12 ? Math.sqrt(3 * l) : p[0] * Math.log(12 * l - p[1]) + p[2], x);
    }
}
