/*
 * Suspension record for ReminderNotificationController.notifyReminder, keeping a notification
 * target and a flag between steps; invokeSuspend stores the resumed value, sets the sign bit of
 * state and re-enters notifyReminder with itself.
 */
package unnamed;

public final class FlagContinuation extends BaseContinuation {
    public final ReminderNotificationController owner;
    public Object result;
    public int state;
    public NotificationTarget target;
    public boolean flag;

    public FlagContinuation(ReminderNotificationController owner, BaseContinuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return this.owner.notifyReminder(null, false, this);
    }
}
