/*
 * Immutable value holding four float paddings, with equality, hashing and a readable string built
 * from all four fields.
 */
package unnamed;

public final class AbsolutePixelPadding {
    public final float bottom;
    public final float end;
    public final float start;
    public final float top;

    /**
     * Arguments are taken as start, end, top, bottom, which is not the order the fields are
     * declared in, so callers must pass them in this order.
     */
    public AbsolutePixelPadding(float f, float f2, float f3, float f4) {
        this.start = f;
        this.end = f2;
        this.top = f3;
        this.bottom = f4;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AbsolutePixelPadding)) {
            return false;
        }
        AbsolutePixelPadding absolutePixelPadding = (AbsolutePixelPadding) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==, so
        // equality stays consistent with the Float.hashCode values used in hashCode.
        return Float.compare(this.start, absolutePixelPadding.start) == 0 && Float.compare(this.end, absolutePixelPadding.end) == 0 && Float.compare(this.top, absolutePixelPadding.top) == 0 && Float.compare(this.bottom, absolutePixelPadding.bottom) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the fields in start, end, top, bottom order: it seeds with start's hash times
        // 31 and adds bottom's hash last.
        return Float.hashCode(this.bottom) + HashHelpers.hashFloat(HashHelpers.hashFloat(Float.hashCode(this.start) * 31, this.end, 31), this.top, 31);
    }

    @Override
    public final String toString() {
        return "AbsolutePixelPadding(start=" + this.start + ", end=" + this.end + ", top=" + this.top + ", bottom=" + this.bottom + ')';
    }
}
