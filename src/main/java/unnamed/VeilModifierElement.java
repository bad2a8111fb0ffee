/*
 * Modifier element that carries transition, animation, enter, exit and transform-state settings.
 * It copies the last four into a VeilNode when the node is created and again when it is updated.
 * The transition takes part only in equality, hashing and toString.
 */
package unnamed;

final class VeilModifierElement extends ModifierNodeElement {
    public final ColorSet2 transition;
    public final CachedResolver veilAnimation;
    public final EnterSpec enter;
    public final ExitSpec exit;
    public final TransformState mutableTransformState;

    public VeilModifierElement(ColorSet2 transition, CachedResolver veilAnimation, EnterSpec enter, ExitSpec exit, TransformState mutableTransformState) {
        this.transition = transition;
        this.veilAnimation = veilAnimation;
        this.enter = enter;
        this.exit = exit;
        this.mutableTransformState = mutableTransformState;
    }

    @Override // unnamed.ModifierNodeElement
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VeilModifierElement)) {
            return false;
        }
        VeilModifierElement that = (VeilModifierElement) other;
        // Transition and transform state compare by reference. Animation and exit compare through
        // ComposeUtils.areEqual, and enter through equals.
        return this.transition == that.transition && ComposeUtils.areEqual(this.veilAnimation, that.veilAnimation) && this.enter.equals(that.enter) && ComposeUtils.areEqual(this.exit, that.exit) && this.mutableTransformState == that.mutableTransformState;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        // create and update set the same four fields, so an updated node ends in the same state as
        // a freshly created one.
        VeilNode node = new VeilNode();
        node.veilAnimation = this.veilAnimation;
        node.enter = this.enter;
        node.exit = this.exit;
        node.transformState = this.mutableTransformState;
        return node;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        VeilNode node = (VeilNode) modifierNode;
        // Null-checks the node before it is written to.
        node.getClass();
        node.veilAnimation = this.veilAnimation;
        node.enter = this.enter;
        node.exit = this.exit;
        node.transformState = this.mutableTransformState;
    }

    @Override // unnamed.ModifierNodeElement
    public final int hashCode() {
        // Folds transition, animation, enter data, exit data and transform state with multiplier
        // 31. Enter and exit contribute only their data field.
        return this.mutableTransformState.hashCode() + ((this.exit.data.hashCode() + ((this.enter.data.hashCode() + ((this.veilAnimation.hashCode() + (this.transition.hashCode() * 31)) * 31)) * 31)) * 31);
    }

    public final String toString() {
        return "VeilModifierElement(transition=" + this.transition + ", veilAnimation=" + this.veilAnimation + ", enter=" + this.enter + ", exit=" + this.exit + ", mutableTransformState=" + this.mutableTransformState + ")";
    }
}
