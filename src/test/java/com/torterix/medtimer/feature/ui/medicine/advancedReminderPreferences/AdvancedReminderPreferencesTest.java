/*
 * Robolectric test that writes a medicine and one reminder straight into the Room database, then
 * starts the navigation graph at the reminder's advanced-settings root, passing that reminder's
 * id. From there it opens the cyclic settings and edits the consecutive-days field. It polls the
 * repository until the row holds the new value, then checks the preference summary and the link to
 * the medicine. Before closing the activity and the database, it waits for an alarm to be
 * scheduled. The two static helpers let this blocking Java test call Kotlin suspend functions and
 * wait on the main looper.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.preference.EditTextPreference;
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
import unnamed.ExpirationReminderType;
import unnamed.GeneratedComponentOwner;
import unnamed.Medicine;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.ReminderRepository;
import unnamed.ReminderWriter;

/** The advanced settings of a reminder, opened through the nav graph, write the reminder's row. */
@RunWith(RobolectricTestRunner.class)
public class AdvancedReminderPreferencesTest {
  /**
   * Runs a suspend call to completion on the IO dispatcher and blocks the test thread until it
   * ends. The cast hands runBlocking's continuation to the call, so the call's result comes back
   * here boxed as Object. Callers cast it back to the real type, such as Long for an inserted id.
   */
  private static Object await(Function1<Continuation<Object>, Object> call) throws InterruptedException {
    return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, continuation) -> call.invoke((Continuation<Object>) continuation));
  }

  /** The shown screen, once its reminder is loaded. */
  private static BaseDataPreferenceFragment loaded(MainActivity activity) throws InterruptedException {
    // Idling the main looper first lets the navigation transaction commit, so the primary
    // navigation fragment read next is the screen just shown, not the one before it.
    shadowOf(Looper.getMainLooper()).idle();
    BaseDataPreferenceFragment fragment =
        (BaseDataPreferenceFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    // Polls up to 500 times at 10 ms, about five seconds, until the fragment's preference store
    // reports idle. If it never does, the fragment is returned anyway and the later assertions
    // fail instead.
    for (int i = 0; i < 500 && !fragment.preferenceStore.idle.get(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    return fragment;
  }

  @Test
  public void changedConsecutiveDaysReachTheReminderRow() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    // Inserts the medicine through the DAO's insert adapter inside a write transaction, then
    // narrows the returned Long row id to int for the reminder's medicine id.
    int medicineId = ((Long) await(c -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7, 20.0, Arrays.asList(10.0), "pills", 2.0,
            "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    // The writer returns a list of inserted ids. Its first entry is this reminder's id, which the
    // navigation arguments below need.
    int reminderId = ((Long) ((java.util.List<?>) await(c -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c))).get(0)).intValue();

    // Open the advanced settings of the reminder as the editor does (destination + reminderId), then its cyclic settings.
    NavController nav = activity.navHostFragment.getNavController();
    // The start destination is replaced so the graph opens directly on the advanced settings,
    // skipping the medicine screens. The Bundle passed to setGraph becomes that start
    // destination's arguments.
    NavGraph graph = nav.getNavInflater().inflate(R.xml.navigation);
    graph.setStartDestination(R.id.advancedReminderPreferencesRootFragment);
    Bundle args = new Bundle();
    args.putInt("reminderId", reminderId);
    nav.setGraph(graph, args);
    AdvancedReminderPreferencesRootFragment root = (AdvancedReminderPreferencesRootFragment) loaded(activity);
    // Clicking the cyclic entry navigates to a new fragment, so loaded is called again to wait for
    // that fragment's own store.
    root.findPreference("cyclic").performClick();
    AdvancedReminderPreferencesCyclicFragment fragment = (AdvancedReminderPreferencesCyclicFragment) loaded(activity);
    EditTextPreference consecutiveDays = fragment.findPreference("consecutive_days");
    assertEquals("1", consecutiveDays.getText());

    // setText stores the value through the preference; the write to the reminder row happens
    // asynchronously, which is why the loop below polls.
    consecutiveDays.setText("5");

    ReminderRepository repository = new ReminderRepository(db);
    Reminder stored = null;
    // Up to 500 reads, 10 ms apart, through a new repository, until the row's consecutiveDays is
    // 5. If the loop runs out first, the assertion below fails.
    for (int i = 0; i < 500 && (stored == null || stored.consecutiveDays != 5); i++) {
      Thread.sleep(10);
      stored = (Reminder) await(c -> repository.getReminder(reminderId, (Continuation) c));
    }
    assertEquals(5, stored.consecutiveDays);
    // The summary follows the change at once.
    for (int i = 0; i < 100 && !"5".equals(String.valueOf(consecutiveDays.getSummary())); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertEquals("5", String.valueOf(consecutiveDays.getSummary()));
    assertEquals(medicineId, stored.medicineRelId);
    // Let the app's scheduler finish its work on the changed reminder (its alarm is set) before the test ends.
    android.app.AlarmManager alarms = activity.getSystemService(android.app.AlarmManager.class);
    // Waits up to 250 rounds of 20 ms for at least one scheduled alarm, then half a second more
    // and a final idle.
    for (int i = 0; i < 250 && shadowOf(alarms).getScheduledAlarms().isEmpty(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    Thread.sleep(500);
    shadowOf(Looper.getMainLooper()).idle();
    activity.finish();
    shadowOf(Looper.getMainLooper()).idle();
    // The database is closed only after the activity has finished and the looper has idled, so
    // work still queued on the main thread runs before the database goes away.
    db.close();
  }
}
