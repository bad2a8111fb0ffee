/*
 * Read access to an object's current state snapshot.
 */
package unnamed;

public interface StateHolder2 {
    StateSnapshot getState();
}
