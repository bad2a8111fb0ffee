/*
 * Modifier element that pairs an ml0 style with a float size. g creates a new dz0 node holding
 * both, and h copies both onto an existing node. equals compares style by identity and size by
 * value.
 */
package unnamed;

final class FloatStyleNode extends z72 {
    public final ml0 style;
    public final float size;

    public FloatStyleNode(ml0 style, float size) {
        this.style = style;
        this.size = size;
    }

    @Override
    public final boolean equals(Object object0) {
        if(this == object0) {
            return true;
        }
        return object0 instanceof FloatStyleNode ? this.style == ((FloatStyleNode)object0).style && this.size == ((FloatStyleNode)object0).size : false;
    }

    @Override
    public final r72 g() {
        dz0 node = new dz0();
        node.v = this.style;
        node.w = this.size;
        return node;
    }

    /**
     * Must write the same two fields as g, so that an updated node ends up matching a freshly
     * created one.
     */
    @Override
    public final void h(r72 modifierNode) {
        dz0 node = (dz0)modifierNode;
        node.v = this.style;
        node.w = this.size;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.size) + this.style.hashCode() * 0x1F;
    }
}
