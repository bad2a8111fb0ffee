/*
 * Calls one of two DoseRefresher methods on the bound receiver, passing a reminder id and a second
 * value; the mode fixed at construction picks the method.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Two-argument bound references of the edit medicine screen, chosen by mode: 0 is
 * DoseRefresher.editReminderAmount(reminderId, amount), 1 DoseRefresher.editReminderTime(reminderId,
 * minutes of the day).
 */
public final class BiActionHandler extends FunctionReferenceImpl implements Function2 {
    public final byte mode;

    public BiActionHandler(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        DoseRefresher refresher = (DoseRefresher) this.receiver;
        // intValue truncates a non-integer Number, so 3.7 gives 3.
        int reminderId = ((Number) first).intValue();
        if (this.mode == 0) {
            refresher.editReminderAmount(reminderId, (String) second);
        } else {
            // Every mode other than 0 takes this branch. The second argument must then be a
            // Number, rather than the String that mode 0 expects.
            refresher.editReminderTime(reminderId, ((Number) second).intValue());
        }
        return Unit.INSTANCE;
    }
}
