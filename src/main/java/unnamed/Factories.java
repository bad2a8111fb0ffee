package unnamed;

import android.content.Context;

/**
 * The application module's provider that ProviderFactory2 runs for its other types: the app's own
 * data beside the settings (MainActivity's persistentDataDataSource).
 */
public final class Factories {
    private Factories() {
    }

    public static PersistentDataSource create(Context context) {
        return new PersistentDataSource(context);
    }
}
