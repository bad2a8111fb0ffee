/*
 * Immutable hash map whose entries live in a tree of ItemHolder nodes, with the size stored rather
 * than counted. Lookups and put hash the key, with null hashing to 0, and start at the root with
 * shift 0. put returns either this map or a new map around the returned root, leaving the original
 * untouched.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class PersistentHashMap extends AbstractMapBase implements Map, ReadOnlyMarker {
    /**
     * Shared empty instance over the empty node with size 0.
     */
    public static final PersistentHashMap EMPTY = new PersistentHashMap(ItemHolder.EMPTY, 0);
    public final ItemHolder root;
    public final int size;

    public PersistentHashMap(ItemHolder node, int size) {
        this.root = node;
        this.size = size;
    }

    @Override
    public final Set getEntries() {
        return new MapSetView(this, (byte) 0);
    }

    @Override
    public final Set getKeys() {
        return new MapSetView(this, (byte) 1);
    }

    @Override
    public final int getSize() {
        return this.size;
    }

    @Override
    public boolean containsKey(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.containsKey(hash, 0, obj);
    }

    @Override
    public final Collection getValues() {
        return new MapValuesView(this, (byte) 2);
    }

    public PersistentMapBuilder createBuilder() {
        return new PersistentMapBuilder(this);
    }

    public PersistentMapBuilder builder() {
        return createBuilder();
    }

    public final PersistentHashMap put(Object obj, StoredValue value) {
        int hash = obj != null ? obj.hashCode() : 0;
        MenuCloseGuard result = this.root.put(hash, 0, obj, value);
        // A null result means the tree is unchanged, so the same map is returned. Otherwise size
        // grows by 1 only when a key was added: replacing a value in a 3-entry map keeps size 3.
        return result == null ? this : new PersistentHashMap((ItemHolder) result.node, (result.added ? 1 : 0) + this.size);
    }

    @Override
    public Object get(Object obj) {
        int hash = obj != null ? obj.hashCode() : 0;
        return this.root.get(hash, 0, obj);
    }
}
