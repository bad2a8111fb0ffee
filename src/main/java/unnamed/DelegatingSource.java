/*
 * Wraps a single ValueHolder as a ListenerContract and adds no behaviour of its own.
 */
package unnamed;

public final class DelegatingSource implements ListenerContract {
    public final ValueHolder delegate;

    public DelegatingSource(ValueHolder delegate) {
        this.delegate = delegate;
    }
}
