/*
 * Checks reminder selection against a fixed UTC clock at 07:00 by running a chain of steps.
 * EventSource loads the medicines with their reminders, EventScheduler loads their events,
 * ReminderSelector picks the due reminders, ScheduledReminder.buildSchedule folds them into a
 * batch and AlarmHolder sets the alarm. The first two tests store their data in a Room database
 * and read it back through EventSource. The weekend test uses only preferences, and the interval
 * test builds its medicine and raised event in memory. Outcomes are asserted as exact instants,
 * and alarms as the shadow AlarmManager's next trigger time.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class ReminderSelectorTest {
  /**
   * Runs a suspend function from Java: runBlocking on the IO dispatcher passes its Continuation to
   * call, and the test thread blocks until the coroutine returns a result, which callers cast to
   * the type they expect.
   */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  /**
   * Fixed clock for every selector and alarm in this class: UTC, at 07:00 on the test day, so
   * reminders at 08:00 or 10:00 that day are still ahead.
   */
  private static final SettingsReader CLOCK = new SettingsReader() {
    public ZoneId zone() { return ZoneOffset.UTC; }
    public Instant now() { return Instant.parse("2030-01-02T07:00:00Z"); }
    public LocalDate today() { return LocalDate.of(2030, 1, 2); }
  };

  @Test
  public void theNextTimeOfATimeBasedReminderGetsAnAlarmAndMovesOnOnceRaised() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    AppScheduling.stop(context);
    MedicineRoomDatabase db = Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
    // Inserts the medicine in a write transaction (performSuspending with read-only false and
    // transaction true) and narrows the returned row id to the int the Reminder takes.
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    // The third argument, 480, equals 08:00 counted in minutes after midnight, the time asserted
    // for the batch below.
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    // ReminderWriter runs in the same kind of write transaction and returns the new ids as a list;
    // the first element is this reminder's id, later compared with the batch's reminderIds.
    int reminderId = ((Long) ((List<?>) await(c -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c))).get(0)).intValue();
    PrefsHolder prefs = new PrefsHolder(context);
    EventSource source = new EventSource(db);
    EventScheduler eventScheduler = new EventScheduler(db);
    AlarmManager alarmManager = context.getSystemService(AlarmManager.class);
    // Set before AlarmHolder is created and used, so the shadow AlarmManager reports that exact
    // alarms may be scheduled.
    ShadowAlarmManager.setCanScheduleExactAlarms(true);
    AlarmHolder alarms = new AlarmHolder(context, alarmManager, CLOCK, prefs);

    // No events are stored yet, so the selection sees only the reminder itself; the batch's time
    // and ids are what scheduleNext turns into an alarm.
    List<FullMedicine> candidates = (List<FullMedicine>) await(c -> source.load((Continuation) c));
    List<ReminderEvent> events = (List<ReminderEvent>) await(c -> eventScheduler.eventsFor(candidates, (Continuation) c));
    ReminderBatch batch = ScheduledReminder.buildSchedule(new ReminderSelector(CLOCK, prefs).selectReminders(candidates, events));
    alarms.scheduleNext(batch);

    Instant today8 = Instant.parse("2030-01-02T08:00:00Z");
    assertEquals(today8, batch.time);
    assertEquals(Arrays.asList(reminderId), batch.reminderIds);
    // The shadow's next alarm fires at the batch time, compared in epoch milliseconds.
    assertEquals(today8.toEpochMilli(), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());

    // The alarm raises the reminder's event; the next alarm is the next day's.
    ReminderEventCreator creator = new ReminderEventCreator(source, new ReminderRepository(db), eventScheduler,
        new TimeFormatter(context, prefs), prefs);
    // The clock stays at 07:00, so the move to the next day asserted below comes from the event
    // createEvents stored, not from time passing.
    await(c -> creator.createEvents(batch, (Continuation) c));
    List<ReminderEvent> raised = (List<ReminderEvent>) await(c -> eventScheduler.eventsFor(candidates, (Continuation) c));
    ReminderBatch next = ScheduledReminder.buildSchedule(new ReminderSelector(CLOCK, prefs).selectReminders(candidates, raised));
    alarms.scheduleNext(next);

    assertEquals(Instant.parse("2030-01-03T08:00:00Z"), next.time);
    assertEquals(next.time.toEpochMilli(), shadowOf(alarmManager).peekNextScheduledAlarm().getTriggerAtMs());
    db.close();
  }

  @Test
  public void aDailyOutOfStockReminderIsDueTodayWhileTheStockIsAtItsThreshold() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    MedicineRoomDatabase db = Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 1.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    // Differs from the first test's data in one amount each (1.0 and 2.0 in place of 20.0 and
    // 0.0), in the DAILY out-of-stock type, and in the time 600, which is 10:00 in minutes after
    // midnight.
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 600, 0L, 1, 0, "",
        0L, "1", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 2.0, OutOfStockReminderType.DAILY, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    await(c -> DBUtil.performSuspending(db, false, true, new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c));
    List<FullMedicine> candidates = (List<FullMedicine>) await(c -> new EventSource(db).load((Continuation) c));

    // An empty event list means nothing has been raised, so the selection rests on the stored
    // medicine and reminder alone.
    List<ScheduledReminder> selected = new ReminderSelector(CLOCK, new PrefsHolder(context)).selectReminders(candidates, new ArrayList<>());

    // Exactly one entry is due, and it is the out-of-stock kind, at 10:00 on the clock's day.
    assertEquals(1, selected.size());
    assertEquals(ReminderType.OUT_OF_STOCK, selected.get(0).reminder.getType());
    assertEquals(Instant.parse("2030-01-02T10:00:00Z"), selected.get(0).instant);
    db.close();
  }

  @Test
  public void weekendModeMovesAMorningReminderOnAWeekendDayToTheWeekendTime() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // 2030-01-02 is a Wednesday, made a weekend day here.
    androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("weekend_mode", true)
        .putStringSet("weekend_days", new java.util.HashSet<>(Arrays.asList("3"))).putInt("weekend_time", 600).commit();
    // commit() writes synchronously, so the weekend mode, day and time (600) are stored before
    // PrefsHolder is created from the same context.
    PrefsHolder prefs = new PrefsHolder(context);
    ReminderSelector selector = new ReminderSelector(CLOCK, prefs);

    // 08:00 on the weekend day is earlier than the weekend time of 10:00 and moves to it. 11:00 is
    // later and stays. The next day is not a weekend day and keeps 08:00.
    assertEquals(Instant.parse("2030-01-02T10:00:00Z"), selector.weekendTime(Instant.parse("2030-01-02T08:00:00Z")));
    assertEquals(Instant.parse("2030-01-02T11:00:00Z"), selector.weekendTime(Instant.parse("2030-01-02T11:00:00Z")));
    assertEquals(Instant.parse("2030-01-03T08:00:00Z"), selector.weekendTime(Instant.parse("2030-01-03T08:00:00Z")));
  }

  @Test
  public void aWindowedIntervalReminderPastItsWindowIsDueAtTheNextDaysStart() {
    // Every 3 hours from 08:00 to 22:00, last raised at 20:00: 23:00 is past the window, so the next day's 08:00.
    Reminder reminder = new Reminder(7, 1, 180, 0L, 1, 0, "", 0L, "1", Arrays.asList(true, true, true, true, true, true, true),
        true, 0L, 0L, 0, 0, Instant.parse("2030-01-01T08:00:00Z").getEpochSecond(), false, false, false, 480, 1320, true, 0.0,
        OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT);
    // Built in memory and never stored: the selector works on these objects directly, so this test
    // opens no database.
    FullMedicine medicine = new FullMedicine(new Medicine("Aspirin", 7, 0, false, 4, 0, 20.0, Arrays.asList(10.0), "pills", 2.0,
        "", false, 0L, 0L, false, 0.0, 0.0), Arrays.asList(reminder), new ArrayList<>());
    // Passed as the only event, with status RAISED at 20:00 on the clock's day.
    ReminderEvent raised = new ReminderEvent(1, 1, "Aspirin", "1", 0, false, 0, new ArrayList<>(), DoseStatus.RAISED,
        Instant.parse("2030-01-02T20:00:00Z"), Instant.EPOCH, 0, 0, "", ReminderType.WINDOWED_INTERVAL, false, false, 0, 0.0, 0.0, "", false);

    List<ScheduledReminder> selected = new ReminderSelector(CLOCK, new PrefsHolder((Context) ApplicationProvider.getApplicationContext()))
        .selectReminders(Arrays.asList(medicine), Arrays.asList(raised));

    // Only the first selected entry is checked.
    assertEquals(Instant.parse("2030-01-03T08:00:00Z"), selected.get(0).instant);
  }
}
