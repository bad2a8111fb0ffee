/*
 * Continuation frame that holds a suspended flow collection's locals, result and resume label.
 * Resuming stores the result, sets the label's sign bit (the usual Kotlin marker for a resumed
 * call) and re-enters FlowOps.collectSuspended with this frame.
 */
package unnamed;

public final class SuspendCallback extends BaseContinuation {
    public SelectionRef ref;
    public FlowSource flow;
    public Object result;
    public int label;

    public SuspendCallback(ContinuationLink $completion) {
        super($completion);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return FlowOps.collectSuspended(null, null, this);
    }
}
