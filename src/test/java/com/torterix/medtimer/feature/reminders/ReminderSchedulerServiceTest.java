/*
 * Starts ReminderSchedulerService on the database with a CommandBus whose handler only counts
 * runs, waits for the first scheduling run, then inserts a medicine and expects at least one more
 * run to follow.
 */
package com.torterix.medtimer.feature.reminders;

import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.room.Room;
import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApplicationComponent;
import unnamed.CommandBus;
import unnamed.FutureRemindersRepository;
import unnamed.GeneratedComponentOwner;
import unnamed.Medicine;
import unnamed.MedicineRepository;

@RunWith(RobolectricTestRunner.class)
public class ReminderSchedulerServiceTest {
  @Test
  public void aChangedMedicineSchedulesTheRemindersAgain() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    MedicineRoomDatabase db = Room.databaseBuilder(context, MedicineRoomDatabase.class, "medTimer").build();
    AtomicInteger runs = new AtomicInteger();
    CommandBus bus = new CommandBus(continuation -> {
      runs.incrementAndGet();
      return Unit.INSTANCE;
    });
    // The scope has its own Job, so cancelling it at the end stops the coroutines the service
    // launched in it without touching other scopes.
    kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(JobKt.Job(null)));
    // The future-reminders repository is taken from the application's generated component instead
    // of being built here.
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) context).generatedComponent();
    new ReminderSchedulerService(new MedicineRepository(db), bus, scope,
        (FutureRemindersRepository) app.futureRemindersRepositoryProvider.get(), context).start();
    // The count after the first run is kept as the baseline, so the check below counts only runs
    // that follow the insert.
    waitFor(runs, 1);
    int before = runs.get();
    // The insert goes through the same database the repository was built on, which makes it the
    // change the service is expected to react to.
    kotlinx.coroutines.BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        conn -> db.medicineDao().getInsertAdapter().insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7,
            20.0, Arrays.asList(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0)), c));
    waitFor(runs, before + 1);
    assertTrue(runs.get() > before);
    CoroutineScopeKt.cancel(scope, null);
    db.close();
  }

  /**
   * Polls every 20 ms until the counter reaches count or 5 s pass; on timeout it returns quietly
   * and the caller's assertion decides.
   */
  private static void waitFor(AtomicInteger runs, int count) throws InterruptedException {
    long deadline = System.currentTimeMillis() + 5000;
    while (runs.get() < count && System.currentTimeMillis() < deadline) {
      Thread.sleep(20);
    }
  }
}
