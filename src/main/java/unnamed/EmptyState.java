/*
 * StateBase whose shared EMPTY instance wraps a newly created plain Object.
 */
package unnamed;

public final class EmptyState extends StateBase {
    public static final EmptyState EMPTY = new EmptyState(new Object());

    public EmptyState(Object value) {
        super(value);
    }
}
