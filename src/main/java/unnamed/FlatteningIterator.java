/*
 * Lazily flattens the owner's source: each outer element goes through the owner's mapper and then
 * its filter to give an inner iterator, and the elements of those inner iterators are yielded in
 * turn, with empty ones skipped. A byte state holds the lookahead. 0 means unknown, 1 means an
 * element waits in currentIterator, and 2 means the source is exhausted. Both hasNext and next
 * call advance while the state is 0, and removal is rejected.
 */
package unnamed;

import java.util.Iterator;

public final class FlatteningIterator implements Iterator, ReadOnlyMarker {
    public final MappedIterable owner;
    public final Iterator outerIterator;
    public Iterator currentIterator;
    public byte state;

    public FlatteningIterator(MappedIterable owner) {
        this.owner = owner;
        this.outerIterator = owner.source.iterator();
    }

    public final boolean advance() {
        Iterator iterator = this.currentIterator;
        if (iterator != null && iterator.hasNext()) {
            this.state = 1;
            return true;
        }
        while (this.outerIterator.hasNext()) {
            Object next = this.outerIterator.next();
            Iterator iterator2 = (Iterator) this.owner.filter.invoke(this.owner.mapper.invoke(next));
            if (iterator2.hasNext()) {
                this.currentIterator = iterator2;
                this.state = 1;
                return true;
            }
        }
        this.state = 2;
        this.currentIterator = null;
        return false;
    }

    @Override
    public final boolean hasNext() {
        byte state = this.state;
        if (state == 1) {
            return true;
        }
        if (state == 2) {
            return false;
        }
        return advance();
    }

    @Override
    public final Object next() {
        byte state = this.state;
        if (state == 2) {
            ErrorLog.throwNoSuchElement();
            return null;
        }
        if (state == 0 && !advance()) {
            ErrorLog.throwNoSuchElement();
            return null;
        }
        // Resetting to 0 makes the next hasNext or next call advance again, and advance first
        // checks whether the same inner iterator still has elements before it pulls from the outer
        // one.
        this.state = (byte) 0;
        Iterator it = this.currentIterator;
        it.getClass();
        return it.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
