/*
 * Continuation frame for a suspending call that keeps scroll logic and an accumulator across
 * suspension. Resuming stores the result, marks label and calls the delay helper again with
 * itself.
 */
package unnamed;

public final class SuspendContinuation4 extends BaseContinuation {
    public ScrollingLogic logic;
    public ScrollAccumulator accumulator;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // sign bit marks the continuation as being resumed
        label |= 0x80000000;
        return CoroutineHelpers.delayUntilTime(null, 0L, this);
    }

    public SuspendContinuation4(Resumable continuation) {
        super(continuation);
    }
}
