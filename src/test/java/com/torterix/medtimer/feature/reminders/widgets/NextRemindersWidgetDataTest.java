/*
 * Places a next-reminders widget, checks its single no-reminders line, then stores a medicine with
 * two daily reminders in the app's database and waits until the widget lists the next four doses.
 * The expected lines are computed from the current date and time with the app's own TimeFormatter,
 * so the test holds at any hour. waitForLines polls the widget view until it shows the wanted
 * number of lines and, when given, the wanted texts.
 */
package com.torterix.medtimer.feature.reminders.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.room.util.DBUtil;
import androidx.test.core.app.ApplicationProvider;

import com.torterix.medtimer.R;
import com.torterix.medtimer.ReminderApplication;
import com.torterix.medtimer.database.MedicineRoomDatabase;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApplicationComponent;
import unnamed.ExpirationReminderType;
import unnamed.Medicine;
import unnamed.NotificationImportance;
import unnamed.OutOfStockReminderType;
import unnamed.Reminder;
import unnamed.ReminderWriter;
import unnamed.TimeFormatter;

@RunWith(RobolectricTestRunner.class)
public class NextRemindersWidgetDataTest {
  /**
   * A widget placed before the medicine exists is refreshed when its reminders are stored (the app asks
   * WidgetUpdateReceiver after the change), and lists the next doses of both reminders (08:00 and
   * 20:00) in time order, one a line, as many as its four lines hold.
   */
  @Test
  public void listsTheNextDosesOnceTheRemindersAreStored() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The app's own database and formatter, which the application hands to the widget at start.
    ApplicationComponent app = (ApplicationComponent) ((ReminderApplication) context).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    TimeFormatter formatter = (TimeFormatter) app.timeFormatterProvider.get();
    ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
    int id = manager.createWidgets(NextRemindersWidgetProvider.class, R.layout.next_reminders_widget, 1)[0];
    // With expected null only the line count is awaited, and that single line must then be the
    // no-reminders text.
    assertEquals(Arrays.asList(context.getString(R.string.no_reminders)), waitForLines(manager, id, 1, null));

    // The medicine is inserted first so its returned id can go into both reminders.
    int medicineId = ((Long) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        conn -> db.medicineDao().getInsertAdapter().insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7,
            20.0, Arrays.asList(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    ArrayList<Reminder> reminders = new ArrayList<>();
    for (int minutes : new int[] {480, 1200}) {
      // 480 and 1200 minutes are 08:00 and 20:00; all seven days are active, and the amount "2" is
      // what appears in parentheses on each line.
      reminders.add(new Reminder(medicineId, 0, minutes, 0L, 1, 0, "", 0L, "2", Arrays.asList(true, true, true, true, true, true, true),
          true, 0L, 0L, -1, 0, 0L, false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF,
          ExpirationReminderType.OFF, NotificationImportance.DEFAULT));
    }
    BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c));

    // The next four of the daily 08:00 and 20:00 doses from now on.
    List<Long> times = new ArrayList<>();
    // Three days of two times give six candidates, and only today's two can be past, so at least
    // four remain. At 21:00 both of today's times are dropped, leaving the next two days' 08:00
    // and 20:00; at 10:00 the four are today 20:00, tomorrow 08:00 and 20:00, and the day after at
    // 08:00.
    for (int day = 0; day < 3; day++) {
      for (int hour : new int[] {8, 20}) {
        long time = LocalDate.now().plusDays(day).atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
        // A dose at exactly the current second still counts as upcoming.
        if (time >= Instant.now().getEpochSecond()) {
          times.add(time);
        }
      }
    }
    List<String> expected = new ArrayList<>();
    for (long time : times.subList(0, 4)) {
      expected.add(formatter.formatTime(time) + " Aspirin (2)");
    }
    assertEquals(expected, waitForLines(manager, id, 4, expected));
    db.close();
  }

  /** The texts of the widget's lines once [count] are shown (and equal [expected], if given), 20 s at most. */
  private static List<String> waitForLines(ShadowAppWidgetManager manager, int id, int count, List<String> expected) throws Exception {
    long deadline = System.currentTimeMillis() + 20_000;
    List<String> texts = new ArrayList<>();
    // Keeps polling while the count differs or, when expected is given, the texts differ; each
    // pass idles the main looper, waits 50 ms and rebuilds the list from scratch.
    while (System.currentTimeMillis() < deadline && (texts.size() != count || expected != null && !expected.equals(texts))) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      texts = new ArrayList<>();
      for (int lineId : RemindersWidget.Companion.getLINE_IDS()) {
        ViewGroup line = manager.getViewFor(id).findViewById(lineId);
        // Line slots that are missing or have no child are skipped, so empty lines do not count;
        // the last list read is returned even on timeout.
        if (line != null && line.getChildCount() > 0) {
          texts.add(((TextView) line.getChildAt(0)).getText().toString());
        }
      }
    }
    return texts;
  }
}
