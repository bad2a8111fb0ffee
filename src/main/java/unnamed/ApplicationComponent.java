package unnamed;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.content.Context;
import android.media.AudioManager;

import androidx.lifecycle.viewmodel.CreationExtras;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.util.HashMap;
import java.util.Map;

import com.torterix.medtimer.feature.reminders.ReminderSchedulerService;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The application's singleton component: the application context module and the providers of the
 * app-wide objects that the injected fragments and view models read. Singletons are kept by
 * LazyProvider; system services are asked for on each get.
 */
public final class ApplicationComponent {
    public final ComponentHolder holder;
    public final Provider notificationManagerProvider;
    public final Provider alarmManagerProvider;
    public final Provider powerManagerProvider;
    public final Provider audioManagerProvider;
    /** The app-wide coroutine scope (supervisor job on the default dispatcher). */
    public final Provider coroutineScopeProvider;

    /** The app's database (ProviderFactory2 type 0). */
    public final Provider databaseProvider;
    /** The default shared preferences (the user's settings) and the app's own "medTimer" file. */
    public final Provider sharedPreferencesProvider;
    public final Provider dataPreferencesProvider;
    /** MainActivity's persistentDataDataSource (ProviderFactory2's default: Factories.create). */
    public final Provider persistentDataSourceProvider;
    /** The settings data source over the default shared preferences. */
    public final Provider prefsHolderProvider;
    public final Provider timeFormatterProvider;
    public final Provider alarmHolderProvider;
    public final Provider medicineRepositoryProvider;
    /** The medicine icons' bitmaps (IconRenderer: the notifications, the medicine list). */
    public final Provider iconRendererProvider;
    public final Provider tagRepositoryProvider;

    // Providers of the scheduling and notification classes, set as those classes come into the
    // build (see notes/needs-di.md).
    public Provider eventSchedulerProvider;
    public Provider eventSourceProvider;
    public Provider reminderRepositoryProvider;
    public Provider eventLogProvider;
    public Provider reminderSchedulerProvider;
    public Provider doseReminderServiceProvider;
    public Provider overviewDayRequestsProvider;
    /** ScheduledReminderEvents: the reminder event of a scheduled reminder (for the notification controller). */
    public final Provider scheduledReminderEventsProvider;
    public InstanceProvider appOptionsActionsFactoryHolder;
    // Scheduling and notifications: the future-reminders simulation, the notification
    // poster, the events of an alarm, the app-level event controller, the alarm's dispatcher, the
    // command bus of ReminderSchedulerService (also TimeChangeReceiver's) and the service itself.
    public final Provider futureRemindersRepositoryProvider;
    public final Provider notificationSchedulerProvider;
    public final Provider reminderEventCreatorProvider;
    public final Provider reminderNotificationControllerProvider;
    public final Provider reminderManagerProvider;
    public final Provider commandBusProvider;
    public final Provider reminderSchedulerServiceProvider;
    /**
     * The app's injected view models by class: each creator is a Function2 (ApplicationComponent,
     * CreationExtras) -> ViewModel, read by ViewModelFactories; filled as the view models come in.
     */
    public final Map<Class<?>, Object> viewModelCreators = new HashMap<>();

    public ApplicationComponent(Context applicationContext) {
        this.holder = new ComponentHolder(new ContextHolder(applicationContext, (byte) 0));
        // The application module's providers (ProviderFactory2 by type): system services on each get,
        // the database and the preferences as singletons.
        this.notificationManagerProvider = new ProviderFactory2(this.holder, (byte) 7);
        this.alarmManagerProvider = new ProviderFactory2(this.holder, (byte) 5);
        this.powerManagerProvider = new ProviderFactory2(this.holder, (byte) 8);
        this.audioManagerProvider = new ProviderFactory2(this.holder, (byte) 6);
        this.coroutineScopeProvider = LazyProvider.of(
                () -> CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getDefault())));
        this.databaseProvider = LazyProvider.of(new ProviderFactory2(this.holder, (byte) 0));
        this.sharedPreferencesProvider = LazyProvider.of(new ProviderFactory2(this.holder, (byte) 1));
        this.dataPreferencesProvider = LazyProvider.of(new ProviderFactory2(this.holder, (byte) 2));
        this.persistentDataSourceProvider = LazyProvider.of(new ProviderFactory2(this.holder, (byte) 9));
        this.prefsHolderProvider = LazyProvider.of(
                () -> new PrefsHolder((SharedPreferences) this.sharedPreferencesProvider.get()));
        this.timeFormatterProvider = LazyProvider.of(
                () -> new TimeFormatter(context(), (PrefsHolder) this.prefsHolderProvider.get()));
        this.alarmHolderProvider = LazyProvider.of(() -> new AlarmHolder(context(),
                (AlarmManager) this.alarmManagerProvider.get(), SettingsReader.SYSTEM, (PrefsHolder) this.prefsHolderProvider.get()));
        this.eventSourceProvider = LazyProvider.of(() -> new EventSource(database()));
        this.eventSchedulerProvider = LazyProvider.of(() -> new EventScheduler(database()));
        this.reminderRepositoryProvider = LazyProvider.of(() -> new ReminderRepository(database()));
        this.medicineRepositoryProvider = LazyProvider.of(() -> new MedicineRepository(database()));
        this.iconRendererProvider = LazyProvider.of(() -> new IconRenderer(context(), (PrefsHolder) this.prefsHolderProvider.get()));
        this.tagRepositoryProvider = LazyProvider.of(() -> new TagRepository(database().tagDao()));
        this.scheduledReminderEventsProvider = LazyProvider.of(() -> new ScheduledReminderEvents((EventScheduler) this.eventSchedulerProvider.get(),
                (ReminderRepository) this.reminderRepositoryProvider.get(), (ReminderRepository) this.reminderRepositoryProvider.get(),
                (PrefsHolder) this.prefsHolderProvider.get()));
        // The day requests (date and time to show) that the manual-dose entry sends to the overview.
        this.overviewDayRequestsProvider = LazyProvider.of(BufferedChannelHolder::new);
        this.eventLogProvider = LazyProvider.of(EventLog::new);
        this.futureRemindersRepositoryProvider = LazyProvider.of(() -> new FutureRemindersRepository(
                (EventSource) this.eventSourceProvider.get(), (EventScheduler) this.eventSchedulerProvider.get(),
                (PrefsHolder) this.prefsHolderProvider.get(), SettingsReader.SYSTEM, (CoroutineScope) this.coroutineScopeProvider.get()));
        this.notificationSchedulerProvider = LazyProvider.of(() -> {
            NotificationParams params = provideNotificationSettings();
            ReminderNotificationDependencies reminderDependencies = new ReminderNotificationDependencies(context(),
                    this.iconRendererProvider, this.notificationManagerProvider, params, this.prefsHolderProvider, this.timeFormatterProvider);
            AlertNotificationDependencies alertDependencies = new AlertNotificationDependencies(context(),
                    this.iconRendererProvider, this.notificationManagerProvider, this.prefsHolderProvider, this.timeFormatterProvider);
            return new NotificationScheduler(
                    new AudioController((AudioManager) this.audioManagerProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get()),
                    (NotificationManager) this.notificationManagerProvider.get(),
                    new ReminderNotificationFactory(reminderDependencies), new BigReminderNotificationFactory(reminderDependencies),
                    new OutOfStockNotificationFactory(alertDependencies), new ExpirationDateNotificationFactory(alertDependencies),
                    (PrefsHolder) this.prefsHolderProvider.get(),
                    // The notification id counter lives in the app's data preferences.
                    new ReminderState(null, null, this.dataPreferencesProvider.get()));
        });
        this.reminderEventCreatorProvider = LazyProvider.of(() -> new ReminderEventCreator((EventSource) this.eventSourceProvider.get(),
                (ReminderRepository) this.reminderRepositoryProvider.get(), (EventScheduler) this.eventSchedulerProvider.get(),
                (TimeFormatter) this.timeFormatterProvider.get(), (PrefsHolder) this.prefsHolderProvider.get()));
        // The controller and DoseReminderService need each other: the controller gets the service's provider.
        this.reminderNotificationControllerProvider = LazyProvider.of(() -> new ReminderNotificationController(
                (EventScheduler) this.eventSchedulerProvider.get(), (EventSource) this.eventSourceProvider.get(),
                (ReminderRepository) this.reminderRepositoryProvider.get(), (EventLog) this.eventLogProvider.get(),
                (ScheduledReminderEvents) this.scheduledReminderEventsProvider.get(), context(), () -> this.doseReminderServiceProvider.get(),
                (CoroutineScope) this.coroutineScopeProvider.get()));
        this.reminderManagerProvider = LazyProvider.of(() -> new ReminderManager(context(),
                (NotificationScheduler) this.notificationSchedulerProvider.get(),
                (ReminderNotificationController) this.reminderNotificationControllerProvider.get(),
                (AlarmHolder) this.alarmHolderProvider.get(), (ReminderEventCreator) this.reminderEventCreatorProvider.get(),
                (ReminderRepository) this.reminderRepositoryProvider.get(), (PrefsHolder) this.prefsHolderProvider.get()));
        this.reminderSchedulerProvider = LazyProvider.of(() -> new ReminderScheduler((AlarmHolder) this.alarmHolderProvider.get(),
                (ReminderManager) this.reminderManagerProvider.get(), (EventSource) this.eventSourceProvider.get(),
                (EventScheduler) this.eventSchedulerProvider.get(), SettingsReader.SYSTEM, (PrefsHolder) this.prefsHolderProvider.get(),
                (FutureRemindersRepository) this.futureRemindersRepositoryProvider.get()));
        this.commandBusProvider = LazyProvider.of(() -> new CommandBus((Function1) continuation ->
                ((ReminderScheduler) this.reminderSchedulerProvider.get()).scheduleNextReminders((Continuation) continuation)));
        this.reminderSchedulerServiceProvider = LazyProvider.of(() -> new ReminderSchedulerService(
                (MedicineRepository) this.medicineRepositoryProvider.get(), (CommandBus) this.commandBusProvider.get(),
                (CoroutineScope) this.coroutineScopeProvider.get(),
                (FutureRemindersRepository) this.futureRemindersRepositoryProvider.get(), context()));
        this.doseReminderServiceProvider = LazyProvider.of(() -> {
            ReminderNotificationController controller = (ReminderNotificationController) this.reminderNotificationControllerProvider.get();
            AlarmHolder alarmHolder = (AlarmHolder) this.alarmHolderProvider.get();
            return new DoseReminderService(controller, new ReminderState(alarmHolder, controller),
                    (PrefsHolder) this.prefsHolderProvider.get(), (ReminderManager) this.reminderManagerProvider.get(),
                    (ReminderScheduler) this.reminderSchedulerProvider.get(),
                    new ReminderSync((ReminderEventCreator) this.reminderEventCreatorProvider.get()),
                    new DoseEstimator(controller), alarmHolder);
        });
        this.viewModelCreators.put(Emitter.class, (Function2) (app, extras) -> new Emitter(database().reminderEventDao(), (PrefsHolder) this.prefsHolderProvider.get()));
        // ShowMedicineDialog's view model: the reminder of its "reminder_id" argument and its medicine.
        this.viewModelCreators.put(ReminderViewModel.class, (Function2) (app, extras) -> new ReminderViewModel(
                androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle((CreationExtras) extras),
                (EventSource) this.eventSourceProvider.get(), (ReminderRepository) this.reminderRepositoryProvider.get(),
                new ResourceProvider(context()), (PrefsHolder) this.prefsHolderProvider.get(), Dispatchers.getIO()));
        this.viewModelCreators.put(StatisticsViewModel.class, (Function2) (app, extras) -> new StatisticsViewModel(new StatisticsRepository(database()),
                new StatisticsSource((TimeFormatter) this.timeFormatterProvider.get()), ((PrefsHolder) this.prefsHolderProvider.get()).preferences));
        this.viewModelCreators.put(ReminderTableViewModel.class, (Function2) (app, extras) -> new ReminderTableViewModel(new StatisticsRepository(database()),
                (TimeFormatter) this.timeFormatterProvider.get(), context()));
        // Backup / export: the export view model and the app bar's options actions.
        this.viewModelCreators.put(ExportController.class, (Function2) (app, extras) -> new ExportController(provideBidiContext(),
                (EventSource) this.eventSourceProvider.get(), (EventScheduler) this.eventSchedulerProvider.get(),
                (TagRepository) this.tagRepositoryProvider.get(), (MedicineRepository) this.medicineRepositoryProvider.get(),
                java.time.Clock.systemDefaultZone(), (EventLog) this.eventLogProvider.get(),
                (DoseReminderService) this.doseReminderServiceProvider.get(), (CoroutineScope) this.coroutineScopeProvider.get()));
        this.appOptionsActionsFactoryHolder = new InstanceProvider(new AppOptionsActionsFactory(new AlarmHandler(),
                (PrefsHolder) this.prefsHolderProvider.get(), new MedicationsStore(),
                (DoseReminderService) this.doseReminderServiceProvider.get(), new ReminderWorkWrapper(), new WorkManagerWrapper()));
        this.viewModelCreators.put(CalendarEventsViewModel.class, (Function2) (app, extras) -> calendarViewModel((CreationExtras) extras));
        // The medicine list.
        // Assisted: the fragment's creation callback (MedicinesFragmentLambda kind 1) builds it from these providers.
        this.viewModelCreators.put(MedicinesViewModel.class, (Function2) (app, extras) -> ((Function1) ((CreationExtras) extras)
                .get(ViewModelFactories.CREATION_CALLBACK_KEY)).invoke(new UpdateState(new ProviderHolder(new InstanceProvider(database()),
                new InstanceProvider(this.iconRendererProvider.get()),
                new InstanceProvider(new ReminderContext(context(), (TimeFormatter) this.timeFormatterProvider.get())),
                new InstanceProvider(new MedicineFilter())))));
        // The manual dose entry of the overview.
        this.viewModelCreators.put(IntakeEditViewModel.class, (Function2) (app, extras) -> new IntakeEditViewModel(
                (EventSource) this.eventSourceProvider.get(), (EventScheduler) this.eventSchedulerProvider.get(),
                (ReminderRepository) this.reminderRepositoryProvider.get(), (PrefsHolder) this.prefsHolderProvider.get(),
                (DoseReminderService) this.doseReminderServiceProvider.get(), java.time.Clock.systemDefaultZone()));
        // The edit medicine screen: its medicine is the fragment's argument medicineId.
        this.viewModelCreators.put(DoseRefresher.class, (Function2) (app, extras) -> new DoseRefresher(
                androidx.lifecycle.SavedStateHandleSupport.createSavedStateHandle((CreationExtras) extras),
                (EventSource) this.eventSourceProvider.get(), (ReminderRepository) this.reminderRepositoryProvider.get(),
                (TagRepository) this.tagRepositoryProvider.get(), (TagRepository) this.tagRepositoryProvider.get(),
                (EventScheduler) this.eventSchedulerProvider.get(), java.time.Clock.systemDefaultZone(), context(),
                (CoroutineScope) this.coroutineScopeProvider.get()));
    }

    /**
     * The calendar's view model: the events of all medicines, or of the medicine that the
     * fragment's arguments name ("medicineId", the per-medicine calendar).
     */
    private CalendarEventsViewModel calendarViewModel(CreationExtras extras) {
        PrefsHolder prefs = (PrefsHolder) this.prefsHolderProvider.get();
        TimeFormatter timeFormatter = (TimeFormatter) this.timeFormatterProvider.get();
        CalendarDaySummary summary = new CalendarDaySummary(new EventTextFormatter(context(), timeFormatter, prefs), new EventStateProvider(), context());
        android.os.Bundle arguments = extras == null ? null : extras.get(androidx.lifecycle.SavedStateHandleSupport.DEFAULT_ARGS_KEY);
        // The future doses through the end of next month (the calendar's last month).
        FutureRemindersRepository future = (FutureRemindersRepository) this.futureRemindersRepositoryProvider.get();
        future.queueSimulation(java.time.YearMonth.now().plusMonths(1).atEndOfMonth());
        if (arguments != null && arguments.containsKey("medicineId")) {
            int medicineId = arguments.getInt("medicineId");
            MedicineViewModel medicine = new MedicineViewModel(new MedicineEventsRepository(database()),
                    MedicineViewModel.medicineState(database(), medicineId));
            return new CalendarEventsViewModel(prefs, summary, medicine.events(), MedicineViewModel.dosesOf(future.getStatusFlow(), medicineId));
        }
        return new CalendarEventsViewModel(prefs, summary, new StatisticsRepository(database()).events(), future.getStatusFlow());
    }

    /** The application context (what Hilt's application-context module provides). */
    public Context provideBidiContext() {
        return context();
    }

    /** The context and settings that notifications are built from (the notification settings screen's too). */
    public NotificationParams provideNotificationSettings() {
        return new NotificationParams(context(), (PrefsHolder) this.prefsHolderProvider.get());
    }

    private MedicineRoomDatabase database() {
        return (MedicineRoomDatabase) this.databaseProvider.get();
    }

    private Context context() {
        return (Context) this.holder.get();
    }
}
