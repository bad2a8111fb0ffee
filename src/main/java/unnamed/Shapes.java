/*
 * Groups eight rounded shapes, from extraSmall up to extraExtraLarge, into one value object whose
 * no-arg constructor fills every slot from DefaultShapes. equals, hashCode and toString all cover
 * the same eight fields, so two instances compare equal only when every slot matches.
 */
package unnamed;

public final class Shapes {
    public final RoundedShape extraSmall;
    public final RoundedShape small;
    public final RoundedShape medium;
    public final RoundedShape large;
    public final RoundedShape extraLarge;
    public final RoundedShape largeIncreased;
    public final RoundedShape extraLargeIncreased;
    public final RoundedShape extraExtraLarge;

    /**
     * Each instance built here takes the same DefaultShapes references, so fresh instances differ
     * only by identity.
     */
    public Shapes() {
        this.extraSmall = DefaultShapes.extraSmall;
        this.small = DefaultShapes.small;
        this.medium = DefaultShapes.medium;
        this.large = DefaultShapes.large;
        this.extraLarge = DefaultShapes.extraLarge;
        this.largeIncreased = DefaultShapes.largeIncreased;
        this.extraLargeIncreased = DefaultShapes.extraLargeIncreased;
        this.extraExtraLarge = DefaultShapes.extraExtraLarge;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Shapes)) return false;
        Shapes that = (Shapes) other;
        // Fields are compared in declaration order through ComposeUtils.areEqual, stopping at the
        // first mismatch.
        return ComposeUtils.areEqual(this.extraSmall, that.extraSmall)
                && ComposeUtils.areEqual(this.small, that.small)
                && ComposeUtils.areEqual(this.medium, that.medium)
                && ComposeUtils.areEqual(this.large, that.large)
                && ComposeUtils.areEqual(this.extraLarge, that.extraLarge)
                && ComposeUtils.areEqual(this.largeIncreased, that.largeIncreased)
                && ComposeUtils.areEqual(this.extraLargeIncreased, that.extraLargeIncreased)
                && ComposeUtils.areEqual(this.extraExtraLarge, that.extraExtraLarge);
    }

    @Override
    public final int hashCode() {
        // Folds the field hashes with multiplier 31 in declaration order.
        int result = extraSmall.hashCode();
        result = 31 * result + small.hashCode();
        result = 31 * result + medium.hashCode();
        result = 31 * result + large.hashCode();
        result = 31 * result + extraLarge.hashCode();
        result = 31 * result + largeIncreased.hashCode();
        result = 31 * result + extraLargeIncreased.hashCode();
        result = 31 * result + extraExtraLarge.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Shapes(extraSmall=" + extraSmall + ", small=" + small + ", medium=" + medium + ", large=" + large + ", largeIncreased=" + largeIncreased + ", extraLarge=" + extraLarge + ", extralargeIncreased=" + extraLargeIncreased + ", extraExtraLarge=" + extraExtraLarge + ")";
    }
}
