/*
 * Adapts SimpleArrayMap's array-backed storage to the java.util.Map interface. The entry, key and
 * value views are created on first request and cached in public fields, so repeated calls return
 * the same object. The bulk key methods work only through the inherited containsKey, remove, keyAt
 * and removeAt. The two that modify report a change by comparing size before and after.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ArrayMap extends SimpleArrayMap implements Map {
    public EntrySet entries;
    public MapKeySetView keys;
    public MapValuesCollection values;

    public ArrayMap(int i) {
        super(i);
    }

    @Override // java.util.Map
    public final Set entrySet() {
        EntrySet entrySet = this.entries;
        if (entrySet == null) {
            entrySet = new EntrySet(this, (byte) 2);
            this.entries = entrySet;
        }
        return entrySet;
    }

    public final boolean containsAllKeys(Collection collection) {
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            if (!super.containsKey(it.next())) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection collection) {
        // Size is captured first. Keys absent from the map leave it unchanged, so the result is
        // true only if at least one key was actually removed.
        int i = this.size;
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            super.remove(it.next());
        }
        return i != this.size;
    }

    @Override // java.util.Map
    public final Set keySet() {
        MapKeySetView mapKeySetView = this.keys;
        if (mapKeySetView == null) {
            mapKeySetView = new MapKeySetView(this);
            this.keys = mapKeySetView;
        }
        return mapKeySetView;
    }

    public final boolean retainAllKeys(Collection collection) {
        int i = this.size;
        // Iterates from the highest index down to 0, so every index still to be visited lies below
        // the point of any removal.
        for (int i2 = i - 1; i2 >= 0; i2--) {
            if (!collection.contains(keyAt(i2))) {
                removeAt(i2);
            }
        }
        return i != this.size;
    }

    @Override // java.util.Map
    public final void putAll(Map map) {
        int i = this.size;
        // Reserves room for the case where no incoming key already exists. Keys already present
        // are overwritten by put, so the final size can be smaller than this sum.
        ensureCapacity(map.size() + i);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
    }

    public ArrayMap(SimpleArrayMap simpleArrayMap) {
        super(simpleArrayMap);
    }

    @Override // java.util.Map
    public final Collection values() {
        MapValuesCollection mapValuesCollection = this.values;
        if (mapValuesCollection == null) {
            mapValuesCollection = new MapValuesCollection(this);
            this.values = mapValuesCollection;
        }
        return mapValuesCollection;
    }
}
