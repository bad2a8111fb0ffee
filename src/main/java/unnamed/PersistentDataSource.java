package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MainActivity's persistentDataDataSource: the app's own flags that are no user settings (such as
 * show_notification), kept in the app's own shared preferences file ("medTimer", ProviderFactory2 type 2) beside the
 * default one of the settings (PrefsHolder).
 */
public final class PersistentDataSource {
    public final SharedPreferences value;

    public PersistentDataSource(Context context) {
        this.value = context.getSharedPreferences("medTimer", Context.MODE_PRIVATE);
    }
}
