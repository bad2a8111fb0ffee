/*
 * Clears a flag, then starts a coroutine in the given scope that runs the stored action, and
 * returns UnitResult.INSTANCE. The mode byte only decides which byte is handed to
 * RetryInvokeCoroutine.
 */
package unnamed;

public final class ResetAndLaunch implements Collector2 {
    public final byte mode;
    public final TaskScope scope;
    public final ProgressFlow flagState;
    public final SuspendAction action;

    public ResetAndLaunch(TaskScope scope, ProgressFlow flagState, SuspendAction action, byte mode) {
        this.mode = mode;
        this.scope = scope;
        this.flagState = flagState;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        UnitResult unit = UnitResult.INSTANCE;
        SuspendAction action = this.action;
        ProgressFlow flagState = this.flagState;
        TaskScope scope = this.scope;
        // Mode 0 passes 1 to RetryInvokeCoroutine and every other mode passes 0; both branches set
        // the flag to false before launching.
        switch (mode) {
            case 0: {
                flagState.setValue(Boolean.FALSE);
                Coroutines.launch(scope, null, new RetryInvokeCoroutine(action, null, (byte) 1), 3);
                return unit;
            }
            default: {
                flagState.setValue(Boolean.FALSE);
                Coroutines.launch(scope, null, new RetryInvokeCoroutine(action, null, (byte) 0), 3);
                return unit;
            }
        }
    }
}
