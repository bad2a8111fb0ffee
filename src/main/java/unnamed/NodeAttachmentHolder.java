/*
 * Delegates to one pending node on attach and releases it on detach.
 */
package unnamed;

public final class NodeAttachmentHolder extends NodeDelegator {
    public DelegateTarget pendingNode;

    @Override
    public final void attachNode() {
        DelegateTarget node = this.pendingNode;
        // Delegates only to a node that is not attached yet. In every other case pendingNode is
        // cleared, so a later detachNode does nothing for it.
        if (node != null && !((ModifierNodeBase) node).node.attached) {
            delegate(node);
        } else {
            node = null;
        }
        this.pendingNode = node;
    }

    @Override
    public final void detachNode() {
        DelegateTarget node = this.pendingNode;
        if (node != null) {
            undelegate(node);
        }
    }
}
