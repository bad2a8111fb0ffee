/*
 * Holds the suspended state of ReminderEventCreator.createEvents, with fields that keep values
 * across suspension. When resumed, invokeSuspend re-enters createEvents with this object.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation3 extends BaseContinuation {

    public final ReminderEventCreator owner;

    public ReminderBatch stateHolder;

    public Medicine target;

    public Reminder filter;

    public ReminderEventCreator inputState;

    public List entries;

    public List items;

    public int index;

    public int count;

    public Object result;

    public int label;

    public SuspendContinuation3(ReminderEventCreator reminderEventCreator, BaseContinuation continuation) {
        super(continuation);
        owner = reminderEventCreator;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The resumed value is saved before re-entry so that createEvents can read it from this
        // object.
        this.result = obj;
        // flag tells createEvents to resume from this continuation's saved state
        this.label |= Integer.MIN_VALUE;
        return ReminderEventCreator.createEvents(owner, null, this);
    }
}
