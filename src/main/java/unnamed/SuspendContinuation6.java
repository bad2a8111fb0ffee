package unnamed;

public final class SuspendContinuation6 extends fd0 {
    public final h42 owner;
    public int label;
    public Object result;

    public SuspendContinuation6(h42 owner, ed0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Marks the continuation as resumed before re-entering the suspend function.
        this.label |= Integer.MIN_VALUE;
        // Passing this continuation back lets a resume from the saved label and result.
        return this.owner.a(null, this);
    }
}
