package unnamed;

/**
 * Stand-in for the receiver of a Room-internal connection block (SuspendTask kind 4, a library kind
 * that nothing in the app creates): the holder of the connection in use. No served Room API exposes it.
 */
public interface SourceHolder {
}
