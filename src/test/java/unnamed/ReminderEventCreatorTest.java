/*
 * Builds a Room database named "medTimer" in the Robolectric app context, writes one medicine and
 * one daily reminder into it, then asks ReminderEventCreator to raise events for a batch that
 * names that reminder. The test checks that the one returned event is raised with the medicine's
 * name, the reminder's amount and the batch time. Every suspending call is bridged from Java
 * through await.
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
public class ReminderEventCreatorTest {
  /**
   * Gives the suspending call the continuation that runBlocking supplies and blocks this thread on
   * the IO dispatcher until it returns, so each database step ends before the next begins.
   */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  @Test
  public void anAlarmsBatchGetsARaisedEventPerReminder() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    MedicineRoomDatabase db = Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
    // The insert adapter returns the new row id as a Long; it is narrowed to int because the
    // Reminder takes an int medicine id.
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "after food",
        19823L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    // ReminderWriter returns the inserted ids, one per reminder in order, so the only reminder's
    // id is at index 0.
    List<?> ids = (List<?>) await(c -> DBUtil.performSuspending(db, false, true, new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c));
    int reminderId = ((Long) ids.get(0)).intValue();
    PrefsHolder prefs = new PrefsHolder(context);
    ReminderEventCreator creator = new ReminderEventCreator(new EventSource(db), new ReminderRepository(db),
        new EventScheduler(db), new TimeFormatter(context, prefs), prefs);
    Instant time = Instant.parse("2030-01-02T08:00:00Z");

    // The batch names the one reminder, with a one-element list beside it, at the fixed time that
    // the event's reminded timestamp must equal.
    ReminderBatchResult result = (ReminderBatchResult) await(c -> creator.createEvents(
        new ReminderBatch(time, Arrays.asList(reminderId), Arrays.asList(0), -1), (Continuation) c));

    assertEquals(1, result.events.size());
    ReminderEvent event = result.events.get(0).event;
    assertEquals(DoseStatus.RAISED, event.status);
    assertEquals("Aspirin", event.medicineName);
    assertEquals("2", event.amount);
    assertEquals(time, event.remindedTimestamp);
    // The batch data lists exactly the id of the event that was just created.
    assertEquals(Arrays.asList(event.reminderEventId), result.data.existingEventIds);
    db.close();
  }
}
