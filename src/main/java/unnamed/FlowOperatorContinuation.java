/*
 * Continuation for FlowOperator.collectFlow. r saves the resume value, sets the top bit of label,
 * and calls collectFlow again with this object so it can continue from the saved label.
 */
package unnamed;

public final class FlowOperatorContinuation extends fd0 {
    public FlowOperatorContinuation(FlowOperator owner, ed0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public Object result;
    public int label;
    public final FlowOperator owner;

    @Override
    public final Object r(Object result) {
        this.result = result;
        this.label |= 0x80000000;
        return this.owner.collectFlow(null, this);
    }
}
