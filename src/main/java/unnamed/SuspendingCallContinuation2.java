/*
 * Holds the locals of EntryLoader.d across suspension: an entry, a text, a string array, a count,
 * an index and a flag, plus result and label. invokeSuspend stores the result, sets the label's
 * sign bit and calls d again with null, 0 and itself.
 */
package unnamed;

// Continuation state for EntryLoader.d
public final class SuspendingCallContinuation2 extends BaseContinuation {
    public SavedEntry savedEntry;
    public String savedText;
    public String[] savedParts;
    public int savedCount;
    public int savedIndex;
    public byte savedFlag;
    public Object result;
    public int label;
    public final EntryLoader owner;

    public SuspendingCallContinuation2(EntryLoader owner, BaseContinuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.d(null, 0, this);
    }
}
