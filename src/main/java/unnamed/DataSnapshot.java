/*
 * Pairs a raw Map with a raw List; EMPTY holds the shared immutable empty map and list from
 * Collections, so writes through it throw.
 */
package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class DataSnapshot {
    public static final DataSnapshot EMPTY = new DataSnapshot(Collections.emptyMap(), Collections.emptyList());

    public final Map map;
    public final List list;

    public DataSnapshot(Map map, List list) {
        this.map = map;
        this.list = list;
    }
}
