/*
 * On resume, stores the result, sets the top bit of label and calls owner.run again, passing this
 * continuation in.
 */
package unnamed;

public final class ResumableContinuation extends BaseContinuation {
    public Object result;
    public int label;
    public final SuspendingOperation owner;

    public ResumableContinuation(SuspendingOperation owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.run(null, this);
    }
}
