/*
 * Exposes a SelectionTracker as a no-argument function whose result depends on mode.
 */
package unnamed;

public final class ConditionalInvoker implements ContentFunction {
    public final byte mode;
    public final SelectionTracker tracker;

    public ConditionalInvoker(SelectionTracker selectionTracker, byte b) {
        this.mode = b;
        this.tracker = selectionTracker;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        SelectionTracker selectionTracker = this.tracker;
        switch (mode) {
            case 0:
                // Mode 0 yields true if the current state differs from targetState(), if playTime
                // holds anything but Long.MIN_VALUE, or if seeking is set. Any other mode returns
                // tracker.value().
                return Boolean.valueOf(!Equality.areEqual(selectionTracker.currentState.getValue(), selectionTracker.targetState()) || selectionTracker.playTime.longValue() != Long.MIN_VALUE || ((Boolean) selectionTracker.seeking.getValue()).booleanValue());
            default:
                return selectionTracker.value();
        }
    }
}
