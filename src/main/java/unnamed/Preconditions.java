package unnamed;

/**
 * State checks of the DI glue.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }

    /** A failed argument check (SwitchingComposable's chip label). */
    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
