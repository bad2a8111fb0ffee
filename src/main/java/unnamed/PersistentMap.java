/*
 * Immutable hash map keyed by ProvidedForm with PersistentValue values, layered on
 * PersistentHashMap. Lookups reject keys of any other type before the tree is searched. put either
 * returns this same map or builds a new one around the root node returned by insert. Builders
 * start from the current map.
 */
package unnamed;

public final class PersistentMap extends PersistentHashMap implements PersistentMapApi {
    /**
     * Shared empty map: the empty root node and size 0.
     */
    public static final PersistentMap EMPTY = new PersistentMap(ItemHolder.EMPTY_NODE, 0);

    @Override
    public final boolean containsKey(Object obj) {
        // A key of any other type cannot be stored here, so the result is false and no cast is
        // attempted.
        if (!(obj instanceof ProvidedForm)) {
            return false;
        }
        return super.containsKey((ProvidedForm) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (!(obj instanceof PersistentValue)) {
            return false;
        }
        return super.containsValue((PersistentValue) obj);
    }

    @Override
    public final PersistentMapBuilder builder() {
        PersistentMapBuilderImpl builderImpl = new PersistentMapBuilderImpl(this);
        builderImpl.map = this;
        return builderImpl;
    }

    @Override
    public final PersistentMapBuilder createBuilder() {
        PersistentMapBuilderImpl builderImpl = new PersistentMapBuilderImpl(this);
        builderImpl.map = this;
        return builderImpl;
    }

    @Override
    public final Object get(Object obj) {
        if (!(obj instanceof ProvidedForm)) {
            return null;
        }
        return (PersistentValue) super.get((ProvidedForm) obj);
    }

    @Override
    public final Object getOrDefault(Object obj, Object obj2) {
        if (!(obj instanceof ProvidedForm)) {
            // A key of a foreign type returns the caller's default unchanged.
            return obj2;
        }
        return (PersistentValue) super.getOrDefault((ProvidedForm) obj, (PersistentValue) obj2);
    }

    public final PersistentMap put(ProvidedForm key, PersistentValue value) {
        int hashCode = key.hashCode();
        MenuCloseGuard insert = this.root.insert(hashCode, 0, key, value);
        // A null result means insert made no change, so the existing instance is returned and no
        // new map is allocated.
        if (insert == null) {
            return this;
        }
        // The size grows by one only when the closing flag is set; otherwise it is kept. For
        // example, size 3 becomes 4 only with closing true.
        return new PersistentMap((ItemHolder) insert.delegate, this.size + (insert.closing ? 1 : 0));
    }

    public PersistentMap(ItemHolder itemHolder, int i) {
        super(itemHolder, i);
    }
}
