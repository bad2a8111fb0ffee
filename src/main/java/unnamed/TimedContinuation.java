/*
 * Resumption of ScheduledReminderEvents.resolveNextAlarm: invokeSuspend saves the resumed value,
 * sets the sign bit of state while keeping its lower bits, and calls resolveNextAlarm on owner
 * with null, 0L and itself.
 */
package unnamed;

/**
 * Keeps the locals of ScheduledReminderEvents.resolveNextAlarm across a suspension: scheduler and time.
 */
public final class TimedContinuation extends BaseContinuation {
    public final ScheduledReminderEvents owner;
    public Object result;
    public int state;
    public EventScheduler scheduler;
    public long time;

    public TimedContinuation(ScheduledReminderEvents owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.resolveNextAlarm(null, 0L, this);
    }
}
