/*
 * Suspension state for ReminderManager.markAutomaticallyTaken: invokeSuspend stores the resumed
 * value in old, sets the top bit of entry, and calls that method again with this continuation.
 */
package unnamed;

import java.util.Iterator;

public final class IteratorContinuation extends BaseContinuation {
    public ReminderBatchResult state;
    public Iterator input;
    public ReminderEventResult current;
    public Object old;
    public int entry;
    public final ReminderManager owner;

    public IteratorContinuation(ReminderManager reminderManager, BaseContinuation owner) {
        super(owner);
        // The owner parameter goes to the superclass; the owner field holds the ReminderManager.
        this.owner = reminderManager;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.old = obj;
        this.entry |= Integer.MIN_VALUE;
        return owner.markAutomaticallyTaken(null, this);
    }
}
