/*
 * Holds eight untyped fields that four constructors fill with different kinds of objects: Compose
 * state holders, the services for posting reminder notifications, Material calendar item styles
 * plus a Paint, or a per-day reminder model built from medicines. The methods cast fields back to
 * the types one particular constructor stores. setDayStart reads zone as a ZoneId and rewrites
 * nextRun and currentDate, as the medicines constructor arranges. showNotification expects the
 * eight-service constructor. It picks a notification id, chooses one of four builders from the
 * batch's events and settings, posts the result, and may restart a sound job on AudioController.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.media.AudioManager;
import android.util.Log;

import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;
import com.torterix.medtimer.R;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlin.coroutines.EmptyCoroutineContext;

public final class NotificationScheduler {
    /**
     * Field names follow no single constructor, so read each field's meaning from the constructor
     * that built the instance. For example, zone holds a NotificationManager in the service
     * constructor but is cast to ZoneId by setDayStart.
     */
    public final Object calendarState;
    public final Object zone;
    public final Object provider;
    public final Object factory;
    public final Object timeSource;
    /**
     * nextRun and currentDate are not final because setDayStart overwrites them after
     * construction.
     */
    public Object nextRun;
    public Object currentDate;
    public final Object settings;

    /**
     * Fills every field with a Compose state holder. Four boolean states start false, two float
     * states start at 1f, nextRun starts at the zero offset, and settings starts at the
     * unspecified color.
     */
    public NotificationScheduler() {
        this.calendarState = ComposeStates.of(false);
        this.zone = ComposeStates.floatOf(1f);
        this.provider = ComposeStates.of(false);
        this.factory = ComposeStates.floatOf(1f);
        this.timeSource = ComposeStates.of(false);
        Object offset = ComposeStates.zeroOffset();
        this.nextRun = ComposeStates.of(offset);
        this.currentDate = ComposeStates.of(false);
        Object color = ComposeStates.unspecifiedColor();
        this.settings = ComposeStates.of(color);
    }

    /**
     * Assigns each argument to a field by position. calendarState gets the AudioController, zone
     * the NotificationManager, and provider, factory, timeSource and nextRun the four notification
     * factories. currentDate gets the PrefsHolder read for bigNotifications, and settings the
     * ReminderState holding the id counter.
     */
    public NotificationScheduler(AudioController startDateInfo, NotificationManager notificationManager, ReminderNotificationFactory notificationHelperFactory, BigReminderNotificationFactory recalculateWorkUseCase, OutOfStockNotificationFactory timeTickNotificationHelperFactory, ExpirationDateNotificationFactory notificationHelperParameter, PrefsHolder shortcutHelperParametersIfPresent, ReminderState nextReminderNotifierParameters) {
        this.calendarState = startDateInfo;
        this.zone = notificationManager;
        this.provider = notificationHelperFactory;
        this.factory = recalculateWorkUseCase;
        this.timeSource = timeTickNotificationHelperFactory;
        this.nextRun = notificationHelperParameter;
        this.currentDate = shortcutHelperParametersIfPresent;
        this.settings = nextReminderNotifierParameters;
    }

    /**
     * Resolves the theme's materialCalendarStyle (resolveTypedValueOrThrow throws if it is
     * absent), then builds one CalendarItemStyles per styleable index of MaterialCalendar.
     */
    public NotificationScheduler(Context context) {
        TypedArray array = context.obtainStyledAttributes(MaterialAttributes.resolveTypedValueOrThrow(context, R.attr.materialCalendarStyle,
                MaterialCalendar.class.getCanonicalName()).data, com.google.android.material.R.styleable.MaterialCalendar);
        this.calendarState = CalendarItemStyles.create(context, array.getResourceId(4, 0));
        this.currentDate = CalendarItemStyles.create(context, array.getResourceId(2, 0));
        this.zone = CalendarItemStyles.create(context, array.getResourceId(3, 0));
        this.provider = CalendarItemStyles.create(context, array.getResourceId(5, 0));
        // This ColorStateList supplies only its default color, which is applied to the Paint
        // stored in settings below.
        ColorStateList colors = MaterialResources.getColorStateList(context, array, 7);
        this.factory = CalendarItemStyles.create(context, array.getResourceId(9, 0));
        this.timeSource = CalendarItemStyles.create(context, array.getResourceId(8, 0));
        this.nextRun = CalendarItemStyles.create(context, array.getResourceId(10, 0));
        this.settings = new Paint();
        ((Paint) this.settings).setColor(colors.getDefaultColor());
        // Recycled only after every read, including the color list, because a TypedArray must not
        // be read after recycle.
        array.recycle();
    }

    /**
     * Builds the per-day reminder model. It keeps the PrefsHolder and the zone, wraps slots in a
     * SliderAnimator, and indexes medicines by id with only their active reminders.
     */
    public NotificationScheduler(List medicines, List slots, SettingsReader settingsReader, PrefsHolder settings) {
        this.calendarState = settings;
        this.zone = settingsReader.zone();
        this.provider = new SliderAnimator(slots);
        // collectionSizeOrDefault uses the list's size (10 if the size is not known), mapCapacity
        // turns that size into a capacity, and any capacity below 16 is raised to 16.
        int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(medicines, 10));
        Map medicinesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        // If two medicines share an id, the later one replaces the value but keeps the earlier
        // key's position in the LinkedHashMap order.
        for(FullMedicine medicine: (List<FullMedicine>) medicines) {
            Integer id = medicine.medicine.medicineId;
            Iterable reminders = medicine.reminders;
            // A new FullMedicine is built, so the input's reminder list is not modified. A
            // medicine with no active reminder still gets an entry with an empty list.
            ArrayList activeReminders = new ArrayList<>();
            for(Object reminder: reminders) {
                if(((Reminder)reminder).active) {
                    activeReminders.add(reminder);
                }
            }
            medicinesById.put(id, new FullMedicine(medicine.medicine, activeReminders, medicine.tags));
        }
        this.factory = new LinkedHashMap<>(medicinesById);
        this.timeSource = new NotificationConfig((byte) 7);
        // EPOCH is only a starting value, because setDayStart below replaces nextRun before the
        // constructor returns.
        this.nextRun = Instant.EPOCH;
        this.currentDate = settingsReader.today();
        this.settings = new ClockProvider(this);
        // Must come after zone is assigned, since setDayStart reads it to compute nextRun.
        this.setDayStart(settingsReader.today());
    }

    /**
     * Sets currentDate to dayStart and nextRun to the first instant of the following local day in
     * zone. In a zone two hours ahead of UTC, that instant is 22:00 UTC on dayStart. If local
     * midnight falls in a daylight-saving gap, atZone moves it forward by the gap's length.
     */
    public final void setDayStart(LocalDate dayStart) {
        LocalDate nextDay = dayStart.plusDays(1L);
        ZoneId zoneId = (ZoneId)this.zone;
        Instant instant = nextDay.atStartOfDay().atZone(zoneId).toInstant();
        this.nextRun = instant;
        this.currentDate = dayStart;
    }

    /**
     * Posts one batch as a notification and returns the id used. Passing -1 asks for a new id from
     * the stored counter.
     */
    public final int showNotification(ReminderBatchResult result, int notificationId) {
        if(notificationId == -1) {
            // Take the next id from the stored counter
            ReminderState reminderState = (ReminderState)this.settings;
            // Reading and incrementing under the ReminderState lock keeps two callers in this
            // process from getting the same id.
            synchronized(reminderState) {
                SharedPreferences preferences = (SharedPreferences)reminderState.cache;
                // A missing counter reads as 0, so the first new id is 0 and the stored value
                // becomes 1.
                int storedId = preferences.getInt("notificationId", 0);
                SharedPreferences.Editor editor = ((SharedPreferences)reminderState.cache).edit();
                editor.putInt("notificationId", storedId + 1);
                // apply updates the in-memory preferences at once, so the next read under the lock
                // sees the increment before the disk write finishes.
                editor.apply();
                notificationId = storedId;
            }
        }
        // The chosen id is stored on the batch data before any builder receives result.
        result.data.notificationId = notificationId;
        List events = result.events;
        ReminderNotification builder;
        // Only a batch of exactly one out-of-stock event uses the alert builder from the factory
        // in timeSource. A batch of two such events falls through to the reminder builders below.
        if(events.size() == 1 && ((DoseEntry)events.get(0)).event.reminderType == ReminderType.OUT_OF_STOCK) {
            AlertNotificationDependencies dependencies = ((OutOfStockNotificationFactory)this.timeSource).dependencies;
            IconRenderer repository = (IconRenderer)((Provider)dependencies.repositoryProvider).get();
            Context context = dependencies.context;
            NotificationManager manager = (NotificationManager)((Provider)dependencies.managerProvider).get();
            PrefsHolder preferences = (PrefsHolder)((Provider)dependencies.settingsProvider).get();
            builder = new AlertNotificationBuilder(repository, context, result, manager, preferences);
        }
        else {
            List sameEvents = result.events;
            // Exactly one expiration-date event uses the alert builder from the factory in
            // nextRun, which also receives a TimeFormatter.
            if(sameEvents.size() == 1 && ((DoseEntry)sameEvents.get(0)).event.reminderType == ReminderType.EXPIRATION_DATE) {
                AlertNotificationDependencies dependencies = ((ExpirationDateNotificationFactory)this.nextRun).dependencies;
                IconRenderer repository = (IconRenderer)((Provider)dependencies.repositoryProvider).get();
                Context context = dependencies.context;
                NotificationManager manager = (NotificationManager)((Provider)dependencies.managerProvider).get();
                PrefsHolder preferences = (PrefsHolder)((Provider)dependencies.settingsProvider).get();
                TimeFormatter formatter = (TimeFormatter)((Provider)dependencies.formatterProvider).get();
                builder = new AlertNotificationBuilder(repository, context, result, manager, preferences, formatter);
            }
            else if(((SettingsState)((PrefsHolder)this.currentDate).state.getValue()).bigNotifications) {
                ReminderNotificationDependencies dependencies = ((BigReminderNotificationFactory)this.factory).dependencies;
                IconRenderer repository = (IconRenderer)dependencies.repositoryProvider.get();
                Context context = dependencies.context;
                NotificationManager manager = (NotificationManager)dependencies.managerProvider.get();
                NotificationParams notificationSettings = dependencies.params;
                PrefsHolder preferences = (PrefsHolder)dependencies.preferencesProvider.get();
                TimeFormatter formatter = (TimeFormatter)dependencies.formatterProvider.get();
                builder = new RemoteNotificationBuilder(repository, context, result, manager, notificationSettings, preferences, formatter);
            }
            else {
                ReminderNotificationDependencies dependencies = ((ReminderNotificationFactory)this.provider).dependencies;
                IconRenderer repository = (IconRenderer)dependencies.repositoryProvider.get();
                Context context = dependencies.context;
                NotificationManager manager = (NotificationManager)dependencies.managerProvider.get();
                NotificationParams notificationSettings = dependencies.params;
                PrefsHolder preferences = (PrefsHolder)dependencies.preferencesProvider.get();
                TimeFormatter formatter = (TimeFormatter)dependencies.formatterProvider.get();
                // requireNonNull throws a NullPointerException here if the repository, manager,
                // params or formatter is null.
                builder = new NotificationHelper(Objects.requireNonNull(repository), context, result, Objects.requireNonNull(manager),
                        Objects.requireNonNull(notificationSettings), preferences, Objects.requireNonNull(formatter));
            }
        }
        // The following notify call replaces any notification already shown under the same id.
        Notification notification = builder.build();
        ((NotificationManager)this.zone).notify(notificationId, notification);
        // After posting, if AudioController.active is set, any running sound job is cancelled and
        // a new ResumableTask is launched on the controller's scope. Doing the check and the swap
        // under AudioController.lock keeps concurrent calls here from both leaving a job running.
        AudioController audioController = (AudioController)this.calendarState;
        Object lock = AudioController.lock;
        AudioManager audioManager = (AudioManager)audioController.audioManager;
        CoroutineScope coroutineScope = (CoroutineScope)audioController.scope;
        synchronized(lock) {
            if(AudioController.active) {
                Job job = AudioController.job;
                if(job != null) {
                    job.cancel(null);
                }
                AudioController.job = BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResumableTask(audioManager, null, (byte) 12));
            }
        }
        // Arrays.copyOf only copies the two-element argument array. The log line pairs the id with
        // the batch's string form.
        Log.d("ReminderDebug", String.format("Show notification nID %d: %s", Arrays.copyOf(new Object[]{notificationId, result}, 2)));
        return notificationId;
    }
}
