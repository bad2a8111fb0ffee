/*
 * Builds the app's Room database under Robolectric and drives its DAOs, repositories and generated
 * helpers from Java. Suspending Kotlin calls go through await, which blocks on the IO dispatcher,
 * and raw DAO adapters go through write or read, which run a block on a Room connection. Each test
 * opens the same named database, inserts a medicine first and uses the returned id for the rows
 * that refer to it, then compares what comes back by value against freshly built expected objects.
 */
package com.torterix.medtimer.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import androidx.room.Room;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DoseStatus;
import unnamed.ExpirationReminderType;
import unnamed.FullMedicine;
import unnamed.Medicine;
import unnamed.MedicineLoader;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.MedicineDao;
import unnamed.ReminderRepository;
import unnamed.ReminderEventDao;
import unnamed.EventScheduler;
import unnamed.EventSource;
import unnamed.MedicineRepository;
import unnamed.ReminderEvent;
import unnamed.ReminderType;
import unnamed.ReminderWriter;
import unnamed.Tag;
import unnamed.TagRepository;

@RunWith(RobolectricTestRunner.class)
public class MedicineDatabaseTest {
  private final Context context = ApplicationProvider.getApplicationContext();

  // As the app builds it: Room.databaseBuilder(context, MedicineRoomDatabase, "medTimer").build()
  private MedicineRoomDatabase open() {
    return Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
  }

  /** Runs one suspending call of the app's code on a background dispatcher and waits for it. */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    // The lambda follows Kotlin's suspend calling convention: it returns the call's result or the
    // suspension marker, and runBlocking waits until the continuation resumes; the cast only
    // adapts the generic type.
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  private static Object write(MedicineRoomDatabase db, Function1<SQLiteConnection, Object> block) throws InterruptedException {
    // Runs the block on a writable connection inside a transaction, so its inserts commit
    // together.
    return await(c -> DBUtil.performSuspending(db, false, true, block, c));
  }

  private static Object read(MedicineRoomDatabase db, Function1<SQLiteConnection, Object> block) throws InterruptedException {
    // Runs the block on a read-only connection without a transaction, which suits loaders and
    // schema checks that change nothing.
    return await(c -> DBUtil.performSuspending(db, true, false, block, c));
  }

  /**
   * Every value is fixed except id, medicine, time of day in minutes and the windowed flag, so a
   * stored reminder and a freshly built one compare equal once the ids match; windowed true yields
   * WINDOWED_INTERVAL.
   */
  private static Reminder reminder(int id, int medicineId, int minutes, boolean windowed) {
    return new Reminder(medicineId, id, minutes, 1_700_000_000L, 2, 1, "after food", 19823L, "1.5",
        Arrays.asList(true, false, true, true, true, true, false), true, 19900L, 20000L, 0b101, 0, 1_700_000_500L,
        false, true, false, 480, 1320, windowed, 3.0, OutOfStockReminderType.ONCE, ExpirationReminderType.DAILY,
        NotificationImportance.HIGH_AND_ALARM);
  }

  /**
   * The 1_700_000_100 time this event carries is the one findEvent matches below.
   */
  private static ReminderEvent event(int id, int reminderId) {
    return new ReminderEvent(id, "Aspirin", "1.5", 0x112233, true, DoseStatus.TAKEN, 1_700_000_100L, 1_700_000_200L,
        reminderId, 5, 7, 2, true, false, Arrays.asList("morning"), 30, "ok", ReminderType.WINDOWED_INTERVAL, 20.0, 18.5,
        "pills", true);
  }

  /**
   * The stock of 20.0 set here is the starting amount that decreaseStock lowers.
   */
  private static Medicine medicine(int id) {
    return new Medicine("Aspirin", id, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0, 20.0), "pills", 2.0,
        "with water", true, 19000L, 20000L, true, 6.0, 1.5);
  }

  @Test
  public void createsValidSchemaAndReadsBackWhatTheDaosWrote() throws Exception {
    MedicineRoomDatabase db = open();
    // The row id returned by the insert becomes the medicine's id, and later expected objects are
    // built with it.
    int medicineId = ((Long) write(db, c -> db.medicineDao().getInsertAdapter().insertAndReturnId(c, medicine(0)))).intValue();
    // The created schema is the one the open delegate validates.
    RoomOpenDelegate.ValidationResult validation = (RoomOpenDelegate.ValidationResult) read(db,
        c -> new MedicineRoomDatabase_Impl().createOpenDelegate().onValidateSchema(c));
    assertTrue(validation.expectedFoundMsg, validation.isValid);

    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(reminder(0, medicineId, 480, false), reminder(0, medicineId, 1200, true)));
    // ReminderWriter is a connection block that stores the list and returns one row id per
    // reminder, in list order.
    List<?> ids = (List<?>) write(db, new ReminderWriter(db.reminderDao(), reminders, (byte) 1));
    int firstId = ((Long) ids.get(0)).intValue();
    int secondId = ((Long) ids.get(1)).intValue();
    TagRepository tags = new TagRepository(db.tagDao());
    int tagId = (Integer) await(c -> tags.findOrCreate(new Tag("morning", 0), (Continuation) c));
    assertEquals(tagId, await(c -> tags.findOrCreate(new Tag("morning", 0), (Continuation) c)));
    // After setRange the loaded medicine must list this tag, rebuilt with its stored id.
    await(c -> tags.setRange(medicineId, tagId, (Continuation) c));
    int eventId = ((Long) write(db, c -> db.reminderEventDao().getTakeAction().insertAndReturnId(c, event(0, firstId)))).intValue();

    // MedicineLoader reads the medicine together with its reminders, in insertion order, and its
    // tags.
    FullMedicine full = (FullMedicine) read(db, new MedicineLoader(medicineId, db.medicineDao(), (byte) 0));
    assertEquals(medicine(medicineId), full.medicine);
    assertEquals(Arrays.asList(reminder(firstId, medicineId, 480, false), reminder(secondId, medicineId, 1200, true)), full.reminders);
    assertEquals(ReminderType.WINDOWED_INTERVAL, full.reminders.get(1).getType());
    assertEquals(Arrays.asList(new Tag("morning", tagId)), full.tags);
    // With 0L and the TAKEN status the query returns the one stored event, equal to a fresh event
    // built with its assigned id.
    assertEquals(Arrays.asList(event(eventId, firstId)),
        await(c -> db.reminderEventDao().queryReminderEvents(0L, Arrays.asList(DoseStatus.TAKEN), (Continuation) c)));
    db.close();
  }

  @Test
  public void repositoriesFindStoredRemindersEventsAndMedicines() throws Exception {
    MedicineRoomDatabase db = open();
    int medicineId = ((Long) write(db, c -> db.medicineDao().getInsertAdapter().insertAndReturnId(c, medicine(0)))).intValue();
    List<?> ids = (List<?>) write(db, new ReminderWriter(db.reminderDao(), new ArrayList<>(Arrays.asList(reminder(0, medicineId, 480, false))), (byte) 1));
    int reminderId = ((Long) ids.get(0)).intValue();
    // ReminderRepository loads the reminder by id and must return every column as written.
    assertEquals(reminder(reminderId, medicineId, 480, false), await(c -> new ReminderRepository(db).getReminder(reminderId, (Continuation) c)));

    EventScheduler events = new EventScheduler(db);
    // saveEvent returns the event with its assigned id, so saved is compared with a fresh event
    // built with that id.
    ReminderEvent saved = (ReminderEvent) await(c -> events.saveEvent(event(0, reminderId), (Continuation) c));
    assertEquals(event(saved.reminderEventId, reminderId), saved);
    assertEquals(saved, await(c -> events.loadEvent(saved.reminderEventId, (Continuation) c)));
    assertEquals(saved, await(c -> events.findEvent(reminderId, 1_700_000_100L, (Continuation) c)));
    // The lookup needs the exact time: one second later finds nothing and yields null.
    assertEquals(null, await(c -> events.findEvent(reminderId, 1_700_000_101L, (Continuation) c)));
    // takeReminderSlot counts the remaining repeats down by one.
    await(c -> ReminderEventDao.takeReminderSlot(db.reminderEventDao(), saved.reminderEventId, (Continuation) c));
    // The event started with 2 remaining repeats, so one slot taken leaves 1.
    assertEquals(1, ((ReminderEvent) await(c -> events.loadEvent(saved.reminderEventId, (Continuation) c))).remainingRepeats);

    // first takes the flow's first emission, which must hold the one inserted medicine.
    List<?> medicines = (List<?>) await(c -> FlowKt.first(new MedicineRepository(db).getFlow(), (Continuation) c));
    assertEquals(1, medicines.size());
    assertEquals(medicine(medicineId), ((FullMedicine) medicines.get(0)).medicine);
    assertEquals(medicine(medicineId), ((FullMedicine) await(c -> new EventSource(db).getMedicine(medicineId, (Continuation) c))).medicine);
    db.close();
  }

  @Test
  public void decreaseStockStopsAtZero() throws Exception {
    MedicineRoomDatabase db = open();
    int medicineId = ((Long) write(db, c -> db.medicineDao().getInsertAdapter().insertAndReturnId(c, medicine(0)))).intValue();
    // decreaseStock returns the updated medicine: 20.0 minus 1.5 is 18.5.
    FullMedicine lowered = (FullMedicine) await(c -> MedicineDao.decreaseStock(db.medicineDao(), medicineId, 1.5, c));
    assertEquals(18.5, lowered.medicine.amount, 0.0);
    // Taking 50.0 from the remaining 18.5 would go negative; the stored amount stops at 0.0
    // instead.
    FullMedicine empty = (FullMedicine) await(c -> MedicineDao.decreaseStock(db.medicineDao(), medicineId, 50.0, c));
    assertEquals(0.0, empty.medicine.amount, 0.0);
    db.close();
  }

  @Test
  public void migratesVersion25To26() throws Exception {
    MedicineRoomDatabase created = open();
    // Room opens the file lazily; this empty read makes it create the database at the current
    // version before the file is closed and edited by hand.
    await(c -> DBUtil.performSuspending(created, true, false, conn -> null, c));
    created.close();
    // Back to version 25: Medicine without the half-life columns, with one stored medicine.
    SQLiteDatabase old = SQLiteDatabase.openDatabase(context.getDatabasePath("medTimer").getPath(), null, 0);
    old.execSQL("ALTER TABLE Medicine DROP COLUMN halfLifeHours");
    old.execSQL("ALTER TABLE Medicine DROP COLUMN timeToPeakHours");
    old.execSQL("INSERT INTO Medicine (medicineName, amount) VALUES ('Old', 4.0)");
    old.setVersion(25);
    old.close();

    // Opening runs VersionMigration 25 -> 26; Room validates the schema after it.
    MedicineRoomDatabase db = open();
    // The table's only row is expected under id 1; the migration must keep its values and give
    // halfLifeHours 0.0.
    FullMedicine full = (FullMedicine) read(db, new MedicineLoader(1, db.medicineDao(), (byte) 0));
    assertEquals("Old", full.medicine.medicineName);
    assertEquals(4.0, full.medicine.amount, 0.0);
    assertEquals(0.0, full.medicine.halfLifeHours, 0.0);
    db.close();
    // Reopened with plain SQLite after Room has closed it, to read the user_version the migration
    // left.
    SQLiteDatabase migrated = SQLiteDatabase.openDatabase(context.getDatabasePath("medTimer").getPath(), null, 0);
    assertEquals(26, migrated.getVersion());
    migrated.close();
  }
}
