package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The preference maps of the medicine screens built on BaseDataPreferenceFragment: the keys of
 * the medicine fields that a screen edits through its data store (MedicineData), in screen order.
 * The values are the preferences, looked up on the shown screen (none here).
 */
public final class PreferenceDefaults {
    /** The stock settings: stock amount, its unit and the refill size. */
    public static final Map stockSettings;

    static {
        LinkedHashMap map = new LinkedHashMap();
        map.put("amount", null);
        map.put("unit", null);
        map.put("refill_size", null);
        stockSettings = Collections.unmodifiableMap(map);
    }

    private PreferenceDefaults() {
    }
}
