package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The Cancel / dismiss of a confirm question: nothing to undo, the dialog just closes. */
public final class DismissAction implements Function0 {
    public final byte kind;

    public DismissAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}
