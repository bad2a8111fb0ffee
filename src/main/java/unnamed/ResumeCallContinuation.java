/*
 * Resumes EmitterAdapter.emit: it stores the resumed value, sets the sign bit of resultLabel, and
 * calls emit again with itself.
 */
package unnamed;

public final class ResumeCallContinuation extends ContinuationImpl {
    public final EmitterAdapter owner;
    public Object result;
    public int resultLabel;

    public ResumeCallContinuation(EmitterAdapter emitterAdapter, Continuation continuation) {
        super(continuation);
        this.owner = emitterAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.owner.emit(null, this);
    }
}
