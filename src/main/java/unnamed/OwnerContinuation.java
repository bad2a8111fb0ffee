/*
 * Continuation that stores the resumed value, sets the sign bit of label and calls the owner's i
 * with null and itself.
 */
package unnamed;

public final class OwnerContinuation extends BaseContinuation {
    public Object value;
    public int label;
    public final SuspendAdapter owner;

    public OwnerContinuation(SuspendAdapter owner, ed0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.value = result;
        this.label |= Integer.MIN_VALUE;
        return this.owner.i(null, this);
    }
}
