/*
 * Suspension record for SuspendAdapter.execute: invokeSuspend stores the resumed value, sets the
 * sign bit of state without touching its lower bits, and re-enters execute with null and itself.
 */
package unnamed;

public final class ContentContinuation extends BaseContinuation {
    public final SuspendAdapter owner;
    public Object result;
    public int state;

    public ContentContinuation(SuspendAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
