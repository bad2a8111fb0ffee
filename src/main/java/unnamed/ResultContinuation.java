/*
 * Continuation that resumes a suspended awaitNext call on its DurationSource.
 */
package unnamed;

public final class ResultContinuation extends BaseContinuation {
    public ValueHolder holder;
    public int label;
    public Object result;
    public final DurationSource source;

    public ResultContinuation(DurationSource durationSource, BaseContinuation continuation) {
        super(continuation);
        this.source = durationSource;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit of label and leaves the lower bits unchanged, then re-enters awaitNext
        // with this continuation and a zero argument.
        this.label |= Integer.MIN_VALUE;
        return this.source.awaitNext(0L, this);
    }
}
