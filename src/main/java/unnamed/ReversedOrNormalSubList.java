/*
 * Presents the window [offset, end) of a backing List as a mutable List of its own, mapping view
 * index i to backing index offset + i. Every change made through the view goes to the backing list
 * and moves end by the number of elements added or removed, so size stays end - offset; changes
 * made directly to the backing list are not tracked. The two kinds behave the same apart from
 * three things: which index-check helper guards get, set, remove and subList; which kind byte is
 * passed to iterators and nested views; and that kind 0 null-checks collection and array arguments
 * first. subList nests a view whose backing list is this view, so the nested view's changes pass
 * through this one and keep both ends current.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ReversedOrNormalSubList implements List, RandomAccessMarker {
    /**
     * 0 selects NormalIndexChecks and any other value ReversedIndexChecks, along with the matching
     * iterator kind; element order is the same for both.
     */
    public final byte kind;
    /**
     * List that receives every read and write; for a nested view this is the parent view.
     */
    public final List backing;
    /**
     * Inclusive start of the window, as a backing index; it never changes.
     */
    public final int offset;
    /**
     * Exclusive end of the window, as a backing index, kept current by each mutating method here.
     * E.g. backing [a, b, c, d, e] with offset 1 and end 4 shows [b, c, d].
     */
    public int end;

    /**
     * Inserts before view index i and grows the window by one; no index check runs here, so the
     * backing list's own bounds apply.
     */
    @Override
    public final void add(int i, Object obj) {
        switch (this.kind) {
            case 0:
                this.backing.add(this.offset + i, obj);
                this.end++;
                return;
            default:
                this.backing.add(this.offset + i, obj);
                this.end++;
                return;
        }
    }

    /**
     * Appends at the view's end, backing index end, not at the end of the backing list: with the
     * window [b, c, d], adding x gives backing [a, b, c, d, x, e] and end 5.
     */
    @Override
    public final boolean add(Object obj) {
        switch (this.kind) {
            case 0:
                this.backing.add(this.end, obj);
                this.end++;
                return true;
            default:
                this.backing.add(this.end, obj);
                this.end++;
                return true;
        }
    }

    /**
     * Inserts the whole collection at backing index end and grows end by its size; the result is
     * true exactly when the collection is non-empty, not whatever the backing list reports.
     */
    @Override
    public final boolean addAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                this.backing.addAll(this.end, collection);
                int i = this.end;
                this.end = collection.size() + i;
                if (collection.size() > 0) {
                    return true;
                }
                return false;
            default:
                this.backing.addAll(this.end, collection);
                int size = collection.size();
                this.end += size;
                if (size > 0) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Like addAll at the end, but inserts at view index i, mapped to offset + i; end grows by the
     * collection size wherever the insertion lands.
     */
    @Override
    public final boolean addAll(int i, Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                this.backing.addAll(this.offset + i, collection);
                int i2 = this.end;
                this.end = collection.size() + i2;
                if (collection.size() > 0) {
                    return true;
                }
                return false;
            default:
                this.backing.addAll(this.offset + i, collection);
                int size = collection.size();
                this.end += size;
                if (size > 0) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final void clear() {
        switch (this.kind) {
            case 0:
                // Removing from the last element down to offset keeps the indices still to visit
                // from shifting; afterwards the window is empty and starts and ends at offset.
                for (int i = this.end - 1; i >= this.offset; i--) {
                    this.backing.remove(i);
                }
                this.end = this.offset;
                return;
            default:
                for (int i2 = this.end - 1; i2 >= this.offset; i2--) {
                    this.backing.remove(i2);
                }
                this.end = this.offset;
                return;
        }
    }

    /**
     * Linear scan of the window, comparing with ComposeUtils.equal.
     */
    @Override
    public final boolean contains(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.end;
                for (int i2 = this.offset; i2 < i; i2++) {
                    if (ComposeUtils.equal(this.backing.get(i2), obj)) {
                        return true;
                    }
                }
                return false;
            default:
                int i3 = this.end;
                for (int i4 = this.offset; i4 < i3; i4++) {
                    if (ComposeUtils.equal(this.backing.get(i4), obj)) {
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * Returns true for an empty collection; otherwise stops at the first element that contains
     * rejects.
     */
    @Override
    public final boolean containsAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                for (Object element : collection) {
                    if (!contains(element)) {
                        return false;
                    }
                }
                return true;
            default:
                for (Object element : collection) {
                    if (!contains(element)) {
                        return false;
                    }
                }
                return true;
        }
    }

    /**
     * The index is checked against this view by the kind's helper, then shifted by offset.
     */
    @Override
    public final Object get(int i) {
        switch (this.kind) {
            case 0:
                NormalIndexChecks.checkIndexExclusive(i, this);
                return this.backing.get(this.offset + i);
            default:
                ReversedIndexChecks.checkIndexExclusive(i, this);
                return this.backing.get(this.offset + i);
        }
    }

    /**
     * Returns the view-relative index of the first match, or -1; e.g. b in [b, c, d] at offset 1
     * is found at backing index 1 and returned as 0.
     */
    @Override
    public final int indexOf(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.end;
                for (int i2 = this.offset; i2 < i; i2++) {
                    if (ComposeUtils.equal(this.backing.get(i2), obj)) {
                        return i2 - this.offset;
                    }
                }
                return -1;
            default:
                int i3 = this.end;
                for (int i4 = this.offset; i4 < i3; i4++) {
                    if (ComposeUtils.equal(this.backing.get(i4), obj)) {
                        return i4 - this.offset;
                    }
                }
                return -1;
        }
    }

    @Override
    public final boolean isEmpty() {
        switch (this.kind) {
            case 0:
                if (this.end == this.offset) {
                    return true;
                }
                return false;
            default:
                if (this.end == this.offset) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Iterators from iterator and listIterator() start at view index 0 and listIterator(int)
     * starts at the given index, all wrapping this view with the kind-matching byte.
     */
    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                return new SubListIterator(this, 0, (byte) 0);
            default:
                return new SubListIterator(this, 0, (byte) 1);
        }
    }

    /**
     * Scanning backward from end - 1 makes the last match in the window win; the result is a
     * view-relative index or -1.
     */
    @Override
    public final int lastIndexOf(Object obj) {
        switch (this.kind) {
            case 0:
                for (int i = this.end - 1; i >= this.offset; i--) {
                    if (ComposeUtils.equal(this.backing.get(i), obj)) {
                        return i - this.offset;
                    }
                }
                return -1;
            default:
                for (int i2 = this.end - 1; i2 >= this.offset; i2--) {
                    if (ComposeUtils.equal(this.backing.get(i2), obj)) {
                        return i2 - this.offset;
                    }
                }
                return -1;
        }
    }

    @Override
    public final ListIterator listIterator() {
        switch (this.kind) {
            case 0:
                return new SubListIterator(this, 0, (byte) 0);
            default:
                return new SubListIterator(this, 0, (byte) 1);
        }
    }

    @Override
    public final ListIterator listIterator(int i) {
        switch (this.kind) {
            case 0:
                return new SubListIterator(this, i, (byte) 0);
            default:
                return new SubListIterator(this, i, (byte) 1);
        }
    }

    /**
     * Removes only the first matching element and shrinks end by one; when nothing matches it
     * returns false and changes nothing.
     */
    @Override
    public final boolean remove(Object obj) {
        switch (this.kind) {
            case 0:
                int i = this.end;
                for (int i2 = this.offset; i2 < i; i2++) {
                    if (ComposeUtils.equal(this.backing.get(i2), obj)) {
                        this.backing.remove(i2);
                        this.end--;
                        return true;
                    }
                }
                return false;
            default:
                int i3 = this.end;
                for (int i4 = this.offset; i4 < i3; i4++) {
                    if (ComposeUtils.equal(this.backing.get(i4), obj)) {
                        this.backing.remove(i4);
                        this.end--;
                        return true;
                    }
                }
                return false;
        }
    }

    /**
     * After the index check, the element at offset + i is removed from the backing list, end
     * shrinks, and the removed element is returned.
     */
    @Override
    public final Object remove(int i) {
        switch (this.kind) {
            case 0:
                NormalIndexChecks.checkIndexExclusive(i, this);
                Object removed = this.backing.remove(this.offset + i);
                this.end--;
                return removed;
            default:
                ReversedIndexChecks.checkIndexExclusive(i, this);
                Object removedElement = this.backing.remove(this.offset + i);
                this.end--;
                return removedElement;
        }
    }

    /**
     * Calls remove(Object) repeatedly, so each removal rescans the window from offset.
     */
    @Override
    public final boolean removeAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                // Each entry of the collection removes every match in the view. The
                // result compares end before and after, so entries that match nothing report no
                // change.
                int i = this.end;
                for (Object element : collection) {
                    while (remove(element)) {
                    }
                }
                if (i != this.end) {
                    return true;
                }
                return false;
            default:
                int i2 = this.end;
                for (Object element : collection) {
                    while (remove(element)) {
                    }
                }
                if (i2 != this.end) {
                    return true;
                }
                return false;
        }
    }

    @Override
    public final boolean retainAll(Collection collection) {
        switch (this.kind) {
            case 0:
                collection.getClass();
                int i = this.end;
                // Walks backward from end - 1 so a removal does not shift the elements still to be
                // checked; elements the collection contains are kept, and the result is true only
                // if end moved.
                for (int i2 = i - 1; i2 >= this.offset; i2--) {
                    if (!collection.contains(this.backing.get(i2))) {
                        this.backing.remove(i2);
                        this.end--;
                    }
                }
                if (i != this.end) {
                    return true;
                }
                return false;
            default:
                int i3 = this.end;
                for (int i4 = i3 - 1; i4 >= this.offset; i4--) {
                    if (!collection.contains(this.backing.get(i4))) {
                        this.backing.remove(i4);
                        this.end--;
                    }
                }
                if (i3 != this.end) {
                    return true;
                }
                return false;
        }
    }

    /**
     * Replaces in place, so end is unchanged; the previous element comes back from the backing
     * list.
     */
    @Override
    public final Object set(int i, Object obj) {
        switch (this.kind) {
            case 0:
                NormalIndexChecks.checkIndexExclusive(i, this);
                return this.backing.set(this.offset + i, obj);
            default:
                ReversedIndexChecks.checkIndexExclusive(i, this);
                return this.backing.set(this.offset + i, obj);
        }
    }

    @Override
    public final int size() {
        switch (this.kind) {
            case 0:
                return this.end - this.offset;
            default:
                return this.end - this.offset;
        }
    }

    /**
     * Bounds are checked against this view before nesting, and the new view's offset and end are
     * indices into this view, not into the backing list.
     */
    @Override
    public final List subList(int i, int i2) {
        switch (this.kind) {
            case 0:
                NormalIndexChecks.checkSubIndex(this, i, i2);
                return new ReversedOrNormalSubList(this, i, i2, (byte) 0);
            default:
                ReversedIndexChecks.checkSubIndex(this, i, i2);
                return new ReversedOrNormalSubList(this, i, i2, (byte) 1);
        }
    }

    /**
     * Both array forms copy through CollectionArrays using this view, so only elements of the
     * window appear.
     */
    @Override
    public final Object[] toArray() {
        switch (this.kind) {
            case 0:
                return CollectionArrays.toArray(this);
            default:
                return CollectionArrays.toArray(this);
        }
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        switch (this.kind) {
            case 0:
                objArr.getClass();
                return CollectionArrays.toArray(this, objArr);
            default:
                return CollectionArrays.toArray(this, objArr);
        }
    }

    /**
     * Takes offset i and exclusive end i2 without any checks; subList validates them before
     * calling.
     */
    public ReversedOrNormalSubList(List list, int i, int i2, byte b) {
        this.kind = b;
        this.backing = list;
        this.offset = i;
        this.end = i2;
    }
}
