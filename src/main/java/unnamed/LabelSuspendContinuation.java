/*
 * Keeps the locals of a suspended call across suspension; invokeSuspend stores the result, marks
 * label and re-enters ChangedFlags.resume with this continuation.
 */
package unnamed;

public final class LabelSuspendContinuation extends BaseContinuation {
    public float scale;
    public RetryState markerList;
    public CanvasScope canvasScope;
    public Object result;
    public int label;

    public LabelSuspendContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.BaseContinuation
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells the resumed function it is continuing, not starting fresh.
        this.label |= Integer.MIN_VALUE;
        return ChangedFlags.resume(null, 0.0f, null, null, null, this);
    }
}
