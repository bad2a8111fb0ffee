/*
 * Immutable pair of start and end floats compared by value. equals uses Float.compare, so NaN
 * equals NaN and 0.0f differs from -0.0f; hashCode is 31 * hash(start) + hash(end), which matches
 * that equality.
 */
package unnamed;

public final class ScrollPadding {
    public final float start;
    public final float end;

    public ScrollPadding(float start, float end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ScrollPadding)) {
            return false;
        }
        ScrollPadding scrollPadding = (ScrollPadding) obj;
        if (Float.compare(this.start, scrollPadding.start) != 0 || Float.compare(this.end, scrollPadding.end) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.end) + (Float.hashCode(this.start) * 31);
    }

    @Override
    public final String toString() {
        return "CollectionScrollPadding(start=" + this.start + ", end=" + this.end + ")";
    }
}
