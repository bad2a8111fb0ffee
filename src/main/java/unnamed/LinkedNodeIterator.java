/*
 * Iterator over a linked chain of map entries that also listens for removals. When the entry under
 * the cursor is removed, the cursor steps back to that entry's predecessor, so the following next
 * call resumes from the predecessor's successor. The first flag marks the state before the first
 * element is returned.
 */
package unnamed;

import java.util.Iterator;

public final class LinkedNodeIterator extends RemovalListener implements Iterator {
    public MapEntry current;
    public final IterableMap head;
    public boolean first = true;

    public LinkedNodeIterator(IterableMap map) {
        this.head = map;
    }

    @Override // unnamed.RemovalListener
    public final void onRemoved(MapEntry entry) {
        // Removal of any entry other than the current one leaves the cursor alone.
        if (entry == this.current) {
            MapEntry previous = entry.previous;
            this.current = previous;
            // With no predecessor, the iterator returns to its starting state and next begins
            // again at the map's start entry.
            this.first = previous == null;
        }
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        MapEntry entry;
        // Before the first element, there is a next element only if the map has a start entry.
        if (this.first) {
            if (this.head.start == null) {
                return false;
            }
        } else if ((entry = this.current) == null || entry.next == null) {
            return false;
        }
        return true;
    }

    @Override // java.util.Iterator
    public final Object next() {
        MapEntry entry;
        if (this.first) {
            this.first = false;
            entry = this.head.start;
        } else {
            // Once the end is passed, this yields null instead of throwing NoSuchElementException.
            entry = (this.current != null ? this.current.next : null);
        }
        this.current = entry;
        return entry;
    }
}
