/*
 * Fans pointer input out to a list of child nodes and drops children that no longer track any
 * pointer. Both dispatch and cleanUp walk the same children array.
 */
package unnamed;

public class EventDispatcher {
    public final GrowableArray children = new GrowableArray(new PointerNode[16]);
    public final TrackingBuffer buffer = new TrackingBuffer(10);

    /**
     * Calls dispatch on each child in order and never stops early, because the child call runs
     * before the flag test. Returns true when at least one child returned true.
     */
    public boolean dispatch(PointerChangeMap changes, LayoutResult layoutResult, PointerEventBatch batch, boolean z) {
        GrowableArray children = this.children;
        Object[] content = children.content;
        int size = children.size;
        boolean dispatched = false;
        for (int i = 0; i < size; i++) {
            if (!((PointerNode) content[i]).dispatch(changes, layoutResult, batch, z) && !dispatched) {
                dispatched = false;
            } else {
                dispatched = true;
            }
        }
        return dispatched;
    }

    public void cleanUp(PointerEventBatch batch) {
        GrowableArray children = this.children;
        // Walks from the end so that the shifting done by removeAt leaves the indices still to be
        // visited unchanged.
        for (int i = children.size - 1; -1 < i; i--) {
            if (((PointerNode) children.content[i]).pointerIds.size == 0) {
                children.removeAt(i);
            }
        }
    }
}
