package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Assisted factory of AppOptionsActions (the app bar's backup, export and help actions): the
 * fragment is given at creation, the rest comes from the application component.
 */
public final class AppOptionsActionsFactory {
    public final AlarmHandler alarmHandler;
    public final PrefsHolder dataStore;
    public final MedicationsStore medicationsStore;
    public final DoseReminderService statusNotificationHandler;
    public final ReminderWorkWrapper workManagerReminderWrapper;
    public final WorkManagerWrapper workManagerWrapperV2;

    public AppOptionsActionsFactory(AlarmHandler alarmHandler, PrefsHolder dataStore, MedicationsStore medicationsStore,
            DoseReminderService statusNotificationHandler, ReminderWorkWrapper workManagerReminderWrapper,
            WorkManagerWrapper workManagerWrapperV2) {
        this.alarmHandler = alarmHandler;
        this.dataStore = dataStore;
        this.medicationsStore = medicationsStore;
        this.statusNotificationHandler = statusNotificationHandler;
        this.workManagerReminderWrapper = workManagerReminderWrapper;
        this.workManagerWrapperV2 = workManagerWrapperV2;
    }

    /** Must be called before the fragment is started (AppOptionsActions registers its launchers). */
    public final AppOptionsActions create(Fragment fragment) {
        return new AppOptionsActions(fragment, this.alarmHandler, this.dataStore, this.medicationsStore,
                this.statusNotificationHandler, this.workManagerReminderWrapper, this.workManagerWrapperV2);
    }
}
