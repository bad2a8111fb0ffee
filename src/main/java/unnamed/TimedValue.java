package unnamed;

import java.time.Instant;

/**
 * A value at an instant: a taken dose (time taken, parsed amount) for the medicine level model.
 */
public final class TimedValue {
    public final Instant time;
    public final double value;

    public TimedValue(Instant time, double value) {
        this.time = time;
        this.value = value;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TimedValue)) return false;
        TimedValue that = (TimedValue) other;
        return time.equals(that.time) && Double.compare(value, that.value) == 0;
    }

    @Override
    public int hashCode() {
        return time.hashCode() * 31 + Double.hashCode(value);
    }

    @Override
    public String toString() {
        return "TimedValue(time=" + time + ", value=" + value + ")";
    }
}
