/*
 * Fills a BaseDataPreferenceFragment's dependencies by hand from the application component reached
 * through the fragment's generated component. It then returns that component so the caller can
 * take further dependencies from it.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import kotlinx.coroutines.Dispatchers;
import unnamed.ApplicationComponent;
import unnamed.BaseDataPreferenceFragment;
import unnamed.DataStoreProviders;
import unnamed.FragmentComponent;
import unnamed.GeneratedComponentManager;
import unnamed.ReminderDataStoreFactory;

/**
 * What Hilt injects into the advanced reminder screens: the dispatchers, the reminder data store
 * factory (primaryDependency) and the reminders (secondaryDependency).
 */
final class ReminderScreenInjector {
    /**
     * Not instantiable; only the static inject is used.
     */
    private ReminderScreenInjector() {
    }

    static ApplicationComponent inject(BaseDataPreferenceFragment fragment) {
        // The cast needs the fragment's generated component to be a FragmentComponent.
        ApplicationComponent app = ((FragmentComponent) new GeneratedComponentManager(fragment).generatedComponent()).app;
        fragment.setIoDispatcher(Dispatchers.getIO());
        fragment.setDefaultDispatcher(Dispatchers.getDefault());
        // Each call builds a new factory.
        fragment.primaryDependency = new ReminderDataStoreFactory(new DataStoreProviders(app));
        fragment.secondaryDependency = app.reminderRepositoryProvider.get();
        return app;
    }
}
