package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** An action that does nothing (kind 16: the options menu's version item, which is not enabled). */
public final class CallbackAction implements Function0 {
    public final byte kind;

    public CallbackAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
