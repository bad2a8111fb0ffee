/*
 * Places a latest-reminders widget through Robolectric's AppWidgetManager shadow, checks that it
 * starts with the no-reminders text, then saves a taken event in the app's own database and waits
 * until the widget's first line shows that event. Nothing here refreshes the widget, so the test
 * passes only if the app updates it on its own after the save.
 */
package com.torterix.medtimer.feature.reminders.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.R;
import com.torterix.medtimer.ReminderApplication;
import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Instant;
import java.util.Arrays;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApplicationComponent;
import unnamed.DoseStatus;
import unnamed.EventScheduler;
import unnamed.ReminderEvent;
import unnamed.ReminderType;
import unnamed.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class LatestRemindersWidgetDataTest {
  /**
   * A widget placed before the dose was taken is refreshed when the event is stored (the app asks
   * WidgetUpdateReceiver after each change of the reminder events).
   */
  @Test
  public void showsTheLatestEventsOnceTheyChange() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The app's own database and formatter, which the application hands to the widget at start.
    ApplicationComponent app = (ApplicationComponent) ((ReminderApplication) context).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
    // createWidgets with a count of 1 returns a single id, the widget whose view is read below.
    int id = manager.createWidgets(LatestRemindersWidgetProvider.class, R.layout.latest_reminders_widget, 1)[0];
    assertEquals(context.getString(R.string.no_reminders), firstLine(manager, id, context.getString(R.string.no_reminders)));
    // One hour before now, in epoch seconds; the same value feeds both the event and the expected
    // text, so the clock format does not matter.
    long reminded = Instant.now().minusSeconds(3600).getEpochSecond();
    // The TAKEN status matches the check mark at the end of the expected line, and the amount "1
    // pill" shows in parentheses.
    ReminderEvent event = new ReminderEvent(0, "Aspirin", "1 pill", 0, false, DoseStatus.TAKEN, reminded, reminded, 1, 0, 0, 0,
        false, false, Collections.emptyList(), 0, "", ReminderType.TIME_BASED, -1.0, -1.0, "", false);
    EventScheduler events = new EventScheduler(db);
    BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> events.saveEvent(event, (Continuation) c));
    TimeFormatter formatter = (TimeFormatter) app.timeFormatterProvider.get();

    String expected = formatter.formatTime(reminded) + " Aspirin (1 pill) ✔";
    assertEquals(expected, firstLine(manager, id, expected));
    db.close();
  }

  /** The widget's first line once it reads [expected], 20 s at most. */
  private static String firstLine(ShadowAppWidgetManager manager, int id, String expected) throws Exception {
    // Each pass idles the main looper so posted widget updates run, waits 50 ms for work on other
    // threads, then reads the line again from the widget's current view.
    long deadline = System.currentTimeMillis() + 20_000;
    String text = "";
    while (System.currentTimeMillis() < deadline && !text.equals(expected)) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      ViewGroup line = manager.getViewFor(id).findViewById(R.id.widgetLine1);
      // widgetLine1 is a container whose first child holds the text, and an empty container reads
      // as "". The last text read is returned even on timeout, so the caller's assertEquals shows
      // what the widget displayed.
      text = line.getChildCount() > 0 ? ((TextView) line.getChildAt(0)).getText().toString() : "";
    }
    return text;
  }
}
