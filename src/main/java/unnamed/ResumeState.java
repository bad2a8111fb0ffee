/*
 * Continuation frame for SuspendTask.execute: on resume it stores the result, flags the label and
 * calls execute again with itself.
 */
package unnamed;

public final class ResumeState extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendTask owner;
    public PendingState state;

    public ResumeState(SuspendTask task, BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = task;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit so execute can tell a resumed call from a first call; for example,
        // label 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        return this.owner.execute(null, this);
    }
}
