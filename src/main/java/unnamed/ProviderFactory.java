/*
 * Builds alarm and reminder objects on demand for a dependency graph: get() picks a branch by
 * kind, pulls each dependency from the four stored providers and returns a newly constructed
 * object. The providers are typed only as Provider, so each branch casts them to the concrete
 * holder it expects, and wrong wiring shows up as a ClassCastException on the first get(), not at
 * construction. The default branch nests another ProviderFactory whose get() must yield an
 * AlarmHolder, which among these branches only kind 0 builds.
 */
package unnamed;

import android.app.AlarmManager;
import android.content.Context;

public final class ProviderFactory implements Provider {
    /**
     * Selects which object get() builds; the stored providers must match the types that branch
     * casts to.
     */
    public final byte kind;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, byte b) {
        this.kind = b;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
    }

    /**
     * This constructor stores its arguments in a different order: the second parameter goes to
     * fourthProvider and the third to secondProvider. Branch code reading fourth therefore gets
     * the provider passed second.
     */
    public ProviderFactory(ComponentHolder componentHolder, Provider provider, Provider provider2, ScheduleSettingsProvider scheduleSettingsProvider, byte b) {
        this.kind = b;
        this.firstProvider = componentHolder;
        this.fourthProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = scheduleSettingsProvider;
    }

    @Override
    public final Object get() {
        byte kind = this.kind;
        Provider fourth = this.fourthProvider;
        Provider third = this.thirdProvider;
        Provider second = this.secondProvider;
        Provider first = this.firstProvider;
        switch (kind) {
            case 0:
                // The context field is read directly from the holder's source. Branch 1 calls
                // first.get() instead.
                Context context = ((ContextHolder) ((ComponentHolder) first).source).context;
                AlarmManager alarmManager = (AlarmManager) fourth.get();
                SettingsReader settingsReader = (SettingsReader) second.get();
                ScheduleSettings scheduleSettings = (ScheduleSettings) ((ScheduleSettingsProvider) third).get();
                return new AlarmHolder(context, alarmManager, settingsReader, scheduleSettings);
            case 1:
                Context context2 = (Context) ((ComponentHolder) first).get();
                ReminderRepository reminderRepository = (ReminderRepository) fourth.get();
                ReminderState reminderState = (ReminderState) ((ReminderStateProvider) second).get();
                ScheduleSettings scheduleSettings2 = (ScheduleSettings) ((ScheduleSettingsProvider) third).get();
                DefaultDispatcher defaultDispatcher = DispatcherDefaults.defaultDispatcher;
                // The shared default dispatcher passes through DateFormat2.checkNotNull before it
                // is handed on.
                DateFormat2.checkNotNull(defaultDispatcher);
                return new ReminderProcessor(context2, reminderRepository, reminderState, scheduleSettings2, defaultDispatcher);
            case 2:
                Context context3 = ((ContextHolder) ((ComponentHolder) first).source).context;
                ReminderState reminderState2 = (ReminderState) ((ReminderStateFactory) second).get();
                // The app scope is taken straight from the InstanceProvider's instance field,
                // without a get() call.
                AppScope appScope = (AppScope) ((InstanceProvider) third).instance;
                PreferenceStore preferenceStore = (PreferenceStore) fourth.get();
                // Unlike branch 1, the dispatcher comes from DispatcherFactory.create on each
                // get(), not from a shared field.
                WorkDispatcher workDispatcher = DispatcherFactory.create();
                return new ReminderWorkHandler(context3, reminderState2, appScope, preferenceStore, workDispatcher);
            // Any kind other than 0, 1 or 2 lands here.
            default:
                AlarmHolder alarmHolder = (AlarmHolder) ((ProviderFactory) first).get();
                ReminderNotificationController reminderNotificationController = (ReminderNotificationController) ((ComponentHolder) second).get();
                ReminderState reminderState3 = (ReminderState) ((ReminderStateProvider) third).get();
                NotificationPreferences notificationPreferences = (NotificationPreferences) fourth.get();
                return new ReminderState(alarmHolder, reminderNotificationController, reminderState3, notificationPreferences);
        }
    }
}
