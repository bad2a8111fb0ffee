package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the static step that SuspendTask kind 17 calls; its body is in no file of the first
 * commit, and nothing creates kind 17. It hands the state's value to the callback.
 */
public final class EventWriter {
    private EventWriter() {
    }

    public static void write(MutableState state, EventStore store, Function1 callback) {
        callback.invoke(state.getValue());
    }
}
