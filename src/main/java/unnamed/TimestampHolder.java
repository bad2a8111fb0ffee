/*
 * Immutable holder for one long timestamp.
 */
package unnamed;

public final class TimestampHolder {
    public final long timestamp;

    public TimestampHolder(long timestamp) {
        this.timestamp = timestamp;
    }
}
