/*
 * Robolectric tests of two calendar screens: the all-medicines calendar reached from the
 * statistics tab, and one medicine's calendar reached from its edit screen. Both store reminder
 * events through the app's EventScheduler and open the screen. They then poll until the fragment's
 * dayEvents map, keyed by local date, and its dayEventsView text have been filled. The first test
 * also clicks day cells and the month buttons. The second also stores a medicine with a reminder,
 * so besides the logged events it expects tomorrow's simulated dose. await idles the main looper
 * until a condition holds, and clickDay finds and clicks one day's cell.
 */
package com.torterix.medtimer.feature.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.room.util.DBUtil;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;
import com.torterix.medtimer.database.MedicineRoomDatabase;
import com.torterix.medtimer.feature.ui.medicine.MedicineCalendarFragment;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import unnamed.ApplicationComponent;
import unnamed.CalendarDayEvent;
import unnamed.ComposeSupport;
import unnamed.DayStatus;
import unnamed.DoseStatus;
import unnamed.EventScheduler;
import unnamed.ExpirationReminderType;
import unnamed.Medicine;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.ReminderWriter;
import unnamed.GeneratedComponentOwner;
import unnamed.ReminderEvent;
import unnamed.ReminderType;

/** The calendars (of all medicines, from the analysis tab, and of one medicine) list a day's reminder events with their status. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
  /**
   * At most 300 rounds of 10 ms; it returns silently on timeout and leaves the failure to whatever
   * follows.
   */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  /** Clicks the calendar's cell of that day (a day of the month shown, its month scrolled to). */
  private static void clickDay(CalendarFragment calendar, LocalDate day) throws InterruptedException {
    // Scrolls first so that the month's cells are laid out before they are searched.
    calendar.calendarView.scrollToMonth(YearMonth.from(day));
    String number = String.valueOf(day.getDayOfMonth());
    ArrayList<View> cells = new ArrayList<>();
    // The list is cleared on each poll, because findViewsWithText appends to it.
    await(() -> {
      cells.clear();
      calendar.calendarView.findViewsWithText(cells, number, View.FIND_VIEWS_WITH_TEXT);
      // The text search matches substrings regardless of case, so for day 5 it also finds 15 and
      // 25; only an exact match is kept. Cells drawn with alpha below 1 are dropped too, so only a
      // fully opaque cell is clicked.
      cells.removeIf(cell -> !((TextView) cell).getText().toString().equals(number) || cell.getAlpha() < 1f);
      return !cells.isEmpty();
    });
    // Throws IndexOutOfBoundsException if no matching cell appeared in time.
    cells.get(0).performClick();
  }

  @Test
  public void showsTheEventsOfTheSelectedDay() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    // Times are built from today's date at 08:00 in the system default zone and converted to epoch
    // seconds for ReminderEvent.
    LocalDate today = LocalDate.now();
    LocalDateTime eight = today.atTime(8, 0);
    long reminded = eight.atZone(ZoneId.systemDefault()).toEpochSecond();
    // Aspirin is taken today at 8 with a second timestamp 600 s later, and Ibuprofen is skipped at
    // 9 (3600 s later). A second Aspirin dose is taken 86400 s before, at 8 yesterday. So two
    // events fall on today and one on the previous day.
    ReminderEvent[] events = {
        new ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.TAKEN, reminded, reminded + 600, 1, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false),
        new ReminderEvent(0, "Ibuprofen", "400 mg", 0, false, DoseStatus.SKIPPED, reminded + 3600, reminded + 3600, 2, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false),
        new ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.TAKEN, reminded - 86400, reminded - 86400, 1, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false)};
    for (ReminderEvent event : events) {
      // Each save blocks on the IO dispatcher, so all three events are stored before any screen
      // opens.
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(event, c));
    }
    // The Analysis tab of the bottom navigation.
    ((BottomNavigationView) activity.findViewById(R.id.bottomNavigationView)).setSelectedItemId(R.id.statisticsTab);
    shadowOf(Looper.getMainLooper()).idle();
    StatisticsFragment statistics = (StatisticsFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    // The statistics screen's calendar button navigates to the calendar fragment, which then
    // becomes the primary navigation fragment.
    statistics.binding.reminderCalendarButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarFragment calendar = (CalendarFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    // dayEvents.size() == 2 counts days, not events (today and yesterday); the text check waits
    // until today's list has been rendered.
    await(() -> calendar.dayEvents.size() == 2 && calendar.dayEventsView.getText().toString().contains("Ibuprofen"));

    List<CalendarDayEvent> todays = calendar.dayEvents.get(today);
    assertEquals(2, todays.size());
    // The first entry is compared whole. Its taken time is 8:00 plus the 600 s between its
    // timestamps, so 8:10, and the entries are expected in time order, Aspirin at 8 before
    // Ibuprofen at 9.
    assertEquals(new CalendarDayEvent(eight, "1 pill", "Aspirin", DayStatus.TAKEN, ReminderType.TIME_BASED, eight.plusMinutes(10), null), todays.get(0));
    assertEquals(DayStatus.SKIPPED, todays.get(1).status);
    // The skipped dose carries no taken time, although both of its timestamps are set.
    assertNull(todays.get(1).takenTime);
    String text = calendar.dayEventsView.getText().toString();
    // The rendered text puts each amount in parentheses after the medicine name.
    assertTrue(text, text.contains("Aspirin (1 pill)") && text.contains("Ibuprofen (400 mg)"));

    // A click on another day selects it and shows its own events.
    clickDay(calendar, today.minusDays(1));
    assertEquals(today.minusDays(1), calendar.selectedDay.getDate());
    text = calendar.dayEventsView.getText().toString();
    // Yesterday holds only the Aspirin event, so Ibuprofen must not appear once that day is
    // selected.
    assertTrue(text, text.contains("Aspirin") && !text.contains("Ibuprofen"));

    // The month buttons move the calendar by a month.
    YearMonth month = YearMonth.now();
    // Scrolling back to the current month gives a known starting point. On the 1st of a month,
    // clickDay has just scrolled to the previous month.
    calendar.calendarView.scrollToMonth(month);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(month, calendar.calendarView.findFirstVisibleMonth().getYearMonth());
    // The month buttons scroll asynchronously, so each move is awaited before it is asserted.
    calendar.getView().findViewById(R.id.previousMonthButton).performClick();
    await(() -> month.minusMonths(1).equals(calendar.calendarView.findFirstVisibleMonth().getYearMonth()));
    assertEquals(month.minusMonths(1), calendar.calendarView.findFirstVisibleMonth().getYearMonth());
    calendar.getView().findViewById(R.id.nextMonthButton).performClick();
    await(() -> month.equals(calendar.calendarView.findFirstVisibleMonth().getYearMonth()));
    assertEquals(month, calendar.calendarView.findFirstVisibleMonth().getYearMonth());
  }

  @Test
  public void theCalendarOfAMedicineShowsItsEventsAndNextDoses() throws Exception {
    // This test goes through Compose screens, so the UI dispatcher is restarted before launch here
    // as well.
    ComposeSupport.restartUiDispatcher();
    // The controller is kept so the activity can be paused, stopped and destroyed at the end.
    ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = launched.get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    // Inserts the medicine row through Room's generated insert adapter and narrows the returned
    // Long row id to an int.
    int medicineId = ((Long) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> DBUtil.performSuspending(db, false, true,
        conn -> db.medicineDao().getInsertAdapter().insertAndReturnId(conn, new Medicine("Aspirin", 0, 0, false, 0, 0, 0.0,
            Arrays.asList(), "", 1.0, "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "1", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    // ReminderWriter yields the list of new ids; the first belongs to the only reminder written.
    int reminderId = ((Long) ((List<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c))).get(0)).intValue();
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    long reminded = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    // Its reminder's dose at 8, another medicine's, and one of its doses logged by hand (no reminder: -1) at 9.
    for (int id : new int[] {reminderId, reminderId + 1, -1}) {
      // Only the hand-logged event (id -1) moves an hour later, to 9:00; the other two share 8:00.
      long time = id == -1 ? reminded + 3600 : reminded;
      // reminderId + 1 is not a reminder of this medicine, and its event carries the name Other.
      ReminderEvent event = new ReminderEvent(0, id == reminderId + 1 ? "Other" : "Aspirin", "1", 0, false, DoseStatus.TAKEN, time, time, id,
          0, 0, 0, false, false, Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(event, c));
    }
    // From the start: the medicine list's nav action to the edit screen, then its calendar button.
    NavController navController = activity.navHostFragment.getNavController();
    // Navigating to the medicines tab first puts the list under the edit screen, which is then
    // opened through the list's own action.
    navController.navigate(R.id.medicinesTab);
    Bundle arguments = new Bundle();
    arguments.putInt("medicineId", medicineId);
    navController.navigate(R.id.action_medicinesFragment_to_editMedicineFragment, arguments);
    // The edit screen is built with Compose, so its calendar button is found by the test tag
    // medicine_calendar.
    assertTrue(ComposeSupport.idleUntil(() -> ComposeSupport.tagged("medicine_calendar") != null));
    ComposeSupport.click("medicine_calendar");
    shadowOf(Looper.getMainLooper()).idle();
    MedicineCalendarFragment calendar = (MedicineCalendarFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    LocalDate tomorrow = LocalDate.now().plusDays(1);
    // Waits until both today and tomorrow are keys of dayEvents; tomorrow has no stored event.
    await(() -> calendar.dayEvents.containsKey(LocalDate.now()) && calendar.dayEvents.containsKey(tomorrow));
    // Today: the taken event of its reminder (not the other medicine's).
    List<CalendarDayEvent> todays = calendar.dayEvents.get(LocalDate.now());
    assertEquals("Aspirin", todays.get(0).medicineName);
    assertEquals(DayStatus.TAKEN, todays.get(0).status);
    assertTrue(todays.stream().noneMatch(e -> e.medicineName.equals("Other")));
    // The hand-logged dose, with reminder id -1, is still expected on this medicine's calendar at
    // 9:00 as taken.
    assertTrue(todays.stream().anyMatch(e -> e.time.equals(LocalDate.now().atTime(9, 0)) && e.status == DayStatus.TAKEN));
    // Tomorrow: the reminder's next dose, from the future-reminders simulation.
    CalendarDayEvent next = calendar.dayEvents.get(tomorrow).get(0);
    // A future dose is expected with status SCHEDULED, the reminder's 8:00 time and no taken time.
    assertEquals(new CalendarDayEvent(tomorrow.atTime(8, 0), "1", "Aspirin", DayStatus.SCHEDULED, ReminderType.TIME_BASED, null, null), next);
    // Selecting tomorrow must render its scheduled entry in the same name-and-amount form as
    // logged events.
    clickDay(calendar, tomorrow);
    await(() -> calendar.dayEventsView.getText().toString().contains("Aspirin (1)"));
    assertTrue(calendar.dayEventsView.getText().toString(), calendar.dayEventsView.getText().toString().contains("Aspirin (1)"));
    // Let the app's scheduler finish with the new reminder, then close the screen (Compose's dispatcher idle).
    ShadowAlarmManager alarms = shadowOf(activity.getSystemService(AlarmManager.class));
    // Waits until an alarm has been scheduled for the new reminder, so the app's scheduling has
    // reached that step before teardown.
    await(() -> !alarms.getScheduledAlarms().isEmpty());
    // The activity is taken explicitly through pause, stop and destroy.
    launched.pause().stop().destroy();
    // One hundred steps of 16 ms advance the main looper's clock by 1.6 s, so tasks posted with a
    // delay during teardown run before the test ends.
    for (int i = 0; i < 100; i++) {
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
    }
  }
}
