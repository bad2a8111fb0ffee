/*
 * Passes every throwable given to n straight to the wrapped delegate, and answers false from m
 * whatever the input.
 */
package unnamed;

public final class DispatchingErrorHandler extends xk1 {
    public final ContentLambda3 delegate;

    public DispatchingErrorHandler(ContentLambda3 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final boolean m() {
        return false;
    }

    @Override
    public final void n(Throwable error) {
        delegate.invoke(error);
    }
}
