package unnamed;

/**
 * An action that the overview offers on an event, in the order that the action menu shows them
 * (OverviewMenuKt.overviewActions).
 */
public enum ReminderAction {
    TAKEN,
    SKIPPED,
    ACKNOWLEDGED,
    RERAISE,
    RESCHEDULE,
    DELETE
}
