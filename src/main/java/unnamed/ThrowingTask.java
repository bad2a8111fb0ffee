/*
 * Task that runs a delegate step and then always ends by throwing.
 */
package unnamed;

public final class ThrowingTask extends CalendarContent {

    public final TaskStep delegate;

    public ThrowingTask(TaskStep delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        try {
            this.delegate.execute();
            // Reached only when execute returns normally. The catch rethrows this exception, and
            // any exception from execute, unchanged.
            throw new InterruptTaskException();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
