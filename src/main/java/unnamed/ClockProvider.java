/*
 * Settings reader that reports the zone and today's date from fields of a shared scheduler, and
 * the current instant from the system clock.
 */
package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

public final class ClockProvider implements SettingsReader {
    public final NotificationScheduler state;

    public ClockProvider(NotificationScheduler scheduler) {
        this.state = scheduler;
    }

    @Override
    public final ZoneId zone() {
        // This is only a cast, so the zone and date are whatever the scheduler holds when the call
        // is made.
        return (ZoneId) this.state.zone;
    }

    @Override
    public final Instant now() {
        Instant now = Instant.now();
        now.getClass();
        return now;
    }

    @Override
    public final LocalDate today() {
        return (LocalDate) this.state.currentDate;
    }
}
