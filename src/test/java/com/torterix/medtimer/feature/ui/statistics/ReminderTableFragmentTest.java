/*
 * Robolectric test of the reminder table reached from the statistics tab. Three taken events are
 * stored through EventScheduler, then the table's rows, column layout, text filter and row edit
 * dialog are checked. The table is read through its binding as a grid addressed by column, then
 * row, and each cell holds a tableCellTextView. await polls the main looper until a condition
 * holds. load reads one event back, so an edit is confirmed in the database as well as on screen.
 */
package com.torterix.medtimer.feature.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApplicationComponent;
import unnamed.DoseStatus;
import unnamed.EventScheduler;
import unnamed.GeneratedComponentOwner;
import unnamed.ReminderEvent;
import unnamed.ReminderType;

/** The reminder table, opened from the analysis tab, lists the events and narrows them by the filter. */
@RunWith(RobolectricTestRunner.class)
public class ReminderTableFragmentTest {
  /**
   * Up to 300 rounds of 10 ms, returning silently on timeout; each call below is followed by an
   * assertion of what it waited for.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void listsTheEventsLatestFirstAndFiltersThemByAnyCell() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    LocalDate today = LocalDate.now();
    // Each entry gives a name, an amount and an hour of today; every event is stored as taken at
    // that hour.
    String[][] doses = {{"Aspirin", "1 pill", "8"}, {"Ibuprofen", "400 mg", "9"}, {"Aspirin", "2 pills", "10"}};
    for (String[] dose : doses) {
      // Hour 8, 9 or 10 today in the default zone, as epoch seconds.
      long time = today.atTime(Integer.parseInt(dose[2]), 0).atZone(ZoneId.systemDefault()).toEpochSecond();
      ReminderEvent event = new ReminderEvent(0, dose[0], dose[1], 0, false, DoseStatus.TAKEN, time, time, 1, 0, 0, 0, false, false,
          Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
      // Each save blocks on the IO dispatcher, so all three events exist before the table opens.
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(event, c));
    }
    // The Analysis tab of the bottom navigation.
    ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.statisticsTab);
    shadowOf(Looper.getMainLooper()).idle();
    StatisticsFragment statistics = (StatisticsFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    // The statistics screen's table button navigates to the reminder table, which becomes the
    // primary navigation fragment.
    statistics.binding.reminderTableButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    Fragment shown = activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    ReminderTableFragment table = (ReminderTableFragment) shown;
    // Waits until all three events are rows of the table.
    await(() -> table.binding.reminderTable.getRowCount() == 3);
    assertEquals(3, table.binding.reminderTable.getRowCount());
    // Row 0 is the latest event, Aspirin "2 pills" at 10:00, and column 2 holds its amount.
    assertEquals("2 pills", ((TextView) table.binding.reminderTable.getCellView(2, 0).findViewById(R.id.tableCellTextView)).getText().toString());
    // Every column shows: each cell has a width and lines up with the cell below it.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    // Walks the columns until getCellView returns null past the last one. Each cell of row 0 must
    // have a width and the same left edge as the cell below it in row 1.
    for (int column = 0; table.binding.reminderTable.getCellView(column, 0) != null; column++) {
      View cell = table.binding.reminderTable.getCellView(column, 0);
      assertTrue("column " + column, cell.getWidth() > 0);
      assertEquals(cell.getLeft(), table.binding.reminderTable.getCellView(column, 1).getLeft());
    }

    // The filter text is padded and upper-case, so the match must ignore surrounding spaces and
    // case: "  IBU " leaves only the Ibuprofen row, whose name is in column 1.
    table.binding.filter.setText("  IBU ");
    await(() -> table.binding.reminderTable.getRowCount() == 1);
    assertEquals(1, table.binding.reminderTable.getRowCount());
    assertEquals("Ibuprofen", ((TextView) table.binding.reminderTable.getCellView(1, 0).findViewById(R.id.tableCellTextView)).getText().toString());

    // "pill" matches both Aspirin rows through their amounts, "1 pill" and "2 pills", so the
    // filter searches amount cells as well as names.
    table.binding.filter.setText("pill");
    await(() -> table.binding.reminderTable.getRowCount() == 2);
    assertEquals(2, table.binding.reminderTable.getRowCount());

    // A tap on a row opens the edit dialog of its event; the edited amount reaches the database and the table.
    table.binding.reminderTable.getCellView(1, 1).performClick();
    // Idled so that the dialog fragment is committed and can be found by its tag.
    shadowOf(Looper.getMainLooper()).idle();
    // The edit dialog is added to the nav host's child fragment manager under the tag
    // EditEventDialog.
    DialogFragment dialog = (DialogFragment) activity.navHostFragment.getChildFragmentManager().findFragmentByTag("EditEventDialog");
    EditText amount = dialog.requireDialog().findViewById(R.id.editEventAmount);
    // The amount field is filled after the event loads. Under the "pill" filter, row 1 is the
    // earlier Aspirin dose, "1 pill" at 8:00.
    await(() -> amount.getText().toString().equals("1 pill"));
    assertEquals("1 pill", amount.getText().toString());
    amount.setText("3 pills");
    ((AlertDialog) dialog.requireDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    // The event id comes from the table's row model at index 1, the row that was tapped.
    int eventId = table.rows.get(1).eventId;
    // Waits on three things at once: the stored amount, the row count still being 2 under the
    // "pill" filter, and the refreshed cell text.
    await(() -> "3 pills".equals(((ReminderEvent) load(scheduler, eventId)).amount) && table.binding.reminderTable.getRowCount() == 2
        && "3 pills".equals(((TextView) table.binding.reminderTable.getCellView(2, 1).findViewById(R.id.tableCellTextView)).getText().toString()));
    assertEquals("3 pills", ((ReminderEvent) load(scheduler, eventId)).amount);
    assertEquals("3 pills", ((TextView) table.binding.reminderTable.getCellView(2, 1).findViewById(R.id.tableCellTextView)).getText().toString());
  }

  /**
   * Blocks on loadEvent on the IO dispatcher; runBlocking returns Object to Java, so callers cast
   * the result to ReminderEvent.
   */
  private static Object load(EventScheduler scheduler, int id) {
    try {
      return BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.loadEvent(id, c));
    } catch (InterruptedException e) {
      // Interruption is rethrown as an unchecked AssertionError so that load can be used inside
      // the BooleanSupplier passed to await, which cannot throw checked exceptions.
      throw new AssertionError(e);
    }
  }
}
