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

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;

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
  @Test
  public void showsTheNextReminderFromTheDatabase() throws Exception {
    Context context = ApplicationProvider.getApplicationContext();
    // The app's own database and formatter, which the application hands to the widget at start.
    ApplicationComponent app = (ApplicationComponent) ((ReminderApplication) context).generatedComponent();
    MedicineRoomDatabase db = (MedicineRoomDatabase) app.databaseProvider.get();
    int medicineId = ((Long) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        conn -> db.medicineDao().getInsertAdapter().insertAndReturnId(conn, new Medicine("Aspirin", 0, 0xFF00FF00, true, 4, 7,
            20.0, Arrays.asList(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0)), c))).intValue();
    // A daily reminder at 08:00: the next one is today's or tomorrow's, shown as its time of day.
    ArrayList<Reminder> reminders = new ArrayList<>(Arrays.asList(new Reminder(medicineId, 0, 480, 0L, 1, 0, "",
        0L, "2", Arrays.asList(true, true, true, true, true, true, true), true, 0L, 0L, -1, 0, 0L, false, false, false,
        480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)));
    BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> DBUtil.performSuspending(db, false, true,
        new ReminderWriter(db.reminderDao(), reminders, (byte) 1), c));
    TimeFormatter formatter = (TimeFormatter) app.timeFormatterProvider.get();

    ShadowAppWidgetManager manager = shadowOf(AppWidgetManager.getInstance(context));
    int id = manager.createWidgets(NextRemindersWidgetProvider.class, R.layout.next_reminders_widget, 1)[0];
    long eight = LocalDate.now().atTime(8, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    String expected = formatter.formatTime(eight) + " Aspirin (2)";
    long deadline = System.currentTimeMillis() + 5000;
    String text = "";
    while (System.currentTimeMillis() < deadline && !text.equals(expected)) {
      ShadowLooper.idleMainLooper();
      Thread.sleep(50);
      ViewGroup line = manager.getViewFor(id).findViewById(R.id.widgetLine1);
      text = line.getChildCount() > 0 ? ((TextView) line.getChildAt(0)).getText().toString() : "";
    }
    assertEquals(expected, text);
    db.close();
  }
}
