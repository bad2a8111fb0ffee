/*
 * Immutable value type for a rectangle given as position and size, with field-wise equality, a
 * matching hash and a readable string form.
 */
package unnamed;

public final class LabelAnchor {
    public final float x;
    public final float y;
    public final float width;
    public final float height;

    public LabelAnchor(float f, float f2, float f3, float f4) {
        this.x = f;
        this.y = f2;
        this.width = f3;
        this.height = f4;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LabelAnchor)) {
            return false;
        }
        LabelAnchor labelAnchor = (LabelAnchor) other;
        // Float.compare treats two NaN values as equal but keeps 0.0 and -0.0 apart, which matches
        // how Float.hashCode treats them. This keeps equals and hashCode consistent.
        return Float.compare(this.x, labelAnchor.x) == 0 && Float.compare(this.y, labelAnchor.y) == 0 && Float.compare(this.width, labelAnchor.width) == 0 && Float.compare(this.height, labelAnchor.height) == 0;
    }

    @Override
    public final int hashCode() {
        // Expands to ((x * 31 + y) * 31 + width) * 31 + height. Each coordinate adds to the hash
        // by its bit pattern.
        return Float.hashCode(this.height) + ((Float.hashCode(this.x) * 31 + Float.hashCode(this.y)) * 31 + Float.hashCode(this.width)) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LabelAnchor(x=").append(this.x).append(", y=").append(this.y).append(", width=");
        sb.append(this.width);
        sb.append(", height=");
        sb.append(this.height);
        sb.append(")");
        return sb.toString();
    }
}
