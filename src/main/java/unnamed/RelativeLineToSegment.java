/*
 * Holds the dx and dy offsets of a relative line path segment, with value equality, a matching
 * hash and a readable text form.
 */
package unnamed;

public final class RelativeLineToSegment extends PathSegment {
    public final float dx;
    public final float dy;

    public RelativeLineToSegment(float f, float f2) {
        super(3);
        this.dx = f;
        this.dy = f2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeLineToSegment)) {
            return false;
        }
        RelativeLineToSegment segment = (RelativeLineToSegment) obj;
        // Float.compare treats NaN as equal to itself and tells 0.0 from -0.0, unlike ==, which
        // keeps equals consistent with hashCode.
        if (Float.compare(this.dx, segment.dx) != 0) {
            return false;
        }
        return Float.compare(this.dy, segment.dy) == 0;
    }

    @Override
    public final int hashCode() {
        // Computed as 31 times the hash of dx plus the hash of dy, so swapping the two offsets
        // normally changes the hash.
        return Float.hashCode(this.dy) + (Float.hashCode(this.dx) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RelativeLineTo(dx=");
        sb.append(this.dx);
        sb.append(", dy=");
        sb.append(this.dy);
        sb.append(')');
        return sb.toString();
    }
}
