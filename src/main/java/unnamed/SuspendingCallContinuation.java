/*
 * Continuation that resumes a SuspendCallable: invokeSuspend stores the result, sets the sign bit
 * of stateFlags, and re-enters target.call with null and itself.
 */
package unnamed;

public final class SuspendingCallContinuation extends ContinuationImpl {
    public Object result;
    public int stateFlags;
    public final SuspendCallable target;

    public SuspendingCallContinuation(SuspendCallable suspendCallable, Continuation continuation) {
        super(continuation);
        this.target = suspendCallable;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.target.call(null, this);
    }
}
