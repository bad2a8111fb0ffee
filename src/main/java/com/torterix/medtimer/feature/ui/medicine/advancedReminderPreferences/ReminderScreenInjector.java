package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import androidx.fragment.app.Fragment;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.ApplicationComponent;
import unnamed.BaseDataPreferenceFragment;
import unnamed.DataStoreProviders;
import unnamed.FragmentComponent;
import unnamed.GeneratedComponentManager;
import unnamed.ReminderDataStoreFactory;
import unnamed.ReminderRepository;
import unnamed.ScreenDependencies;
import unnamed.ScreenStore;

/**
 * What Hilt injects into the advanced reminder screens: the dispatchers, the reminder data store
 * factory (primaryDependency) and the reminders (secondaryDependency).
 */
final class ReminderScreenInjector {
    private ReminderScreenInjector() {
    }

    static ApplicationComponent inject(BaseDataPreferenceFragment fragment) {
        ApplicationComponent app = ((FragmentComponent) new GeneratedComponentManager(fragment).generatedComponent()).app;
        fragment.setIoDispatcher(Dispatchers.getIO());
        fragment.setDefaultDispatcher(Dispatchers.getDefault());
        fragment.primaryDependency = new ReminderDataStoreFactory(new DataStoreProviders(app));
        fragment.secondaryDependency = app.reminderRepositoryProvider.get();
        return app;
    }

    /** The screen's menu dependencies, made on first use (after attach). */
    static Lazy screenDependencies(Fragment fragment) {
        return LazyKt.lazy(() -> {
            ApplicationComponent app = ((FragmentComponent) new GeneratedComponentManager(fragment).generatedComponent()).app;
            return new ScreenDependencies(fragment, new ScreenStore((MedicineRoomDatabase) app.databaseProvider.get()),
                    (ReminderRepository) app.reminderRepositoryProvider.get(), (CoroutineScope) app.coroutineScopeProvider.get(),
                    Dispatchers.getIO(), Dispatchers.getMain());
        });
    }
}
