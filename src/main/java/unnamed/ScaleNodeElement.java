/*
 * A modifier element that creates a ScaleNode carrying its ContentLambda3 shape, or refreshes an
 * existing node with it. Equality uses the shape's reference identity and hashCode uses the
 * shape's own hashCode; identical objects always hash alike, so the two agree.
 */
package unnamed;

final class ScaleNodeElement extends ModifierNodeElement {
    public final ContentLambda3 shape;

    public ScaleNodeElement(ContentLambda3 contentLambda3) {
        this.shape = contentLambda3;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScaleNodeElement)) {
            return false;
        }
        return this.shape == ((ScaleNodeElement) other).shape;
    }

    @Override
    public final ModifierNode create() {
        ScaleNode result = new ScaleNode();
        result.shape = this.shape;
        // create and update both set packedValue to this same constant, so a reused node drops
        // whatever value it held.
        result.packedValue = -9223372034707292160L;
        return result;
    }

    @Override
    public final void update(ModifierNode node) {
        ScaleNode clipNode = (ScaleNode) node;
        clipNode.shape = this.shape;
        clipNode.packedValue = -9223372034707292160L;
    }

    @Override
    public final int hashCode() {
        return this.shape.hashCode();
    }
}
