/*
 * Offers two day requests to a buffered channel, then reads the first value of its flow and
 * expects the newer request. The newer request carries the time of a logged dose, 07:30 on the
 * day, converted by ContextUtils.toEventTime. The test checks that this request arrives with that
 * day and 07:30.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

/** A logged manual dose asks the overview for its day and time through the app-wide channel; the latest request wins. */
public class OverviewDayRequestsTest {
  @Test
  public void theLatestDayRequestReachesTheOverview() throws Exception {
    BufferedChannelHolder requests = new BufferedChannelHolder();
    LocalDate day = LocalDate.of(2026, 5, 28);
    // Epoch seconds for 07:30 on the day in the system zone.
    long time = day.atTime(7, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
    ReminderEvent logged = new ReminderEvent(3, "Aspirin", "1", 0, false, DoseStatus.TAKEN, time, time, -1, 0, 0, 0,
        false, false, Arrays.asList(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false);

    // An older request for noon on another day, which the newer one must replace.
    requests.buffer.offer(new DayRequest(LocalDate.of(2026, 5, 1), LocalTime.NOON));
    requests.buffer.offer(new DayRequest(day, ContextUtils.toEventTime(logged)));

    // Java form of runBlocking: the lambda receives the scope and the continuation that the
    // suspending FlowKt.first needs.
    DayRequest received = (DayRequest) BuildersKt.runBlocking(Dispatchers.getIO(), (scope, c) -> FlowKt.first(requests.flow, c));
    assertEquals(day, received.date);
    assertEquals(LocalTime.of(7, 30), received.time);
  }
}
