/*
 * Live Set view over the keys of an IndexedMap. Reads, removals and clear go straight to the
 * backing map, so changes show up in both directions. Adding is not supported, because a key alone
 * has no value to store. Keys are reached by their index through keyAt, from 0 up to the map's
 * size.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

public final class MapKeySetView implements Set {
    public final IndexedMap map;

    public MapKeySetView(IndexedMap arrayMap) {
        this.map = arrayMap;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean add(Object obj) {
        // A key cannot be added without a value, so both add methods always throw.
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Set, java.util.Collection
    public final void clear() {
        // Clearing the key view empties the whole backing map, values included.
        this.map.clear();
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.map.containsAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean equals(Object obj) {
        IndexedMap arrayMap = this.map;
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                int i = arrayMap.size;
                // Two sets are equal when they have the same size and this map holds every element
                // of the other set.
                if (i == set.size() && arrayMap.containsAllKeys(set)) {
                    return true;
                }
            } catch (ClassCastException unused) {
                return false;
            } catch (NullPointerException unused2) {
                return false;
            }
        }
        return false;
    }

    @Override // java.util.Set, java.util.Collection
    public final int hashCode() {
        int i = 0;
        // Sums the key hashes and counts a null key as 0, which follows the Set hashCode rule.
        // Keys with hashes 3 and 5 give 8 whatever their order.
        for (int i2 = this.map.size - 1; i2 >= 0; i2--) {
            Object key = this.map.keyAt(i2);
            i += key == null ? 0 : key.hashCode();
        }
        return i;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    @Override // java.util.Set, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        return new IndexedMapIterator(this.map, (byte) 0);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean remove(Object obj) {
        IndexedMap arrayMap = this.map;
        // indexOf returns a negative value for a missing key, and then nothing is removed.
        int index = arrayMap.indexOf(obj);
        if (index < 0) {
            return false;
        }
        // Removing the key drops its value from the map as well.
        arrayMap.removeAt(index);
        return true;
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean removeAll(Collection collection) {
        return this.map.removeAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final boolean retainAll(Collection collection) {
        return this.map.retainAllKeys(collection);
    }

    @Override // java.util.Set, java.util.Collection
    public final int size() {
        return this.map.size;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray() {
        IndexedMap arrayMap = this.map;
        int length = arrayMap.size;
        Object[] objArr = new Object[length];
        for (int i = 0; i < length; i++) {
            objArr[i] = arrayMap.keyAt(i);
        }
        return objArr;
    }

    @Override // java.util.Set, java.util.Collection
    public final Object[] toArray(Object[] a) {
        IndexedMap arrayMap = this.map;
        int i = arrayMap.size;
        // When the caller's array is too small, a new array of the same component type is built
        // with exactly size slots.
        if (a.length < i) {
            a = (Object[]) Array.newInstance(a.getClass().getComponentType(), i);
        }
        for (int i2 = 0; i2 < i; i2++) {
            a[i2] = arrayMap.keyAt(i2);
        }
        int length = a.length;
        // When the array has spare room, the slot just after the last key is set to null. With 2
        // keys and a length of 5, a[2] becomes null and a[3] and a[4] are left as they were.
        if (length > i) {
            a[i] = null;
        }
        return a;
    }
}
