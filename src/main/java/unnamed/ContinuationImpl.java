/*
 * Keeps suspended-call state in its fields and resumes by passing itself back to SuspendHelper.a.
 */
package unnamed;

public final class ContinuationImpl extends BaseContinuation {
    public SourceState pendingSource;
    public CoroutineScopeHolder pendingState;
    public Object result;
    public int label;
    public boolean isFlagged;

    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label is set before re-entry; its other bits are kept.
        this.label |= Integer.MIN_VALUE;
        return SuspendHelper.a(null, false, null, this);
    }
}
