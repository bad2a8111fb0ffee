package unnamed;

/**
 * The app-wide log of the reminder events, that the overview's controller gets injected
 * (ApplicationComponent.eventLogProvider). No member of it is called by the files yet.
 */
public final class EventLog {
}
