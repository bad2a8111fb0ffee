/*
 * Modifier element describing a StateNode by its source layer, key, orientation and enabled flag.
 * create builds a node from these four values. update copies them into an existing node and
 * invalidates it only when the orientation or enabled flag actually changes.
 */
package unnamed;

final class StateElement extends ModifierNodeElement {
    public final ItemSpec key;
    public final boolean enabled;
    public final Layer source;
    public final Orientation interaction;

    public StateElement(Layer source, ItemSpec key, Orientation interaction, boolean enabled) {
        this.source = source;
        this.key = key;
        this.interaction = interaction;
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof StateElement)) return false;
        StateElement other = (StateElement) obj;
        // Source and orientation are compared by identity and the key by areEqual.
        return source == other.source
                && ComposeUtils.areEqual(key, other.key)
                && interaction == other.interaction
                && enabled == other.enabled;
    }

    @Override
    public final ModifierNode create() {
        return new StateNode(source, key, interaction, enabled);
    }

    @Override
    public final void update(ModifierNode node) {
        StateNode node2 = (StateNode) node;
        // source and key are copied without invalidating the node.
        node2.source = this.source;
        node2.key = this.key;
        Orientation interaction = node2.interaction;
        Orientation interaction2 = this.interaction;
        if (interaction != interaction2) {
            node2.interaction = interaction2;
            SQLiteUtil.invalidate(node2);
        }
        // An enabled change first calls onEnabledChanged on the node and then invalidates it.
        if (node2.enabled != this.enabled) {
            node2.enabled = this.enabled;
            node2.onEnabledChanged();
            SQLiteUtil.invalidate(node2);
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four fields with multiplier 31 and adds a constant 1237 at the end.
        return (((((((source.hashCode() * 31) + key.hashCode()) * 31)
                        + interaction.hashCode())
                        * 31)
                + Boolean.hashCode(enabled))
                * 31)
                + 1237;
    }
}
