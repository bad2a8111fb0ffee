package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overview's manual dose entry saves a dose of the chosen medicine as a taken event. */
@RunWith(RobolectricTestRunner.class)
public class ManualDoseTest {
  @Test
  public void savesTheDoseAsATakenEvent() throws Exception {
    ApplicationComponent app = new ApplicationComponent(ApplicationProvider.getApplicationContext());
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    int medicineId = ((Long) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        conn -> db.medicineDao().getInsertAdapter().insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7,
            20.0, Arrays.asList(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    EventSource source = (EventSource) app.eventSourceProvider.get();
    FullMedicine medicine = (FullMedicine) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> source.getMedicine(medicineId, c));

    IntakeEditViewModel viewModel = (IntakeEditViewModel) ((kotlin.jvm.functions.Function2) app.viewModelCreators.get(IntakeEditViewModel.class))
        .invoke(app, null);
    AtomicReference<ManualDoseResult> result = new AtomicReference<>();
    LocalDateTime time = LocalDateTime.of(2026, 12, 15, 9, 30);
    viewModel.saveIntake(new ManualDoseMedicineEntry(" Aspirin ", medicine), " 2 ", time, r -> {
      result.set((ManualDoseResult) r);
      return Unit.INSTANCE;
    });
    for (int i = 0; i < 500 && result.get() == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertNotNull(result.get());
    assertEquals(time.toLocalDate(), result.get().date);

    EventScheduler events = (EventScheduler) app.eventSchedulerProvider.get();
    int eventId = result.get().event.reminderEventId;
    ReminderEvent saved = (ReminderEvent) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> events.loadEvent(eventId, c));
    assertEquals(DoseStatus.TAKEN, saved.status);
    assertEquals("Aspirin", saved.medicineName);
    assertEquals("2", saved.amount);
    assertEquals(0xFF00FF00, saved.color);
    assertEquals(time.atZone(ZoneId.systemDefault()).toInstant(), saved.processedTimestamp);
    assertEquals(20.0, saved.stockBefore, 0.0);
    String lastDoses = ((PrefsHolder) app.prefsHolderProvider.get()).preferences.getString("lastCustomDoses", "");
    assertTrue(lastDoses, lastDoses.contains("Aspirin"));
  }
}
