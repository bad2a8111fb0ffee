/*
 * Continuation that records the resumed input and re-enters ReminderEventDao.takeReminderSlot with
 * itself.
 */
package unnamed;

public final class OuterContinuation extends BaseContinuation {
    public ReminderEventDao helper;
    public int label;
    public Object input;
    public int resultState;
    public final ReminderEventDao outer;

    public OuterContinuation(ReminderEventDao outer, BaseContinuation continuation) {
        super(continuation);
        this.outer = outer;
    }

    @Override
    public final Object r(Object input) {
        this.input = input;
        // Sets the sign bit and leaves the lower bits as they were; for example 2 becomes
        // -2147483646.
        this.resultState |= Integer.MIN_VALUE;
        return ReminderEventDao.takeReminderSlot(this.outer, 0, this);
    }
}
