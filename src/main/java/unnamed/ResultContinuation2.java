/*
 * Keeps ResultProducer.i's saved value, resume result and label; invokeSuspend records the result,
 * sets the label's sign bit and calls i again with null and itself.
 */
package unnamed;

// Continuation state for ResultProducer.i
public final class ResultContinuation2 extends BaseContinuation {
    public Object savedValue;
    public Object result;
    public int label;
    public final ResultProducer owner;

    public ResultContinuation2(ResultProducer owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.i(null, this);
    }
}
