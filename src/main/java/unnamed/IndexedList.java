/*
 * Abstract list base that maps size() to elementCount() and remove(int) to removeAt(int), so
 * subclasses implement those two hooks.
 */
package unnamed;

import j$.util.Collection;

import java.util.AbstractList;
import java.util.List;

public abstract class IndexedList extends AbstractList implements List, CollectionMarker, Collection {
    public IndexedList() {
    }

    public abstract int elementCount();

    @Override
    public final Object remove(int i) {
        return removeAt(i);
    }

    public abstract Object removeAt(int i);

    @Override
    public final int size() {
        return elementCount();
    }

    /**
     * The int argument is ignored, so this behaves like the no-argument constructor.
     */
    public IndexedList(int i) {
    }
}
