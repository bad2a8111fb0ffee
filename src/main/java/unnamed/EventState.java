package unnamed;

/**
 * What the overview shows of an event: PENDING (scheduled, not yet reminded), RAISED (reminded,
 * not acted on), TAKEN, SKIPPED, LOCATION (snoozed until the user gets home). The ordinals are those
 * that the status label reads (please wait, reminded, taken, skipped, snooze until home).
 */
public enum EventState {
    PENDING,
    RAISED,
    TAKEN,
    SKIPPED,
    LOCATION
}
