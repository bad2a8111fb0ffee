package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the per-callback step that FontHelper's first constructor (Room's connection
 * manager, support-open-helper mode) runs over the database callbacks before it fails with
 * NotSupportedError. The step's body is not in the first commit; it does nothing here.
 */
public final class BoundAction implements Function1<Object, Unit> {
    public final Object receiver;
    public final byte kind;

    public BoundAction(Object receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Object callback) {
        return Unit.INSTANCE;
    }
}
