package unnamed;

import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

/**
 * Stand-in for the job of the blocking wait of SuspendTask kind 11 (a library kind): a kotlinx
 * JobSupport whose parent link (U: initParentJob) and state (R) the wait reads and whose completion
 * BlockingBody makes; all are internal to kotlinx.coroutines.
 */
public final class ReminderListLoader extends JobSupport {
    public ReminderListLoader(boolean active) {
        super(active);
    }

    public void U(Job parent) {
        initParentJob(parent);
    }

    public Object R() {
        return getState$kotlinx_coroutines_core();
    }

    /** Completes the job with the block's result (BlockingBody). */
    public void finish(Object value) {
        makeCompleting$kotlinx_coroutines_core(value);
    }

    /** Completes the job with the block's failure (BlockingBody). */
    public void fail(Throwable failure) {
        makeCompleting$kotlinx_coroutines_core(new CompletedExceptionally(failure, false));
    }
}
