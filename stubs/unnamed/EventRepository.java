package unnamed;

/**
 * Stand-in for the repository that SuspendTask kind 19 hands to its two ReminderSaveAction launches;
 * no file of the first commit holds its members, and nothing creates kind 19.
 */
public interface EventRepository {
}
