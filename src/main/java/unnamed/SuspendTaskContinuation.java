package unnamed;

public final class SuspendTaskContinuation extends fd0 {
    public SuspendTaskContinuation(SuspendTask2 owner, ed0 continuation) {
        super(continuation);
        this.owner = owner;
    }

    public final SuspendTask2 owner;
    public Object result;
    public int label;

    @Override
    public final Object r(Object result) {
        this.result = result;
        // The high bit marks this as a resumed call and the low bits keep the state; then invoke
        // is entered again with this object.
        this.label |= 0x80000000;
        return this.owner.invoke(null, this);
    }
}
