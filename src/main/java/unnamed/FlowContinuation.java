/*
 * Suspension record for ReminderEditor.processEvent that holds a reminder event; on resumption it
 * saves the value, sets the sign bit of state and calls processEvent again with itself.
 */
package unnamed;

public final class FlowContinuation extends BaseContinuation {
    public final ReminderEditor owner;
    public Object result;
    public int state;
    public ReminderEvent reminderEvent;

    public FlowContinuation(ReminderEditor owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.processEvent(null, this);
    }
}
