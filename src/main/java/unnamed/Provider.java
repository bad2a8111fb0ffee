package unnamed;

/**
 * Supplies an object on demand through get, and callers cast the result to the type they expect.
 */
public interface Provider {
    Object get();
}
