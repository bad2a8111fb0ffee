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

/**
 * Fields are typed Object because each constructor stores different types in them, and methods
 * cast them back. showNotification only works on an instance from the eight-argument constructor,
 * and setDayStart needs zone to hold a ZoneId.
 */
public final class NotificationScheduler {
    public final Object calendarState;
    public final Object zone;
    public final Object provider;
    public final Object factory;
    public final Object timeSource;
    public Object nextRun;
    public Object currentDate;
    public final Object settings;

    public NotificationScheduler() {
        this.calendarState = pw1.I(false);
        this.zone = new aq2(1f);
        this.provider = pw1.I(false);
        this.factory = new aq2(1f);
        this.timeSource = pw1.I(false);
        long offset = b54.b;
        this.nextRun = pw1.I(new b54(offset));
        this.currentDate = pw1.I(false);
        long color = g60.f;
        this.settings = pw1.I(new g60(color));
    }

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
     * Attributes are read by index from the styled array, so every read must stay above recycle().
     */
    public NotificationScheduler(Context context) {
        TypedArray array = context.obtainStyledAttributes(pw1.S(R.attr.materialCalendarStyle, context,
                i12.class.getCanonicalName()).data, fz2.o);
        this.calendarState = o4.e(context, array.getResourceId(4, 0));
        this.currentDate = o4.e(context, array.getResourceId(2, 0));
        this.zone = o4.e(context, array.getResourceId(3, 0));
        this.provider = o4.e(context, array.getResourceId(5, 0));
        // The paint colour comes from index 7's default colour, so that attribute must resolve to
        // a ColorStateList.
        ColorStateList colors = tx1.y(context, array, 7);
        this.factory = o4.e(context, array.getResourceId(9, 0));
        this.timeSource = o4.e(context, array.getResourceId(8, 0));
        this.nextRun = o4.e(context, array.getResourceId(10, 0));
        this.settings = new Paint();
        ((Paint) this.settings).setColor(colors.getDefaultColor());
        array.recycle();
    }

    public NotificationScheduler(List medicines, List slots, SettingsReader settingsReader, PrefsHolder settings) {
        this.calendarState = settings;
        this.zone = settingsReader.zoneId();
        this.provider = new SliderAnimator(slots);
        int capacity = f02.X(b60.q0(medicines, 10));
        // Never sized below 16 entries.
        Map medicinesById = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        for(Medicine medicine: (List<Medicine>) medicines) {
            Integer id = medicine.id;
            Iterable reminders = medicine.reminders;
            ArrayList activeReminders = new ArrayList<>();
            // Only active reminders are kept in the stored copy.
            for(Object reminder: reminders) {
                if(((Reminder)reminder).active) {
                    activeReminders.add(reminder);
                }
            }
            // The map is keyed by id, so a later medicine with the same id replaces the earlier
            // one but keeps the earlier insertion position.
            medicinesById.put(id, Medicine.copy(medicine, null, 0, false, null, 0, 0.0, 0.0, null, false, null, null, 0.0, activeReminders, false, 0.0, 0.0, 245759));
        }
        this.factory = new LinkedHashMap<>(medicinesById);
        this.timeSource = new NotificationConfig((byte) 7);
        // A placeholder; setDayStart below replaces it.
        this.nextRun = Instant.EPOCH;
        this.currentDate = settingsReader.today();
        this.settings = new ClockProvider(this);
        // Must run after zone is assigned, since setDayStart reads it. It overwrites nextRun and
        // currentDate.
        this.setDayStart(settingsReader.today());
    }

    /**
     * nextRun becomes the start of the day after dayStart in zone, e.g. day D gives the first
     * instant of D+1. atZone moves a time that falls in a clock gap forward.
     */
    public final void setDayStart(LocalDate dayStart) {
        LinkedHashMap timeCache = TimeUtils.cache;
        LocalDate nextDay = dayStart.plusDays(1L);
        ZoneId zoneId = (ZoneId)this.zone;
        Instant instant = nextDay.atStartOfDay().atZone(zoneId).toInstant();
        this.nextRun = instant;
        this.currentDate = dayStart;
    }

    public final int showNotification(ReminderBatchResult result, int notificationId) {
        // -1 asks for a fresh id taken from the stored counter.
        if(notificationId == -1) {
            // Take the next id from the stored counter
            ReminderState reminderState = (ReminderState)this.settings;
            // Locking reminderState keeps the read and increment together for callers that lock
            // the same object. apply() updates the in-memory value at once, so the next reader
            // sees the new count.
            synchronized(reminderState) {
                SharedPreferences preferences = (SharedPreferences)reminderState.cache;
                d1.d();
                // Starts at 0 when nothing is stored. The value after Integer.MAX_VALUE wraps to
                // Integer.MIN_VALUE.
                int storedId = preferences.getInt("notificationId", 0);
                SharedPreferences.Editor editor = ((SharedPreferences)reminderState.cache).edit();
                editor.putInt("notificationId", storedId + 1);
                editor.apply();
                notificationId = storedId;
            }
        }
        // The id is set on the result before a builder is chosen, so the builder sees it.
        result.data.notificationId = notificationId;
        List events = result.events;
        NotificationBuilder builder;
        // Order matters: a single OUT_OF_STOCK event, then a single EXPIRATION_DATE event, then
        // the bigNotifications setting, then the standard builder. Batches with more than one
        // event never use the alert builders.
        if(events.size() == 1 && ((ReminderEventResult)events.get(0)).reminderEvent.reminderType == ReminderType.OUT_OF_STOCK) {
            ReminderState dependencies = ((OutOfStockNotificationFactory)this.timeSource).dependencies;
            MedicineRepository repository = (MedicineRepository)((Provider)dependencies.items).get();
            Context context = ((se1)((p3)dependencies.cache).b).a;
            NotificationManager manager = (NotificationManager)((Provider)dependencies.managerProvider).get();
            PrefsHolder preferences = (PrefsHolder)((tw1)dependencies.settingsProvider).get();
            builder = new AlertNotificationBuilder(repository, context, result, manager, preferences);
        }
        else {
            List sameEvents = result.events;
            if(sameEvents.size() == 1 && ((ReminderEventResult)sameEvents.get(0)).reminderEvent.reminderType == ReminderType.EXPIRATION_DATE) {
                AlertNotificationDependencies dependencies = ((ExpirationDateNotificationFactory)this.nextRun).dependencies;
                MedicineRepository repository = (MedicineRepository)((Provider)dependencies.repositoryProvider).get();
                Context context = ((se1)((p3)dependencies.contextModule).b).a;
                NotificationManager manager = (NotificationManager)((Provider)dependencies.managerProvider).get();
                PrefsHolder preferences = (PrefsHolder)((tw1)dependencies.settingsProvider).get();
                TimeFormatter formatter = (TimeFormatter)((Provider)dependencies.formatterProvider).get();
                builder = new AlertNotificationBuilder(repository, context, result, manager, preferences, formatter);
            }
            else if(((SettingsState)((PrefsHolder)this.currentDate).userPreferences.state.getValue()).bigNotifications) {
                ReminderNotificationDependencies dependencies = ((BigReminderNotificationFactory)this.factory).dependencies;
                MedicineRepository repository = (MedicineRepository)dependencies.repositoryProvider.get();
                Context context = ((se1)dependencies.contextModule.b).a;
                NotificationManager manager = (NotificationManager)dependencies.managerProvider.get();
                NotificationSettings notificationSettings = (NotificationSettings)dependencies.settingsFactory.a;
                PrefsHolder preferences = (PrefsHolder)dependencies.preferencesProvider.get();
                TimeFormatter formatter = (TimeFormatter)dependencies.formatterProvider.get();
                builder = new BigReminderNotificationBuilder(repository, context, result, manager, notificationSettings, preferences, formatter);
            }
            else {
                ReminderNotificationDependencies dependencies = ((ReminderNotificationFactory)this.provider).dependencies;
                MedicineRepository repository = (MedicineRepository)dependencies.repositoryProvider.get();
                Context context = ((se1)dependencies.contextModule.b).a;
                NotificationManager manager = (NotificationManager)dependencies.managerProvider.get();
                NotificationSettings notificationSettings = (NotificationSettings)dependencies.settingsFactory.a;
                PrefsHolder preferences = (PrefsHolder)dependencies.preferencesProvider.get();
                TimeFormatter formatter = (TimeFormatter)dependencies.formatterProvider.get();
                builder = new ReminderNotificationBuilder(Objects.requireNonNull(repository), context, result, Objects.requireNonNull(manager),
                        Objects.requireNonNull(notificationSettings), preferences, Objects.requireNonNull(formatter));
            }
        }
        Notification notification = builder.build();
        ((NotificationManager)this.zone).notify(notificationId, notification);
        AudioController audioController = (AudioController)this.calendarState;
        AudioControllerCompanion lock = AudioController.lock;
        AudioManager audioManager = (AudioManager)audioController.audioManager;
        se0 coroutineScope = (se0)audioController.scope;
        // The previous job is cancelled before a new one is started under the same lock. Nothing
        // is started while active is false.
        synchronized(lock) {
            if(AudioController.active) {
                bl1 job = AudioController.job;
                if(job != null) {
                    job.a(null);
                }
                AudioController.job = tr.c0(coroutineScope, null, new ResumableTask(audioManager, null, (byte) 12), 3);
            }
        }
        Log.d("ReminderDebug", String.format("Show notification nID %d: %s", Arrays.copyOf(new Object[]{notificationId, result}, 2)));
        return notificationId;
    }
}
