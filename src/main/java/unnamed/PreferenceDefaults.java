package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.fragment.app.Fragment;
import androidx.preference.Preference;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The preference maps of the medicine screens built on BaseDataPreferenceFragment: the keys of
 * the medicine fields that a screen edits through its data store (MedicineData), in screen order.
 * A value is the preference's tap (PreferenceListener runs it); none for a field edited in place.
 */
public final class PreferenceDefaults {
    /** The stock settings: stock amount, its unit, the refill size and the expiration date. */
    public static final Map stockSettings;

    static {
        LinkedHashMap map = new LinkedHashMap();
        map.put("amount", null);
        map.put("unit", null);
        map.put("refill_size", null);
        // A tap opens the date picker, as the cyclic settings' start date (DateEditHandler).
        map.put("expiration_date", (Function2) (fragment, preference) -> {
            new DateEditHandler().editDate(((Fragment) fragment).getParentFragmentManager(), (Preference) preference);
            return Unit.INSTANCE;
        });
        stockSettings = Collections.unmodifiableMap(map);
    }

    private PreferenceDefaults() {
    }
}
