/*
 * Holds shared dp sizes as DpValue constants plus a zero DpConstant.
 */
package unnamed;

public abstract class SizeTokens {
    /**
     * From smallest by value: SMALL 4, EXTRA_SMALL 8, EXTRA_SMALL_MEDIUM 12, MEDIUM 16,
     * MEDIUM_SMALL 20, LARGE 28, MEDIUM_LARGE 32, EXTRA_LARGE 48, so the names do not follow size
     * order.
     */
    public static final DpValue EXTRA_LARGE = DpValues.of(48.0f);

    public static final DpValue LARGE = DpValues.of(28.0f);

    public static final DpValue MEDIUM_LARGE = DpValues.of(32.0f);

    public static final DpValue SMALL = DpValues.of(4.0f);

    public static final DpValue MEDIUM = DpValues.of(16.0f);

    public static final DpValue MEDIUM_SMALL = DpValues.of(20.0f);

    public static final DpValue EXTRA_SMALL_MEDIUM = DpValues.of(12.0f);

    public static final DpValue EXTRA_SMALL = DpValues.of(8.0f);

    public static final DpConstant ZERO;

    static {
        new DpConstant(48.0f);
        new DpConstant(28.0f);
        new DpConstant(32.0f);
        new DpConstant(4.0f);
        new DpConstant(16.0f);
        new DpConstant(20.0f);
        new DpConstant(12.0f);
        ZERO = new DpConstant(0.0f);
        new DpConstant(8.0f);
    }
}
