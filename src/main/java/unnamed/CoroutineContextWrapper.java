/*
 * Pairs a CoroutineContext with a Throwable; all four context operations go straight to the
 * delegate, and the exception is never read by them.
 */
package unnamed;

public final class CoroutineContextWrapper implements CoroutineContext {
    public final CoroutineContext delegate;
    public final Throwable exception;

    public CoroutineContextWrapper(CoroutineContext coroutineContext, Throwable th) {
        this.delegate = coroutineContext;
        this.exception = th;
    }

    @Override
    public CoroutineContext plus(CoroutineContext coroutineContext) {
        // The returned context is the delegate's own result, not this wrapper, so the exception is
        // not carried into it.
        return this.delegate.plus(coroutineContext);
    }

    @Override
    public CoroutineContext.Element get(CoroutineContext.Key key) {
        return this.delegate.get(key);
    }

    @Override
    public Object fold(Function2 function2, Object obj) {
        return this.delegate.fold(function2, obj);
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return this.delegate.minusKey(key);
    }
}
