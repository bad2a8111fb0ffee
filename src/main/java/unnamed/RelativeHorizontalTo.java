/*
 * Immutable path segment holding a single horizontal offset, dx, and passing 3 to its PathSegment
 * base.
 */
package unnamed;

public final class RelativeHorizontalTo extends PathSegment {
    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(3);
        this.dx = dx;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (!(object instanceof RelativeHorizontalTo)) {
            return false;
        } else {
            RelativeHorizontalTo other = (RelativeHorizontalTo)object;
            // Float.compare makes NaN equal to NaN and 0.0 unequal to -0.0, and hashCode's
            // floatToIntBits follows the same rule, so equal segments always hash alike.
            return Float.compare(this.dx, other.dx) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(this.dx);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("RelativeHorizontalTo(dx=");
        builder.append(this.dx);
        builder.append(')');
        return builder.toString();
    }
}
