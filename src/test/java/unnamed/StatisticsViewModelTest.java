/*
 * Checks how a single taken dose decays. One medicine with a six-hour half-life is inserted, one
 * taken event six hours old is saved, and the first value of the view model's levels flow is
 * inspected. The helpers build events with fixed filler fields and save them through the event
 * scheduler. Only after that is the view model created from the component's creator map, so the
 * rows exist before the model does.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Instant;
import java.util.Arrays;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The medicine levels of the analysis tab: the doses of the database decay with the medicine's half-life. */
@RunWith(RobolectricTestRunner.class)
public class StatisticsViewModelTest {
  private static ReminderEvent event(String name, String amount, long time, DoseStatus status) {
    return new ReminderEvent(0, name, amount, 0, false, status, time, time, 1, 0, 0, 0, false, false,
        Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
  }

  private static StatisticsViewModel viewModel(ApplicationComponent app, ReminderEvent... events) throws Exception {
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    for (ReminderEvent e : events) {
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(e, c));
    }
    // The creator is a two-argument function invoked with the component and null, and its result
    // is cast to the view model type.
    return (StatisticsViewModel) ((Function2) app.viewModelCreators.get(StatisticsViewModel.class)).invoke(app, null);
  }

  @Test
  public void theLevelOfADoseHalvesAfterTheHalfLife() throws Exception {
    ApplicationComponent app = new ApplicationComponent(ApplicationProvider.getApplicationContext());
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    // Half-life 6 h; a time to peak this short means the dose acts at once.
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0), "mg", 1.0,
            "", false, 0L, 0L, false, 6.0, 1e-9)), c));
    // The dose lies exactly one half-life back from now.
    long sixHoursAgo = Instant.now().minusSeconds(6 * 3600).getEpochSecond();
    StatisticsViewModel vm = viewModel(app, event("Aspirin", "100", sixHoursAgo, DoseStatus.TAKEN));

    // FlowKt.first suspends until the flow emits once and returns that value, while runBlocking
    // holds the test thread until it arrives.
    StatisticsResult levels = (StatisticsResult) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> FlowKt.first(vm.getLevels(), c));
    assertEquals(1, levels.items.size());
    MedicineStats aspirin = (MedicineStats) levels.items.get(0);
    assertEquals("Aspirin", aspirin.name);
    StatisticsPoint dose = (StatisticsPoint) aspirin.points.get(0);
    assertEquals(100.0, dose.percent, 0.01);
    // The unit of the medicine is added to an amount given without one.
    assertEquals("100 mg", dose.label);
    double[] past = aspirin.past.yValues;
    // The last past sample is the level now: 100 × 0.5^(6 / 6) = 50, with a tolerance of 0.1 for
    // the sampling.
    assertEquals(50.0, past[past.length - 1], 0.1);
    // The past curve ends at the hour the result reports as now, which is why its last y-value is
    // the current level.
    assertEquals(aspirin.past.xValues[aspirin.past.xValues.length - 1], levels.nowHours, 0.01);
    // Falling from 50 to below 1 needs 6 × log2(50) ≈ 34 more hours, so the future curve has to
    // reach at least that far past now.
    assertTrue(aspirin.future.yValues[aspirin.future.yValues.length - 1] < 1.0);
  }
}
