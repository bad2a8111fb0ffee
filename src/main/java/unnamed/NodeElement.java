/*
 * Modifier element that carries a ModifierState. create builds a ModifierNodeImpl from it, and
 * update writes it into an existing node instead of making a new one. Hashing depends only on the
 * state, and equals needs a NodeElement with an equal state.
 */
package unnamed;

final class NodeElement extends ValueHolderBase {
    public final ModifierState state;

    public NodeElement(ModifierState state) {
        this.state = state;
    }

    @Override // unnamed.ValueHolderBase
    public final boolean equals(Object other) {
        if (!(other instanceof NodeElement) || !Equality.areEqual(((NodeElement) other).state, this.state)) {
            return false;
        }
        IconToken iconToken = IconSlot.instance;
        return iconToken.equals(iconToken);
    }

    @Override // unnamed.ValueHolderBase
    public final ModifierNode create() {
        return new ModifierNodeImpl(this.state);
    }

    /**
     * The cast means the node must be a ModifierNodeImpl, such as one returned by create.
     */
    @Override // unnamed.ValueHolderBase
    public final void update(ModifierNode node) {
        ((ModifierNodeImpl) node).state = this.state;
    }

    @Override // unnamed.ValueHolderBase
    public final int hashCode() {
        return ((-1082130432) * 31 - 1082130432 + this.state.hashCode() * 31) * 31;
    }
}
