/*
 * Pairs a ZoneId with an insertion-ordered LinkedHashMap that starts empty and is created for each
 * instance.
 */
package unnamed;

import java.time.ZoneId;
import java.util.LinkedHashMap;

public final class ZoneRuleCache {
    public final ZoneId zone;
    public final LinkedHashMap cache;

    public ZoneRuleCache(ZoneId iZone) {
        this.zone = iZone;
        this.cache = new LinkedHashMap<>();
    }
}
