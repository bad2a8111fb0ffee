/*
 * Saves two events through the app's EventScheduler, launches MainActivity, chooses clear_events
 * from the options menu and confirms the dialog. It then polls until the second event can no
 * longer be loaded, and checks that both are gone. load runs the suspending loadEvent on
 * Dispatchers.IO and yields null once no event has that id.
 */
package unnamed;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;
import com.torterix.medtimer.MainActivity;

import com.torterix.medtimer.ReminderApplication;

import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.RobolectricTestRunner;

/**
 * From the app's start: More -> "Clear events" asks first (TaggedLambda kind 6); its Yes
 * (TaggedClickHandler kind 0 on the screen's ExportController, StartupWatcher) empties the reminder events.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteEventsTest {
  /**
   * Only name and time vary; saveEvent returns the stored copy, whose reminderEventId the test
   * loads by.
   */
  private static ReminderEvent event(String name, long time) {
    return new ReminderEvent(0, name, "1", 0, false, DoseStatus.TAKEN, time, time, 1, 0, 0, 0, false, false,
        Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
  }

  private static ReminderEvent load(EventScheduler events, int id) throws InterruptedException {
    return (ReminderEvent) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> events.loadEvent(id, c));
  }

  @Test
  public void confirmedDeleteEmptiesTheEvents() throws Exception {
    ReminderApplication application = ApplicationProvider.getApplicationContext();
    ApplicationComponent app = (ApplicationComponent) application.generatedComponent();
    EventScheduler events = (EventScheduler) app.eventSchedulerProvider.get();
    ReminderEvent first = (ReminderEvent) BuildersKt.runBlocking(Dispatchers.getIO(),
        (scope, c) -> events.saveEvent(event("Aspirin", 1_700_000_000L), c));
    ReminderEvent second = (ReminderEvent) BuildersKt.runBlocking(Dispatchers.getIO(),
        (scope, c) -> events.saveEvent(event("Ibuprofen", 1_700_003_600L), c));
    // Confirms the saved event can be read back before anything is deleted.
    assertNotNull(load(events, first.reminderEventId));

    AppOptionsMenuTest menu = new AppOptionsMenuTest();
    ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).setup();
    try {
      menu.choose("clear_events");
      menu.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
      // Checked while the dialog is showing: asking alone deletes nothing.
      assertNotNull(load(events, second.reminderEventId));
      ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
      // The delete may finish after the click returns, so the loop idles the looper and sleeps, up
      // to 500 rounds of 10 ms, until the second event is gone.
      for (int i = 0; i < 500 && load(events, second.reminderEventId) != null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        Thread.sleep(10);
      }
    } finally {
      menu.close(launched);
    }
    // The first event is checked too, so every event was cleared, not only the one polled for.
    assertNull(load(events, first.reminderEventId));
    assertNull(load(events, second.reminderEventId));
  }
}
