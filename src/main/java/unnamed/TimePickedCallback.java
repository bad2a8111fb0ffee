package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * What a reminder row's time picker (InsetTimeTask) does with the picked hour and minute (kind 3):
 * a time other than the row's (offset, minutes of the day) goes to onTime with the reminder's id.
 */
public final class TimePickedCallback implements Function2 {
    public final byte kind;
    public final int offset;
    public final Function2 onTime;
    public final ReminderItem item;

    public TimePickedCallback(byte kind, int offset, Function2 onTime, ReminderItem item) {
        this.kind = kind;
        this.offset = offset;
        this.onTime = onTime;
        this.item = item;
    }

    @Override
    public Object invoke(Object hour, Object minute) {
        int minutes = (Integer) hour * 60 + (Integer) minute;
        if (minutes != this.offset) {
            this.onTime.invoke(this.item.id, minutes);
        }
        return Unit.INSTANCE;
    }
}
