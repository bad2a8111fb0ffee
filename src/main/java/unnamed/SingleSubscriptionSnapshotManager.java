/*
 * Snapshot flow manager that allows exactly one subscription key. When it is built, it registers a
 * change observer with the global snapshot observers, and release disposes that observer. Pending
 * values and a spare buffer are filled elsewhere, and reset moves them into the cached value and
 * current buffer under the source lock. createChild hands the same snapshotFlow lambda to its one
 * subscriber.
 */
package unnamed;

public final class SingleSubscriptionSnapshotManager extends ExportTask {
    public final SnapshotFlowLambda snapshotFlow;
    public SubscriptionKey subscription;
    public Object pendingValue;
    public Object cachedValue;
    public ObjectBuffer currentBuffer;
    public ObjectBuffer spareBuffer;

    public final ObserverHandle flowHelper;

    public SingleSubscriptionSnapshotManager() {
        super((byte) 5);
        this.snapshotFlow = new SnapshotFlowLambda(this, (byte) 4);
        ChangeObserverLambda onChanged = new ChangeObserverLambda(this, (byte) 3);
        // Advances the current global snapshot before registering, then adds the observer to the
        // global list under the global lock.
        SnapshotGlobals.advance(SnapshotGlobals.current);
        synchronized (SnapshotGlobals.lock) {
            SnapshotGlobals.observers = ListCopier.plus(SnapshotGlobals.observers, onChanged);
        }
        // Keeps the registration handle so that release can remove the observer.
        this.flowHelper = new ObserverHandle(onChanged, (byte) 10);
    }

    @Override
    public final void bindView(SubscriptionKey value) {
        this.pendingValue = null;
        this.spareBuffer = null;
    }

    @Override
    public final void reset() {
        synchronized (this.source) {
            // The pending value becomes the cached value. With no spare buffer the current buffer
            // is dropped; otherwise the two buffers are swapped.
            this.cachedValue = this.pendingValue;
            ObjectBuffer spare = this.spareBuffer;
            if (spare == null) {
                this.currentBuffer = null;
            } else {
                ObjectBuffer current = this.currentBuffer;
                if (current == null) {
                    ObjectBuffer empty = BufferDefaults.EMPTY;
                    // Makes sure there is a buffer to swap out, so the spare slot gets a buffer
                    // after the swap.
                    current = new ObjectBuffer();
                    this.currentBuffer = current;
                }
                // Swap the buffers so the old one is reused for the next pass.
                this.currentBuffer = this.spareBuffer;
                this.spareBuffer = current;
            }
        }
    }

    @Override
    public final void release() {
        // Stops change notifications first, then clears the state that readers share, under the
        // source lock.
        this.flowHelper.dispose();
        this.pendingValue = null;
        this.spareBuffer = null;
        synchronized (this.source) {
            this.subscription = null;
            this.cachedValue = null;
            this.currentBuffer = null;
        }
    }

    @Override
    public final ContentLambda3 createChild(SubscriptionKey key) {
        SubscriptionKey current = this.subscription;
        // A second, different key raises an error. The first key, or the same key again, is
        // accepted.
        if (current != null && !current.equals(key)) {
            StateErrors.raise("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = key;
        return this.snapshotFlow;
    }

    @Override
    public final void initialize(SubscriptionKey value) {
        this.subscription = null;
        this.pendingValue = null;
        this.spareBuffer = null;
        // After everything has been cleared, reset leaves the cached value and the current buffer
        // null.
        reset();
    }
}
