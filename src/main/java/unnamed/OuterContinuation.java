package unnamed;

public final class OuterContinuation extends BaseContinuation {
    public ReminderRepository2 helper;
    public int label;
    public Object input;
    public int resultState;
    public final ReminderRepository2 outer;

    public OuterContinuation(ReminderRepository2 outer, BaseContinuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object r(Object input) {
        this.input = input;
        // Here the sign bit goes into resultState, not label. It then re-enters takeReminderSlot
        // with 0 and this continuation.
        this.resultState |= Integer.MIN_VALUE;
        return ReminderRepository2.takeReminderSlot(this.outer, 0, this);
    }
}
