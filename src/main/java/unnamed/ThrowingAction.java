/*
 * Collector callback that ignores both arguments and throws the stored throwable on each invoke,
 * checked or not, without wrapping it.
 */
package unnamed;

public final class ThrowingAction implements FlowCollector2 {
    public final Throwable error;

    public ThrowingAction(Throwable error) {
        this.error = error;
    }

    @Override
    public final Object invoke(Object p1, Continuation p2) {
        Throwable throwable = this.error;
        // sneakyThrow never returns; the throw only lets invoke end without a return value.
        throw ThrowingAction.<RuntimeException>sneakyThrow(throwable);
    }

    // Throws the given throwable without having to declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
