/*
 * Value object for a fold, made of bounds, a type and a state. The bounds are checked in the
 * constructor, and the three fields together drive equality, hashing and text output.
 */
package unnamed;

public final class FoldingFeature {
    public final Bounds bounds;
    public final FeatureAttribute type;
    public final FeatureAttribute state;

    public FoldingFeature(Bounds bounds, FeatureAttribute type, FeatureAttribute state) {
        this.bounds = bounds;
        this.type = type;
        this.state = state;
        // Rejects bounds whose width and height are both zero. A zero-width hinge line, such as 0
        // wide by 600 high, passes.
        if (bounds.getWidth() == 0 && bounds.getHeight() == 0) {
            CoroutineErrors.throwIllegalArgument("Bounds must be non zero");
            throw null;
        }
        // Requires left or top to be zero. Bounds starting at (0, 300) pass, while bounds starting
        // at (10, 300) throw.
        if (bounds.left != 0 && bounds.top != 0) {
            CoroutineErrors.throwIllegalArgument("Bounding rectangle must start at the top or left window edge for folding features");
            throw null;
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // For a null argument, cls becomes null and the class check below returns false.
        Class<?> cls = obj != null ? obj.getClass() : null;
        // The match is on the exact runtime class, not instanceof.
        if (!FoldingFeature.class.equals(cls)) {
            return false;
        }
        obj.getClass();
        FoldingFeature foldingFeature = (FoldingFeature) obj;
        // Bounds are compared with equals, while type and state are compared by reference.
        return this.bounds.equals(foldingFeature.bounds) && this.type == foldingFeature.type && this.state == foldingFeature.state;
    }

    public final int hashCode() {
        int hashCode = this.bounds.hashCode();
        FeatureAttribute type = this.type;
        // The standard 31-multiplier chain over bounds, type and state, in that order.
        int hashCode2 = type.hashCode() + (hashCode * 31);
        FeatureAttribute state = this.state;
        return state.hashCode() + (hashCode2 * 31);
    }

    public final String toString() {
        return FoldingFeature.class.getSimpleName() + " { " + this.bounds + ", type=" + this.type + ", state=" + this.state + " }";
    }
}
