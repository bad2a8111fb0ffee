/*
 * A continuation for ChangeCollector.emit that stores the resumed result, sets the top bit of
 * label, and then calls emit again with itself.
 */
package unnamed;

public final class ResumableContinuation2 extends BaseContinuation {
    public Object result;
    /**
     * OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of label are left as
     * they were.
     */
    public int label;
    public final ChangeCollector owner;

    public ResumableContinuation2(ChangeCollector owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
