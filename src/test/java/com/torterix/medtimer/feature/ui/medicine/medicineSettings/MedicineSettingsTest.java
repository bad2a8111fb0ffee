/*
 * Robolectric test that edits a medicine's stock amount and unit on its stock settings screen and
 * checks that both reach the medicine's database row. It also checks that a stock decrease written
 * straight to the database shows up in the screen while it is still open. A medicine and one
 * reminder are inserted directly through Room. The navigation graph is then started on the
 * reminder's stock/expiration settings, with the reminder id as argument, and the test follows
 * that screen's stock link. await blocks on a suspending call, loaded waits for the shown screen's
 * store to turn idle, and stored polls the row until a predicate holds.
 */
package com.torterix.medtimer.feature.ui.medicine.medicineSettings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.preference.EditTextPreference;
import androidx.preference.ListPreference;
import androidx.room.util.DBUtil;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;
import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApplicationComponent;
import unnamed.BaseDataPreferenceFragment;
import unnamed.EventSource;
import unnamed.MedicineDao;
import unnamed.ExpirationReminderType;
import unnamed.FullMedicine;
import unnamed.GeneratedComponentOwner;
import unnamed.Medicine;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.ReminderWriter;

/** The stock settings of a medicine, opened from its out-of-stock reminder's settings, write the medicine's row. */
@RunWith(RobolectricTestRunner.class)
public class MedicineSettingsTest {
  /**
   * Runs one suspending call to completion on the IO dispatcher and blocks the test thread until
   * it returns. The lambda hands the coroutine's continuation to the call, so any suspend function
   * with a trailing Continuation can be passed as c -> f(..., c).
   */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  /** The shown screen, once its row is loaded. */
  private static BaseDataPreferenceFragment loaded(MainActivity activity) throws InterruptedException {
    // Runs pending main-thread work first, so the navigation just requested has committed and the
    // new fragment is the primary one.
    shadowOf(Looper.getMainLooper()).idle();
    // The cast expects the destination to be a BaseDataPreferenceFragment; any other screen fails
    // here with a ClassCastException.
    BaseDataPreferenceFragment fragment =
        (BaseDataPreferenceFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    // Polls up to 500 times, 10 ms apart (about five seconds), draining the main looper each round
    // so background loads can post their results. If the store never turns idle, the fragment is
    // returned anyway and later assertions fail instead.
    for (int i = 0; i < 500 && !fragment.preferenceStore.idle.get(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return fragment;
  }

  /**
   * Reads the medicine through EventSource until done accepts it. The loop always reads at least
   * once because medicine starts null. It stops after 500 tries 10 ms apart and then returns the
   * last row read, which may still fail done.
   */
  private static Medicine stored(EventSource medicines, int id, java.util.function.Predicate<Medicine> done) throws InterruptedException {
    Medicine medicine = null;
    for (int i = 0; i < 500 && (medicine == null || !done.test(medicine)); i++) {
      Thread.sleep(10);
      // getMedicine yields a FullMedicine; only its medicine part is compared by the callers.
      medicine = ((FullMedicine) await(c -> medicines.getMedicine(id, (Continuation) c))).medicine;
    }
    return medicine;
  }

  @Test
  public void stockAmountReachesTheMedicineRow() throws Exception {
    // setup() takes the activity through create, start and resume, so its nav host and the app's
    // component exist before the database is reached.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // The database comes from the app's own component, so the test writes the same instance that
    // the screens read.
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    // Inserts the medicine row through Room's generated insert adapter, bypassing any repository,
    // and narrows the returned Long row id to an int.
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 3, 7, 20.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    // A single reminder for the new medicine; its id, not the medicine's, is the argument the
    // start destination takes.
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 5.0, OutOfStockReminderType.ONCE, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    // ReminderWriter runs as the database block and yields a list of new ids; the first belongs to
    // the only reminder written.
    int reminderId = ((Long) ((java.util.List<?>) await(c -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c))).get(0)).intValue();

    // The out-of-stock reminder's settings (as the editor opens them), then its link to the stock settings.
    NavController nav = activity.navHostFragment.getNavController();
    // The graph is inflated anew so its start destination can be moved before it is set; setGraph
    // with args hands reminderId to that start destination.
    NavGraph graph = nav.getNavInflater().inflate(R.xml.navigation);
    graph.setStartDestination(R.id.advancedReminderPreferencesStockExpirationFragment);
    Bundle args = new Bundle();
    args.putInt("reminderId", reminderId);
    nav.setGraph(graph, args);
    // The first loaded call waits for the reminder settings screen, whose stock_settings entry
    // navigates on. The second loaded call waits for the stock settings screen to load before its
    // preferences are read.
    loaded(activity).findPreference("stock_settings").performClick();
    StockSettingsFragment stock = (StockSettingsFragment) loaded(activity);
    EditTextPreference amount = stock.findPreference("amount");
    // The summary reflects the row loaded from the database, shown without a trailing ".0".
    assertEquals("20", amount.getSummary());

    // As the preference's dialog does: the change listener, then the value.
    if (amount.callChangeListener("35.5")) amount.setText("35.5");
    // The unit is set without calling the change listener; it is still expected to be stored.
    EditTextPreference unit = stock.findPreference("unit");
    unit.setText("tablets");

    // A fresh EventSource over the same database polls until the unit has reached the row, then
    // both the amount and the unit are checked.
    Medicine medicine = stored(new EventSource(db), medicineId, m -> "tablets".equals(m.unit));
    assertEquals(35.5, medicine.amount, 0.0);
    assertEquals("tablets", medicine.unit);
    // Idles the main looper so the screen can refresh its summaries from the updated row before
    // the summary is compared.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("35.5", amount.getSummary());

    // A dose taken elsewhere lowers the stock: the open screen follows its row (ResumableTask kind 9).
    await(c -> MedicineDao.Companion.decreaseStock(db.medicineDao(), medicineId, 2.0, c));
    // Polls for up to 20 seconds of wall time. The stock of 35.5 minus the 2.0 taken is 33.5,
    // which must come back into the open screen's summary without any action on the screen.
    for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end && !"33.5".contentEquals(amount.getSummary()); ) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("33.5", amount.getSummary());
    // A short pause lets background work started by the writes finish before the activity ends and
    // the database is closed.
    Thread.sleep(300);
    activity.finish();
    shadowOf(Looper.getMainLooper()).idle();
    // The database is closed last, after the activity has finished and the looper has drained.
    db.close();
  }
}
