/*
 * Keeps the locals and resumption state of a suspended ActionRunner.run call. On resumption
 * invokeSuspend stores the result, sets the sign bit of label while keeping its low bits, and
 * calls run again with this object as its continuation.
 */
package unnamed;

public final class SuspendResumeState extends BaseContinuation {
    public final ActionRunner owner;
    public StateRepository repository;
    public int label;
    public x01 dispatcher;
    public Object result;
    public uk1 collector;
    public Object firstArg;
    public Object secondArg;

    public SuspendResumeState(ActionRunner actionRunner, Continuation continuation) {
        super(continuation);
        this.owner = actionRunner;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        // Returns whatever run produced.
        return this.owner.run(null, this);
    }
}
