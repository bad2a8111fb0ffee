/*
 * Continuation state for TagRepository.findOrCreate. On resume it stores the outcome, sets the
 * sign bit of label, and calls findOrCreate again with null and itself.
 */
package unnamed;

public final class SuspendContinuation5 extends BaseContinuation {
    public int label;
    public ReminderStep owner;
    public Object result;
    public final TagRepository this$0;

    public SuspendContinuation5(TagRepository tagRepository, BaseContinuation completion) {
        super(completion);
        this.this$0 = tagRepository;
    }

    @Override
    public final Object invokeSuspend(Object outcome) {
        this.result = outcome;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.findOrCreate(null, this);
    }
}
