/*
 * Tests the statistics tab end to end under Robolectric. It stores one medicine and six dose
 * events through the app's own database and scheduler, then opens the navigation graph at the
 * statistics tab and waits for the charts to fill. It then reads the bar chart's per-day counts,
 * date labels, bounds and legend, the level chart, both taken/skipped pies, and where the period
 * spinner sits against the bottom navigation after scrolling.
 */
package com.torterix.medtimer.feature.ui.statistics;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.RectF;
import android.os.Looper;
import android.view.View;
import android.widget.ScrollView;

import androidx.navigation.NavController;
import androidx.navigation.NavGraph;
import androidx.room.util.DBUtil;

import com.androidplot.pie.PieChart;
import com.androidplot.xy.XYGraphWidget;
import com.androidplot.xy.XYPlot;
import com.androidplot.xy.XYSeries;
import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;
import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ApplicationComponent;
import unnamed.DoseStatus;
import unnamed.EventScheduler;
import unnamed.GeneratedComponentOwner;
import unnamed.Medicine;
import unnamed.ReminderEvent;
import unnamed.ReminderType;

/**
 * The analysis tab counts the doses of the database: taken per medicine and day over the chosen
 * days (bars, under each its day), taken / skipped in that period and in total (titled pies); the
 * level curves of a medicine with a half-life.
 */
@RunWith(RobolectricTestRunner.class)
public class StatisticsFragmentTest {
  /**
   * Builds an event whose reminded and processed times are both the given hour on the given day,
   * in epoch seconds; every other constructor argument is the same fixed value for all events.
   */
  private static ReminderEvent event(String name, LocalDate day, int hour, DoseStatus status) {
    // The system zone makes the day match LocalDate.now() as the tab counts it, so hour 8 today
    // falls in today's bar.
    long time = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    return new ReminderEvent(0, name, "1", 0, false, status, time, time, 1, 0, 0, 0, false, false,
        Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
  }

  @Test
  @Config(qualifiers = "w400dp-h800dp")
  public void countsTakenPerMedicineAndDayAndTakenSkippedInThePeriodAndInTotal() throws Exception {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    EventScheduler scheduler = (EventScheduler) app.eventSchedulerProvider.get();
    LocalDate today = LocalDate.now();
    // Aspirin has a half-life: its level curves show too.
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    // The medicine row goes straight through the DAO's insert adapter inside a suspending database
    // call, blocked on IO so it is stored before the events and the tab exist.
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> DBUtil.performSuspending(db, false, true, conn -> db.medicineDao().getInsertAdapter()
        .insertAndReturnId(conn, new Medicine("Aspirin", 0, 0, false, 0, 0, 0.0, Arrays.asList(), "", 1.0, "", false, 0L, 0L, false, 6.0, 1.0)), c));
    // Within the last seven days, Aspirin is taken once today and twice five days ago, and
    // Ibuprofen is skipped yesterday; the Ibuprofen dose thirty days ago is outside the window.
    // The RAISED event counts neither as taken nor skipped.
    for (ReminderEvent event : new ReminderEvent[] {
        event("Aspirin", today, 8, DoseStatus.TAKEN),
        event("Aspirin", today.minusDays(5), 8, DoseStatus.TAKEN),
        event("Aspirin", today.minusDays(5), 20, DoseStatus.TAKEN),
        event("Ibuprofen", today.minusDays(1), 9, DoseStatus.SKIPPED),
        event("Ibuprofen", today.minusDays(30), 9, DoseStatus.TAKEN),
        event("Aspirin", today, 12, DoseStatus.RAISED)}) {
      BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> scheduler.saveEvent(event, c));
    }
    NavController navController = activity.navHostFragment.getNavController();
    NavGraph graph = navController.getNavInflater().inflate(R.xml.navigation);
    // Starting the graph at the statistics tab opens that fragment directly instead of the
    // overview.
    graph.setStartDestination(R.id.statisticsTab);
    navController.setGraph(graph, null);
    StatisticsFragment fragment = null;
    // The charts fill from background work, so the loop drains the main looper and sleeps 10 ms,
    // up to 300 times, until both the period pie and the level chart hold a series.
    for (int i = 0; i < 300; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      fragment = (StatisticsFragment) activity.navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
      if (fragment != null && fragment.binding != null && fragment.binding.takenSkippedChart.getRegistry().size() > 0
          && ((XYPlot) fragment.binding.getRoot().findViewById(R.id.levelsChart)).getRegistry().size() > 0) break;
      Thread.sleep(10);
    }
    // The last 7 days (the default): Aspirin only (Ibuprofen was skipped), oldest day first.
    XYSeries aspirin = fragment.binding.medicinesPerDayChart.getRegistry().getSeriesList().get(0);
    assertEquals(1, fragment.binding.medicinesPerDayChart.getRegistry().size());
    assertEquals("Aspirin", aspirin.getTitle());
    int[] perDay = new int[aspirin.size()];
    for (int i = 0; i < perDay.length; i++) {
      perDay[i] = aspirin.getY(i).intValue();
    }
    // Index 0 is six days ago and index 6 is today: the two doses five days ago give 2 at index 1,
    // and today's one taken dose gives 1 at index 6.
    assertArrayEquals(new int[] {0, 2, 0, 0, 0, 0, 1}, perDay);
    // The days under the bars (today's the last), half a day beyond the first and the last, so
    // their bars show whole; the legend holds its text.
    XYPlot perDayChart = fragment.binding.medicinesPerDayChart;
    assertTrue(perDayChart.getGraph().isLineLabelEnabled(XYGraphWidget.Edge.BOTTOM));
    assertEquals(today.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)),
        perDayChart.getGraph().getLineLabelStyle(XYGraphWidget.Edge.BOTTOM).getFormat().format(6));
    perDayChart.calculateMinMaxVals();
    // Seven bars at x 0 to 6, widened by half a step on each side, give -0.5 and 6.5.
    assertEquals(-0.5, perDayChart.getBounds().getMinX().doubleValue(), 0.0);
    assertEquals(6.5, perDayChart.getBounds().getMaxX().doubleValue(), 0.0);
    RectF legend = perDayChart.getLegend().getWidgetDimensions().paddedRect;
    // The legend must be at least one text line tall and end inside the plot.
    assertTrue(legend + " / " + perDayChart.getHeight(), legend.height() >= perDayChart.getLegend().getTextPaint().getTextSize()
        && legend.bottom <= perDayChart.getHeight());
    XYPlot levels = fragment.binding.getRoot().findViewById(R.id.levelsChart);
    assertEquals(View.VISIBLE, levels.getVisibility());
    assertEquals("Aspirin", levels.getRegistry().getSeriesList().get(0).getTitle());
    assertEquals(1, levels.getRegistry().getLegendEnabledItems().size());
    PieChart period = fragment.binding.takenSkippedChart;
    // Aspirin's 1 + 2 taken doses make 3; the skipped Ibuprofen dose is the only skipped one.
    assertEquals("Taken 3", period.getRegistry().getSeriesList().get(0).getTitle());
    assertEquals("Skipped 1", period.getRegistry().getSeriesList().get(1).getTitle());
    // The total adds the Ibuprofen dose thirty days ago: 3 + 1 = 4 taken.
    assertEquals("Taken 4", fragment.binding.takenSkippedChartTotal.getRegistry().getSeriesList().get(0).getTitle());
    assertEquals("Last 7 days", period.getTitle().getText());
    assertEquals("Total", fragment.binding.takenSkippedChartTotal.getTitle().getText());

    // On a 400x800 dp screen the statistics scroll: the "Last N days" choice comes above the bottom navigation.
    ScrollView scroll = (ScrollView) fragment.binding.timeSpinner.getParent().getParent();
    // Scrolling by the content's height stops at the bottom; idling 100 ms lets scroll and layout
    // settle before positions are read.
    scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    int[] spinner = new int[2];
    int[] navigation = new int[2];
    fragment.binding.timeSpinner.getLocationOnScreen(spinner);
    activity.findViewById(R.id.bottomNavigationView).getLocationOnScreen(navigation);
    // The spinner's bottom edge on screen must not pass the navigation bar's top edge.
    assertTrue(spinner[1] + " / " + navigation[1], spinner[1] + fragment.binding.timeSpinner.getHeight() <= navigation[1]);
  }
}
