package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The bound reference ReminderDraftState.createReminder() of the edit medicine screen: invoked,
 * it gives whether the draft became a reminder.
 */
public final class SupplierHandler extends FunctionReferenceImpl implements Function0 {
    public SupplierHandler(int arity, Object receiver, Class owner, String name, String signature, int flags) {
        super(arity, receiver, owner, name, signature, flags);
    }

    @Override
    public final Object invoke() {
        return ((ReminderDraftState) this.receiver).createReminder();
    }
}
