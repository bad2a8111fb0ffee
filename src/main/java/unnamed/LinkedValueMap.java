/*
 * Singleton wrapper around an insertion-ordered map seeded from EmptyMaps.INSTANCE. Lookups are
 * keyed by a migration spec, and equality and hashing follow the map contents.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class LinkedValueMap {
    public static final LinkedValueMap instance = new LinkedValueMap();
    public final LinkedHashMap entries = new LinkedHashMap(EmptyMaps.INSTANCE);

    public final Object getValue(ReminderDataMigrationSpec key) {
        Object v = entries.get(key);
        // A missing key and a key mapped to null both come back as null.
        if (v == null) {
            return null;
        }
        return v;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Two instances are equal when their maps hold the same key-value pairs, whatever the
            // insertion order.
            if (!(other instanceof LinkedValueMap) || !entries.equals(((LinkedValueMap) other).entries)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return entries.hashCode();
    }
}
