package unnamed;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;

/**
 * Time source of the scheduling code: the zone, the current instant and today's date. The
 * simulation reads them from its own state (ClockProvider); the app reads the system clock
 * (SYSTEM).
 */
public interface SettingsReader {
    ZoneId zone();

    Instant now();

    LocalDate today();

    SettingsReader SYSTEM = new SettingsReader() {
        @Override
        public ZoneId zone() {
            return ZoneId.systemDefault();
        }

        @Override
        public Instant now() {
            return Instant.now();
        }

        @Override
        public LocalDate today() {
            return LocalDate.now(zone());
        }
    };
}
