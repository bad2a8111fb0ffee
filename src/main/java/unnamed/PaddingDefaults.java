/*
 * Shared padding presets and a minimum height, fixed when the class loads. The static block checks
 * the vertical values before minHeight is assigned and raises an error through PreconditionErrors
 * if either is negative.
 */
package unnamed;

public abstract class PaddingDefaults {
    public static final PaddingValues largePadding = new PaddingValues(24.0f, 8.0f, 24.0f, 8.0f);

    public static final PaddingValues smallPadding = new PaddingValues(12.0f, 8.0f, 12.0f, 8.0f);

    public static final float minHeight;

    static {
        // both vertical paddings must be non-negative
        if (((8.0f >= 0.0f ? 1 : 0) & (8.0f >= 0.0f ? 1 : 0)) == 0) {
            PreconditionErrors.throwIllegalArgument("Padding must be non-negative");
        }
        minHeight = 58.0f;
    }
}
