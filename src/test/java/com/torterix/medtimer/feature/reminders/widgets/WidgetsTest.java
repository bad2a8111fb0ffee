/*
 * Robolectric tests that create each reminders widget through the shadow widget manager and check
 * the text lines its layout shows. Each provider's line source is swapped through its static
 * setLines for a lambda that takes a context and a continuation, and reset afterwards. update
 * creates one widget and polls until its lines stop changing. lineTexts then reads every child of
 * each line container that the layout has.
 */
package com.torterix.medtimer.feature.reminders.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {
  private final Context context = ApplicationProvider.getApplicationContext();

  @After
  public void reset() {
    // The line sources are static, so they live across tests in the same JVM; resetting both to
    // empty lists keeps one test's stub from reaching the next.
    NextRemindersWidgetProvider.setLines((c, continuation) -> Collections.emptyList());
    LatestRemindersWidgetProvider.setLines((c, continuation) -> Collections.emptyList());
  }

  private static List<String> lineTexts(View view) {
    List<String> texts = new ArrayList<>();
    for (int id : RemindersWidget.Companion.getLINE_IDS()) {
      ViewGroup line = view.findViewById(id);
      // A line id that this layout lacks gives null and is skipped. Each child is cast to
      // TextView, so any other view type throws.
      for (int i = 0; line != null && i < line.getChildCount(); i++) {
        texts.add(((TextView) line.getChildAt(i)).getText().toString());
      }
    }
    return texts;
  }

  /** The providers' update path: APPWIDGET_UPDATE, WidgetUpdateReceiver, RemoteViews. */
  private View update(Class<? extends AppWidgetProvider> provider, int layout) throws Exception {
    ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
    // One widget is requested, and its id is the only element of the returned array.
    int id = manager.createWidgets(provider, layout, 1)[0];
    // The update runs off the main thread: wait until the lines are there and stay the same.
    long deadline = System.currentTimeMillis() + 5000;
    List<String> last = Collections.emptyList();
    // Example: the first poll reads [] and the second reads two lines, which differ from [], so
    // polling goes on; the third reads the same two lines and stops. An empty result never counts
    // as stable, so a widget still blank keeps polling until the 5 s deadline.
    while (System.currentTimeMillis() < deadline) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(100);
      List<String> texts = lineTexts(manager.getViewFor(id));
      if (!texts.isEmpty() && texts.equals(last)) {
        break;
      }
      last = texts;
    }
    // The view is fetched again after the loop, also on timeout, so the assertions report whatever
    // is shown.
    return manager.getViewFor(id);
  }

  @Test
  public void nextRemindersWidgetShowsItsLines() throws Exception {
    NextRemindersWidgetProvider.setLines(
        (c, continuation) -> Arrays.asList("08:00 Aspirin (1 pill)", "20:00 Aspirin (1 pill)"));
    View view = update(NextRemindersWidgetProvider.class, R.layout.next_reminders_widget);
    assertEquals(Arrays.asList("08:00 Aspirin (1 pill)", "20:00 Aspirin (1 pill)"), lineTexts(view));
    assertEquals("Next reminders", ((TextView) view.findViewById(R.id.widgetCaption)).getText().toString());
  }

  @Test
  public void latestRemindersWidgetShowsEmptyText() throws Exception {
    // No setLines here, so the source is the one left by the reset or the provider's own. The
    // assertion expects one empty-state line rather than no lines.
    View view = update(LatestRemindersWidgetProvider.class, R.layout.latest_reminders_widget);
    assertEquals(Collections.singletonList("No reminders"), lineTexts(view));
  }
}
