package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The picked time (hour, minute) of a time picker, for the kind's work. Kind 17: the delay of a
 * new linked reminder (data) made for target (a ReminderEditor); the reminder is stored with the
 * delay as its time, then the editor's onSaved step runs. context is the activity.
 */
public final class ClassificationAction implements Function2<Integer, Integer, Unit> {
    public final Object target;
    public final Object data;
    public final Object context;
    public final byte kind;

    public ClassificationAction(Object target, Object data, Object context, byte kind) {
        this.target = target;
        this.data = data;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer hour, Integer minute) {
        // Kind 17 is the only kind in the build.
        ReminderEditor owner = (ReminderEditor) target;
        Reminder reminder = (Reminder) data;
        // Every mask bit but the time's (bit 2) keeps the built reminder's fields.
        Reminder linked = Reminder.copy(reminder, 0, new ReminderTime(hour * 60 + minute), null, 0, 0, null, null, null,
                null, false, null, null, null, 0, null, false, false, false, null, null, false, 0.0, null, null, null,
                ((1 << 26) - 1) & ~(1 << 2));
        ScreenDependencies screen = owner.screen;
        screen.store.duplicate(linked, screen.factory, screen.callbackA);
        owner.onSaved.invoke();
        return Unit.INSTANCE;
    }
}
