/*
 * Continuation state for resumeOperation: invokeSuspend stores the resumed value, sets the high
 * bit of state and re-enters ActionButton.resumeOperation with this continuation.
 */
package unnamed;

public final class SuspendContinuation extends BaseContinuation {
    public ValueHolder coroutineScope;
    public CoroutineScopeHolder coroutineContext;
    public Object result;
    public int state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE; // 0x80000000
        return ActionButton.resumeOperation(null, 0L, this);
    }

    public SuspendContinuation(Continuation continuation) {
        super(continuation);
    }
}
