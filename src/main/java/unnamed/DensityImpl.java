/*
 * Immutable density and font scale pair exposed through Density, with value equality.
 * Float.compare counts NaN as equal to NaN and 0.0f as different from -0.0f, which matches
 * Float.hashCode, so equal objects get equal hashes.
 */
package unnamed;

public final class DensityImpl implements Density {
    public final float density;
    public final float fontScale;

    public DensityImpl(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DensityImpl)) {
            return false;
        }
        DensityImpl that = (DensityImpl) obj;
        if (Float.compare(this.density, that.density) == 0 && Float.compare(this.fontScale, that.fontScale) == 0) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        // Combines the fields as 31 * hash(density) + hash(fontScale).
        return Float.hashCode(this.fontScale) + (Float.hashCode(this.density) * 31);
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    public final String toString() {
        return "DensityImpl(density=" + this.density + ", fontScale=" + this.fontScale + ')';
    }
}
