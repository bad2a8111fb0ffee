/*
 * Continuation for ReminderRepository.load: on resume it stores the result, sets the sign bit of
 * stateFlags, and calls load(0, this) again with itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int stateFlags;
    public final ReminderRepository repository;

    public SuspendingContinuation(ReminderRepository reminderRepository, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.repository = reminderRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.repository.load(0, this);
    }
}
