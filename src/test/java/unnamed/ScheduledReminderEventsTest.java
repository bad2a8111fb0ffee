/*
 * Stores one medicine with one reminder, then drives ScheduledReminderEvents directly with a
 * ScheduledReminder built for 08:00. resolveNextAlarm creates a RAISED event and returns its id,
 * which EventScheduler.loadEvent reads back. A later findNextEvent for the same scheduled
 * reminder, 600 seconds on, must return that same event id with its reminded time moved.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Instant;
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

@RunWith(RobolectricTestRunner.class)
public class ScheduledReminderEventsTest {
  /**
   * Runs a suspend function from Java by blocking the test thread in runBlocking on the IO
   * dispatcher until the coroutine returns.
   */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  @Test
  public void aScheduledReminderGetsOneRaisedEventWhoseTimeIsUpdatedLater() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    MedicineRoomDatabase db = Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    await(c -> DBUtil.performSuspending(db, false, true, new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c));
    FullMedicine medicine = ((List<FullMedicine>) await(c -> new EventSource(db).load((Continuation) c))).get(0);
    EventScheduler events = new EventScheduler(db);
    // Both repository arguments are separate ReminderRepository instances over the one database.
    ScheduledReminderEvents scheduler = new ScheduledReminderEvents(events, new ReminderRepository(db), new ReminderRepository(db),
        new PrefsHolder(context));
    Instant time = Instant.parse("2030-01-02T08:00:00Z");
    ScheduledReminder scheduled = new ScheduledReminder(medicine.reminders.get(0), medicine, time);

    // The alarm time goes in as epoch seconds; the result is the id of the event that was created.
    int id = (Integer) await(c -> scheduler.resolveNextAlarm(scheduled, time.getEpochSecond(), (Continuation) c));
    ReminderEvent raised = (ReminderEvent) await(c -> events.loadEvent(id, (Continuation) c));
    assertEquals(DoseStatus.RAISED, raised.status);
    assertEquals("Aspirin", raised.medicineName);

    // At 600 seconds later, 08:10, the event found is the one created above, and its
    // remindedTimestamp is now the new time.
    ReminderEvent again = (ReminderEvent) await(c -> scheduler.findNextEvent(scheduled, time.getEpochSecond() + 600, (Continuation) c));
    assertEquals(id, again.reminderEventId);
    assertEquals(time.plusSeconds(600), again.remindedTimestamp);
    db.close();
  }
}
