package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action over a state, by kind: 13 the medicine menu's Notes (SwitchingComposable
 * case 4) opens the notes (its state set true); 24 the lazy layout's item provider (case 0) reads
 * its state.
 */
public final class ClickAction implements Function0 {
    public final State state;
    public final byte kind;

    public ClickAction(State state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke() {
        if (this.kind == 24) {
            return this.state.getValue();
        }
        ((MutableState) this.state).setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
