/*
 * Single lambda class whose kind byte picks one of four uses for a stored long. Kind 0 draws
 * behind content using a radius and a color built from the long. Kind 1 resumes a frame waiter
 * with the long. Kind 2 writes cursor handle info at the long into semantics. Any other kind
 * returns the long boxed.
 */
package unnamed;

public final class SwitchLambda implements ContentLambda3 {
    public final byte kind;
    public final long value;

    public SwitchLambda(long value, byte kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke(Object input) {
        switch (kind) {
            case 0:
                DrawCacheScope scope = (DrawCacheScope) input;
                // Takes the float in the high 32 bits of the packed size and halves it; 48f gives
                // a radius of 24f.
                float radius = Float.intBitsToFloat((int) (scope.drawParams.getSize() >> 32)) / 2.0f;
                return scope.drawBehind(new RadiusDrawLambda(radius,
                        ShapeFactory.outlineFor(scope, radius),
                        new ColorLambda(5, value),
                        (byte) 0));
            case 1:
                FrameAwaiter fab = (FrameAwaiter) input;
                ContentLambda3 onStop = fab.onFrame;
                // Does nothing unless both the frame callback and the pending continuation are
                // set.
                if (onStop != null) {
                    PendingContinuation f = fab.continuation;
                    if (f != null) {
                        Object r;
                        try {
                            r = onStop.invoke(value);
                        } catch (Throwable th) {
                            // A throwing callback resumes the continuation with a failure result
                            // instead of propagating the throwable.
                            r = new ResultFailure(th);
                        }
                        f.resumeWith(r);
                    }
                }
                return Unit.INSTANCE;
            case 2:
                SemanticsReceiver semantics = (SemanticsReceiver) input;
                SemanticsKey textRangeKey = SelectionSemantics.handleInfo;
                SemanticsKey key = textRangeKey;
                // The handle is marked as a cursor with middle alignment, and its flag is set to
                // true.
                semantics.set(key, new HandleInfo(
                        HandleKind.Cursor,
                        value,
                        Alignment2.Middle,
                        true
                ));
                return Unit.INSTANCE;
            default:
                // Any kind other than 0, 1 or 2 lands here.
                return Long.valueOf(value);
        }
    }
}
