/*
 * Describes a modifier node that holds a start shape and an end shape, creating a MorphStateImpl
 * in g and refreshing an existing one in h. Both of them set progress to 1.0 and copy the two
 * shapes. equals and hashCode depend only on the shapes plus that fixed progress, so two
 * definitions with equal shapes count as the same element and update the same node.
 */
package unnamed;

final class ShapeMorphDefinition extends ModifierNodeElement {
    public final StateProvider startShape;
    public final StateProvider endShape;

    public ShapeMorphDefinition(ProgressCallback startShape, ProgressCallback endShape, int flags) {
        // Set bits leave the matching shape unset
        if ((flags & 0b0010) != 0) {
            startShape = null;
        }
        if ((flags & 0b0100) != 0) {
            endShape = null;
        }
        this.startShape = startShape;
        this.endShape = endShape;
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (!(object instanceof ShapeMorphDefinition)) {
                return false;
            } else {
                ShapeMorphDefinition that = (ShapeMorphDefinition) object;
                if (!ComposeUtils.areEqual(this.startShape, that.startShape)) {
                    return false;
                }
                return ComposeUtils.areEqual(this.endShape, that.endShape);
            }
        } else {
            return true;
        }
    }

    @Override
    public final ModifierNode g() {
        MorphStateImpl state = new MorphStateImpl();
        state.progress = 1.0F;
        state.startShape = this.startShape;
        state.endShape = this.endShape;
        return state;
    }

    @Override
    public final int hashCode() {
        StateProvider start = this.startShape;
        int endHash = 0;
        int startHash;
        if (start != null) {
            startHash = start.hashCode();
        } else {
            startHash = 0;
        }
        int result = startHash * 31;
        StateProvider end = this.endShape;
        if (end != null) {
            endHash = end.hashCode();
        }
        // With both shapes null the hash is (0 * 31 + 0) * 31 + floatToIntBits(1.0f) = 1065353216.
        return (result + endHash) * 31 + Float.floatToIntBits(1.0F);
    }

    @Override
    public final void h(ModifierNode node) {
        MorphStateImpl state = (MorphStateImpl) node;
        state.progress = 1.0F;
        state.startShape = this.startShape;
        state.endShape = this.endShape;
    }
}
