/*
 * Forwards each layout result reported to onDraw to the settable delegate function.
 */
package unnamed;

public final class ForwardingSubscriber extends r72 implements DrawCallbacks {
    public ContentLambda3 delegate;

    @Override
    public final void onDraw(LayoutResult result) {
        delegate.invoke(result);
    }
}
