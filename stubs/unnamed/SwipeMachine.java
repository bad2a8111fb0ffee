package unnamed;

/**
 * Stand-in for material3's internal anchored-drag state of a swipe-to-dismiss box (SuspendTask kinds 7
 * and 14 read it): the current value, the settled value (compose State of SwipeToDismissBoxValue) and
 * the last velocity (a FloatState). material3 1.3.1 keeps it internal.
 */
public final class SwipeMachine {
    public final Object stateFlow;
    public final Object settleFlow;
    public final Object velocity;

    public SwipeMachine(Object stateFlow, Object settleFlow, Object velocity) {
        this.stateFlow = stateFlow;
        this.settleFlow = settleFlow;
        this.velocity = velocity;
    }
}
