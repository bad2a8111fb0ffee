/*
 * Resumable state for a suspending call in PendingWorkController: it keeps the last result and a
 * label, and each resume re-enters releaseWorker with itself.
 */
package unnamed;

public final class PendingWorkSuspension extends BaseContinuation
{
    public Object result;
    public int label;
    public final PendingWorkController owner;
    
    public PendingWorkSuspension(final PendingWorkController owner, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The sign bit marks the label as a resumed call, and the state bits below it stay
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return this.owner.releaseWorker(this);
    }
}
