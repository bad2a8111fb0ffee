/*
 * Observer that cancels the coroutine scope it holds whenever a resume or pause is reported, and
 * ignores start.
 */
package unnamed;

public final class CallbackWrapper implements CompositionObserver {
    public final CoroutineScope source;

    public CallbackWrapper(CoroutineScope source) {
        this.source = source;
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        CoroutineScope source = this.source;
        // A CancellableScope is cancelled through its own method. Any other scope goes through
        // Coroutines.cancel with a ScopeCancellation.
        if (source instanceof CancellableScope) {
            ((CancellableScope) source).cancelIfCreated();
        } else {
            Coroutines.cancel(source, new ScopeCancellation((byte) 1));
        }
    }

    @Override
    public final void onPause() {
        CoroutineScope source = this.source;
        if (source instanceof CancellableScope) {
            ((CancellableScope) source).cancelIfCreated();
        } else {
            Coroutines.cancel(source, new ScopeCancellation((byte) 1));
        }
    }
}
