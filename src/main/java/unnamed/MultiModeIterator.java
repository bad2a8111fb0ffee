/*
 * Iterator over a MultiModeSource whose mode byte decides what next yields: entry views, values or
 * keys. Each instance wraps one DelegateIterator built from the source's backing structure.
 * hasNext and remove pass straight through to that delegate, and only next differs by mode.
 */
package unnamed;

import java.util.Iterator;

public final class MultiModeIterator implements Iterator, IteratorMarker {
    /**
     * 0 yields EntryView objects, 1 yields values, and any other value yields keys.
     */
    public final byte mode;
    public final DelegateIterator delegate;

    public MultiModeIterator(MultiModeSource multiModeSource, byte mode) {
        DelegateIterator delegateIterator;
        this.mode = mode;
        // All three branches build the same delegate from the same arguments, so mode only changes
        // what next returns.
        switch (mode) {
            case 1:
                delegateIterator = new DelegateIterator(multiModeSource.backing, multiModeSource);
                break;
            case 2:
                delegateIterator = new DelegateIterator(multiModeSource.backing, multiModeSource);
                break;
            default:
                delegateIterator = new DelegateIterator(multiModeSource.backing, multiModeSource);
                break;
        }
        this.delegate = delegateIterator;
    }

    @Override
    public final boolean hasNext() {
        byte b = this.mode;
        DelegateIterator delegateIterator = this.delegate;
        // Every branch delegates unchanged; the switch has no effect here.
        switch (b) {
            case 0:
                return delegateIterator.hasNext();
            case 1:
                return delegateIterator.hasNext();
            default:
                return delegateIterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        byte b = this.mode;
        DelegateIterator delegateIterator = this.delegate;
        switch (b) {
            case 0:
                // Mode 0 advances the delegate and wraps the returned node in an EntryView tied to
                // the delegate's map and value field.
                NodeEntry nodeEntry = delegateIterator.next();
                return new EntryView(delegateIterator.map, delegateIterator.value, nodeEntry);
            case 1:
                // Mode 1 advances the delegate for its side effect and returns the delegate's
                // value field, not the node.
                delegateIterator.next();
                return delegateIterator.value;
            default:
                // Any other mode, including 2, returns the key of the node just reached.
                return delegateIterator.next().key;
        }
    }

    @Override
    public final void remove() {
        byte b = this.mode;
        DelegateIterator delegateIterator = this.delegate;
        switch (b) {
            case 0:
                delegateIterator.remove();
                return;
            case 1:
                delegateIterator.remove();
                return;
            default:
                delegateIterator.remove();
                return;
        }
    }
}
