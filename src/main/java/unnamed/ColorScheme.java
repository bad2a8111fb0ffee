/*
 * Immutable set of seven color values stored as longs. Equality and hashing cover all seven, and
 * both visit the colors in the same order: primary, background, secondary, surface, tertiary,
 * error, outline.
 */
package unnamed;

public final class ColorScheme {
    public final long primary;
    public final long secondary;
    public final long tertiary;
    public final long background;
    public final long surface;
    public final long error;
    public final long outline;

    public ColorScheme(
            long primary,
            long secondary,
            long tertiary,
            long background,
            long surface,
            long error,
            long outline
    ) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.background = background;
        this.surface = surface;
        this.error = error;
        this.outline = outline;
    }

    @Override
    public final boolean equals(Object obj) {
        // An identical reference skips the comparisons and falls through to true.
        if (this != obj) {
            // A null or a foreign type is unequal before any color is read.
            if (obj == null || !(obj instanceof ColorScheme)) {
                return false;
            }
            ColorScheme that = (ColorScheme)obj;
            int hashSeed = ColorLongs.seed;
            // Each pair is compared through Color.same rather than raw ==. A mismatch in any one
            // of the seven colors makes the objects unequal.
            if (!(Color.same(this.primary, that.primary)
                    && Color.same(this.background, that.background)
                    && Color.same(this.secondary, that.secondary)
                    && Color.same(this.surface, that.surface)
                    && Color.same(this.tertiary, that.tertiary)
                    && Color.same(this.error, that.error)
                    && Color.same(this.outline, that.outline))
            ) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        int hashSeed = ColorLongs.seed;
        // The hash starts as primary's hash times 31.
        int hash1 =
                Long.hashCode(this.primary) * 31;
        // HashHelper.mix then folds in background, secondary, surface, tertiary and error in turn,
        // each with multiplier 31, matching the order that equals checks.
        int hash2 =
                HashHelper.mix(
                        HashHelper.mix(
                                HashHelper.mix(
                                        HashHelper.mix(
                                                HashHelper.mix(hash1, 31, this.background),
                                                31,
                                                this.secondary),
                                        31,
                                        this.surface),
                                31,
                                this.tertiary),
                        31,
                        this.error);
        // Outline is added last and is not multiplied.
        return Long.hashCode(this.outline) + hash2;
    }
}
