/*
 * Runs the callback once, when the swipe offset's magnitude goes above the threshold, and marks
 * the shared state as handled so later calls do nothing.
 */
package unnamed;

public final class SwipeThresholdAction implements Collector2 {
    public final HandledState handled;
    public final SwipeState swipeState;
    public final float threshold;
    public final ContentLambda3 callback;

    public SwipeThresholdAction(HandledState handled, SwipeState swipeState, float threshold, ContentLambda3 callback) {
        this.handled = handled;
        this.swipeState = swipeState;
        this.threshold = threshold;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        HandledState handled = this.handled;
        // Strictly greater: with threshold 20, an offset of -20 does not fire, while -30 does.
        if (!handled.value && Math.abs(this.swipeState.offset) > this.threshold) {
            handled.value = true;
            // A negative offset gives 1 and a positive one gives -1; for example, -30 gives 1.
            Integer direction = (this.swipeState.offset < 0.0f) ? 1 : -1;
            this.callback.call(direction);
        }
        return Unit.a;
    }
}
