package unnamed;

/**
 * Stand-in for material3's SwipeToDismissBoxState as SuspendTask kinds 7 and 14 read it: its internal
 * anchored-drag state (machine), which the served 1.3.1 does not expose.
 */
public final class SwipeHolder {
    public final SwipeMachine machine;

    public SwipeHolder(SwipeMachine machine) {
        this.machine = machine;
    }
}
