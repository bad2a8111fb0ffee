/*
 * Suspension record for EventScheduler.dispatchEvent that holds a reminder event; on resumption it
 * saves the value, sets the sign bit of state and calls dispatchEvent again with itself.
 */
package unnamed;

public final class SuspendContinuation2 extends BaseContinuation {
    public final EventScheduler owner;
    public Object result;
    public int state;
    public ReminderEvent reminderEvent;

    public SuspendContinuation2(EventScheduler owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.dispatchEvent(null, this);
    }
}
