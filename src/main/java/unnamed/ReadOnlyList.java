/*
 * Base for read-only lists. All four index-based mutators throw UnsupportedOperationException.
 * equals, hashCode, indexOf and lastIndexOf are built on size, iterator and listIterator, with
 * element equality decided by pj1.k. Iterators and sublists are delegated to z, a0 and b0 objects
 * built over this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends s implements List {

    public ReadOnlyList() {
    }

    @Override
    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean addAll(int index, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Any List with the same size and pairwise-matching elements in the same order is equal,
     * whatever its class.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection otherCollection = (Collection) other;
        // Because sizes are checked first, the loop can advance otherIterator without calling
        // hasNext. For example, [a, b] against [a, c] stops at the second pair and returns false.
        if (this.size() != otherCollection.size()) {
            return false;
        }
        Iterator otherIterator = otherCollection.iterator();
        Iterator iterator = this.iterator();

        Object element;
        Object otherElement;
        do {
            if (!iterator.hasNext()) {
                return true;
            }

            element = iterator.next();
            otherElement = otherIterator.next();
        }
        while (pj1.k(element, otherElement));
        return false;
    }

    @Override
    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    /**
     * Same formula as List.hashCode, so equal lists hash alike: start at 1, then multiply by 31
     * and add each element's hash, using 0 for null. Elements hashing to 2 and 3 give
     * (1*31+2)*31+3 = 1026.
     */
    @Override
    public final int hashCode() {
        int hash = 1;

        Object next;
        for (Iterator iterator = this.iterator(); iterator.hasNext(); hash = hash * 31 + (next != null ? next.hashCode() : 0)) {
            next = iterator.next();
        }

        return hash;
    }

    /**
     * Linear scan from the front that returns the first index whose element matches o under pj1.k,
     * or -1 if none does, including for an empty list.
     */
    @Override
    public int indexOf(Object o) {
        Iterator iterator = this.iterator();

        for (int index = 0; iterator.hasNext(); ++index) {
            if (pj1.k(iterator.next(), o)) {
                return index;
            }
        }

        return -1;
    }

    @Override
    public Iterator iterator() {
        return (Iterator) (new z(this, (byte) 0));
    }

    /**
     * Walks backward from the end. After previous returns the match, nextIndex is that element's
     * index, so a match at the last element of a size-3 list gives 2.
     */
    @Override
    public int lastIndexOf(Object o) {
        ListIterator iterator = this.listIterator(this.size());

        do {
            if (!iterator.hasPrevious()) {
                return -1;
            }
        }
        while (!pj1.k(iterator.previous(), o));

        return iterator.nextIndex();
    }

    @Override
    public ListIterator listIterator() {
        return (ListIterator) (new a0(this, 0));
    }

    @Override
    public ListIterator listIterator(int index) {
        return (ListIterator) (new a0(this, index));
    }

    @Override
    public List subList(int fromIndex, int toIndex) {
        return (List) (new b0(this, fromIndex, toIndex));
    }

    public ReadOnlyList(int unused) {
    }
}
