package unnamed;

/**
 * Stand-in for what SuspendTask kind 17 hands to EventWriter.write with its state and callback; no
 * file of the first commit holds its members, and nothing creates kind 17.
 */
public interface EventStore {
}
