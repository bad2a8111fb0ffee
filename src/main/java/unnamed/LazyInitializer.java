package unnamed;

import androidx.fragment.app.Fragment;
import com.torterix.medtimer.database.MedicineRoomDatabase;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.Dispatchers;

/**
 * Kind 0: AppOptionsActions's view model, the BackupManager of its host fragment (the backup and
 * restore dialogs run on it): the app's database, settings and medicines from the application
 * component, the document picker as its launcher; no folder launcher for automatic backups.
 */
public final class LazyInitializer implements Function0<Object> {
    public final AppOptionsActions actions;
    public final byte kind;

    public LazyInitializer(AppOptionsActions actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        Fragment host = actions.host;
        ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) host.requireContext().getApplicationContext()).generatedComponent();
        MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
        return new BackupManager(host.requireContext(), host, actions.documentPicker, actions.documentCreator, host.getParentFragmentManager(),
                (PrefsHolder) app.prefsHolderProvider.get(), (MedicineRepository) app.medicineRepositoryProvider.get(),
                new BackupRepository(db.medicineDao(), db.reminderDao(), db.reminderEventDao(), db.tagDao(), db),
                Dispatchers.getIO(), Dispatchers.getMain());
    }
}
