package unnamed;

import androidx.compose.runtime.MutableState;

/**
 * Stand-in for the state holder that SuspendTask kind 20 reads (a compose-foundation gesture state,
 * also named by the library copy ComposeContentLambda): state is true while a gesture runs. Nothing
 * in the app creates kind 20.
 */
public final class AlarmVolumeController {
    public final MutableState state;

    public AlarmVolumeController(MutableState state) {
        this.state = state;
    }
}
