/*
 * Cancellation exception whose message states the timeout in milliseconds. Its stack trace is set
 * to a shared empty trace instead of being captured.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimedOutCancellation extends CancellationException {
    public TimedOutCancellation(long timeoutMillis) {
        super("Timed out waiting for " + timeoutMillis + " ms");
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(ComposeUtils.EMPTY_STACK_TRACE);
        return this;
    }
}
