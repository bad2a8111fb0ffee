/*
 * Describes a layout element by a weight and a layout id: g builds a ScaledLayoutNode holding
 * both, and h copies them onto an existing node. Equality and hashing use the same two fields.
 */
package unnamed;

final class WeightedElement extends z72 {
    @Override
    public final boolean equals(Object o) {
        if (o instanceof WeightedElement) {
            WeightedElement weightedElement = (WeightedElement) o;
            return weightedElement.weight == this.weight
                    && ComposeUtils.areEqual(weightedElement.layoutId, this.layoutId);
        }
        return false;
    }

    public final float weight;

    public final Object layoutId;

    public WeightedElement(Object layoutId, float weight) {
        this.weight = weight;
        this.layoutId = layoutId;
    }

    @Override
    public final r72 g() {
        ScaledLayoutNode node = new ScaledLayoutNode();
        node.scale = this.weight;
        node.content = this.layoutId;
        return node;
    }

    @Override
    public final void h(r72 node) {
        // The node must be a ScaledLayoutNode, or the cast throws.
        ScaledLayoutNode scaledLayoutNode = (ScaledLayoutNode) node;
        scaledLayoutNode.scale = this.weight;
        scaledLayoutNode.content = this.layoutId;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the weight's hash plus the id's hash, with 0 used for a null id.
        int hash = Float.hashCode(this.weight) * 31;
        Object layoutId = this.layoutId;
        return hash + (layoutId != null ? layoutId.hashCode() : 0);
    }
}
