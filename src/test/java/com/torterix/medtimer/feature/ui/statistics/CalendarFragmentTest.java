package com.torterix.medtimer.feature.ui.statistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ApplicationComponent;
import unnamed.CalendarDayEvent;
import unnamed.DayStatus;
import unnamed.DoseStatus;
import unnamed.EventScheduler;
import unnamed.GeneratedComponentOwner;
import unnamed.ReminderEvent;
import unnamed.ReminderType;

/** The calendar, opened from the analysis tab, lists a day's reminder events with their status. */
@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
  private static void await(BooleanSupplier condition) throws InterruptedException {
    for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
  }

  @Test
  public void showsTheEventsOfTheSelectedDay() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    LocalDate today = LocalDate.now();
    LocalDateTime eight = today.atTime(8, 0);
    long reminded = eight.atZone(ZoneId.systemDefault()).toEpochSecond();
    ReminderEvent[] events = {
        new ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.TAKEN, reminded, reminded + 600, 1, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false),
        new ReminderEvent(0, "Ibuprofen", "400 mg", 0, false, DoseStatus.SKIPPED, reminded + 3600, reminded + 3600, 2, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false),
        new ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.TAKEN, reminded - 86400, reminded - 86400, 1, 0, 0, 0, false, false,
            Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false)};
    for (ReminderEvent event : events) {
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(event, c));
    }
    NavController navController = activity.navHostFragment.getNavController();
    NavGraph graph = navController.getNavInflater().inflate(R.xml.navigation);
    graph.setStartDestination(R.id.statisticsTab);
    navController.setGraph(graph, null);
    shadowOf(Looper.getMainLooper()).idle();
    StatisticsFragment statistics = (StatisticsFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    statistics.binding.reminderCalendarButton.performClick();
    shadowOf(Looper.getMainLooper()).idle();
    CalendarFragment calendar = (CalendarFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
    await(() -> calendar.dayEvents.size() == 2 && calendar.dayEventsView.getText().toString().contains("Ibuprofen"));

    List<CalendarDayEvent> todays = calendar.dayEvents.get(today);
    assertEquals(2, todays.size());
    assertEquals(new CalendarDayEvent(eight, "1 pill", "Aspirin", DayStatus.TAKEN, ReminderType.TIME_BASED, eight.plusMinutes(10), null), todays.get(0));
    assertEquals(DayStatus.SKIPPED, todays.get(1).status);
    assertNull(todays.get(1).takenTime);
    String text = calendar.dayEventsView.getText().toString();
    assertTrue(text, text.contains("Aspirin (1 pill)") && text.contains("Ibuprofen (400 mg)"));

    // Another day: its own events.
    calendar.select(new com.kizitonwose.calendar.core.CalendarDay(today.minusDays(1), com.kizitonwose.calendar.core.DayPosition.MonthDate));
    text = calendar.dayEventsView.getText().toString();
    assertTrue(text, text.contains("Aspirin") && !text.contains("Ibuprofen"));
  }
}
