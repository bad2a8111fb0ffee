/*
 * Suspension state for RemindersBackupExporter.extractReminder. invokeSuspend records the resumed
 * value in result, sets the top bit of state, and reenters extractReminder with zero and null
 * arguments plus this continuation.
 */
package unnamed;

import java.time.Instant;

public final class RemindersContinuation extends BaseContinuation {

    public Instant time;
    public String label;
    public Reminder reminder;
    public Medicine medicine;
    public int index;
    public Object result;

    public int state;

    public RemindersContinuation(Continuation p2) {
        super(p2);
    }


    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        this.state |= Integer.MIN_VALUE;

        return RemindersBackupExporter.extractReminder(0L, null, null, null, 0, null, this);
    }
}
