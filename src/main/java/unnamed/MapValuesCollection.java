/*
 * Presents the values of an ArrayMap as a live Collection: lookups and removals go straight to the
 * map, so changes show on both sides, while add and addAll throw. Lookups use the map's indexOf,
 * and bulk removal walks entries by index.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class MapValuesCollection implements Collection, j$.util.Collection {
    public final ArrayMap map;

    public MapValuesCollection(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        // Clearing this view empties the whole backing map, keys included.
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.indexOf(obj) >= 0;
    }

    @Override
    public final boolean containsAll(Collection collection) {
        for (Object obj : collection) {
            if (!contains(obj)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override
    public final Iterator iterator() {
        return new MapIterator(this.map, (byte) 1);
    }

    @Override
    public final boolean remove(Object obj) {
        ArrayMap arrayMap = this.map;
        int indexOf = arrayMap.indexOf(obj);
        if (indexOf < 0) {
            return false;
        }
        // Removes one entry, the one at the index indexOf reports; other entries holding an equal
        // value remain.
        arrayMap.removeAt(indexOf);
        return true;
    }

    @Override
    public final boolean removeAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        for (int i2 = 0; i2 < i; i2++) {
            if (collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                // After removeAt the later entries shift down one slot, so the index and the bound
                // both step back to test the slot just filled.
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final boolean retainAll(Collection collection) {
        ArrayMap arrayMap = this.map;
        int i = arrayMap.size;
        boolean z = false;
        for (int i2 = 0; i2 < i; i2++) {
            // Same shifting walk as removeAll, with the test inverted.
            if (!collection.contains(arrayMap.valueAt(i2))) {
                arrayMap.removeAt(i2);
                i2--;
                i--;
                z = true;
            }
        }
        return z;
    }

    @Override
    public final int size() {
        return this.map.size;
    }

    @Override
    public final Object[] toArray() {
        int size = size();
        Object[] objArr = new Object[size];
        for (int i = 0; i < size; i++) {
            objArr[i] = this.map.valueAt(i);
        }
        return objArr;
    }

    @Override
    public final Object[] toArray(Object[] objArr) {
        int size = size();
        // Follows the Collection contract: an array that is too small is replaced by a new one of
        // the same component type, and a larger one gets null just after the last value.
        Object[] objArr2 = objArr.length < size ? (Object[]) Array.newInstance(objArr.getClass().getComponentType(), size) : objArr;
        for (int i = 0; i < size; i++) {
            objArr2[i] = this.map.valueAt(i);
        }
        if (objArr2.length > size) {
            objArr2[size] = null;
        }
        return objArr2;
    }
}
