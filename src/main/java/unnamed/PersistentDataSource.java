package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * MainActivity's persistentDataDataSource: the app's own flags that are no user settings (such as
 * show_notification), kept in their own shared preferences file ("medtimer.data") beside the
 * default one of the settings (PrefsHolder).
 */
public final class PersistentDataSource {
    public final SharedPreferences value;

    public PersistentDataSource(Context context) {
        this.value = context.getSharedPreferences("medtimer.data", Context.MODE_PRIVATE);
    }
}
