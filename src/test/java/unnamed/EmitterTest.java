/*
 * Builds an ApplicationComponent directly, stores three events through its EventScheduler, and
 * creates the Emitter view model from the component's registered creator. loadDay and load start a
 * load that sets loaded when done. The test clears loaded itself before each reload and polls the
 * main looper until it is set again. The checks: only today's non-deleted event is shown, a status
 * change written elsewhere appears after load, and loadDay for yesterday switches the list.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The overview's view model shows the events of the chosen day from the database, and their changes. */
@RunWith(RobolectricTestRunner.class)
public class EmitterTest {
  private static ReminderEvent event(String name, LocalDate day, int hour, DoseStatus status) {
    // Epoch seconds of that hour in the system zone, e.g. today at 08:00 local time, so the day
    // boundaries match LocalDate.now().
    long time = day.atTime(hour, 0).atZone(ZoneId.systemDefault()).toEpochSecond();
    return new ReminderEvent(0, name, "1", 0, false, status, time, time, 1, 0, 0, 0, false, false,
        Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);
  }

  private static void awaitLoaded(Emitter emitter) throws InterruptedException {
    // Up to 500 rounds of idling plus a 10 ms sleep, about 5 s, before the assertion fails.
    for (int i = 0; i < 500 && !emitter.loaded; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(10);
    }
    assertTrue(emitter.loaded);
  }

  @Test
  public void showsTheDaysEventsAndTheirStatusChanges() throws Exception {
    ApplicationComponent app = new ApplicationComponent(ApplicationProvider.getApplicationContext());
    EventScheduler events = (EventScheduler) app.eventSchedulerProvider.get();
    LocalDate today = LocalDate.now();
    ReminderEvent aspirin = (ReminderEvent) BuildersKt.runBlocking(Dispatchers.getIO(),
        (scope, c) -> events.saveEvent(event("Aspirin", today, 8, DoseStatus.RAISED), c));
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> events.saveEvent(event("Ibuprofen", today.minusDays(1), 9, DoseStatus.TAKEN), c));
    // Also today; the count of 1 below shows a DELETED event is left out of the day.
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> events.saveEvent(event("Deleted", today, 10, DoseStatus.DELETED), c));

    // The creator is called with null extras.
    Emitter emitter = (Emitter) ((kotlin.jvm.functions.Function2) app.viewModelCreators.get(Emitter.class)).invoke(app, null);
    emitter.loadDay(today);
    awaitLoaded(emitter);
    OverviewState state = emitter.state.getValue();
    assertEquals(today, state.date);
    assertEquals(1, state.events.size());
    assertEquals("Aspirin", state.events.get(0).medicineName);
    assertEquals(DoseStatus.RAISED, state.events.get(0).status);

    // The event is marked taken elsewhere (a notification); the overview shows it on its next load.
    BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> events.save(ReminderEvent.copy(aspirin, 0, 0, null, null, 0, false, 0,
        null, DoseStatus.TAKEN, null, null, 0, null, false, 0.0, 0.0, null, 0x1ffeff), c));
    // Cleared by hand, since loaded is still true from the first load and awaitLoaded would return
    // at once.
    emitter.loaded = false;
    emitter.load();
    awaitLoaded(emitter);
    assertEquals(DoseStatus.TAKEN, emitter.state.getValue().events.get(0).status);

    emitter.loaded = false;
    // Switching days reloads; yesterday's only event is Ibuprofen at 09:00.
    emitter.loadDay(today.minusDays(1));
    awaitLoaded(emitter);
    assertEquals("Ibuprofen", emitter.state.getValue().events.get(0).medicineName);
  }
}
