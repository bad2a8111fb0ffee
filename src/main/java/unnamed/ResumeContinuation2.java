/*
 * Continuation that resumes a ScrollSettler suspension by storing the result and calling settle
 * again with itself.
 */
package unnamed;

public final class ResumeContinuation2 extends BaseContinuation {
    public final ScrollSettler owner;
    public Object resumeValue;
    public int stateBits;

    public ResumeContinuation2(ScrollSettler settler, BaseContinuation continuation) {
        super(continuation);
        this.owner = settler;
    }

    @Override
    public final Object resumeWith(Object result) {
        this.resumeValue = result;
        // Sets the top bit of stateBits before re-entering settle, whose arguments here are all
        // null or zero apart from this continuation.
        this.stateBits |= Integer.MIN_VALUE;
        return this.owner.settle(null, 0.0f, 0.0f, null, this);
    }
}
