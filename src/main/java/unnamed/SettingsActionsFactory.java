package unnamed;

import androidx.fragment.app.Fragment;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * The factory of a reminder settings screen's actions (its ScreenDependencies: the menu's duplicate
 * / delete, the linked reminder's store), which Hilt injects into the advanced and stock reminder
 * settings; their lazy screenDependencies run it (DeferredAction kinds 0 and 1).
 */
public final class SettingsActionsFactory {
    private final ApplicationComponent app;

    public SettingsActionsFactory(ApplicationComponent app) {
        this.app = app;
    }

    public ScreenDependencies create(Fragment fragment) {
        return new ScreenDependencies(fragment, new ScreenStore((MedicineRoomDatabase) app.databaseProvider.get()),
                (ReminderRepository) app.reminderRepositoryProvider.get(), (CoroutineScope) app.coroutineScopeProvider.get(),
                Dispatchers.getIO(), Dispatchers.getMain());
    }
}
