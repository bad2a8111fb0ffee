package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.time.LocalTime;

/**
 * The tag picks which of two actions invoke runs. The payload, first, second and offset fields are
 * read differently for each tag.
 */
public final class InsetTimeTask implements Collector2 {
    public final byte tag;
    public final Object payload;
    public final int offset;
    public final Object first;
    public final Object second;

    public InsetTimeTask(byte tag, int offset, Object payload, Object first, Object second) {
        this.tag = tag;
        this.payload = payload;
        this.offset = offset;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        byte tag = this.tag;
        Unit unit = Unit.INSTANCE;
        boolean z = false;
        Object second = this.second;
        Object first = this.first;
        int offset = this.offset;
        Object payload = this.payload;
        switch (tag) {
            case 0:
                {
                    AnchorHolder anchorHolder = (AnchorHolder) payload;
                    MutableEntry mutableResultState = (MutableEntry) first;
                    ScrollState scrollState = (ScrollState) second;
                    View view = anchorHolder.view;
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    LayoutResult layoutResult = (LayoutResult) mutableResultState.getValue();
                    FloatRect rectOfCursor;
                    if (layoutResult != null && layoutResult.isAttached()) {
                        rectOfCursor = ComposeContent2.rectOf(layoutResult.localToWindow(0L), Collections2.toSize(layoutResult.getSize()));
                    } else {
                        rectOfCursor = FloatRect.EMPTY;
                    }
                    // Offset trims the visible window frame on both sides. For example, top 100,
                    // bottom 900 and offset 20 give a usable band of 120..880.
                    int i = top + offset;
                    int i2 = bottom - offset;
                    float f2 = rectOfCursor.top;
                    float f3;
                    int available;
                    // If the cursor rectangle lies wholly outside the frame, the whole trimmed
                    // band is available. Otherwise the larger gap above or below it is used, and a
                    // negative result is clamped to 0.
                    if (f2 > bottom || (f3 = rectOfCursor.bottom) < top) {
                        available = i2 - i;
                    } else {
                        available = MathUtils.roundToInt(Math.max(f2 - i, i2 - f3));
                    }
                    scrollState.setIntValue(Math.max(available, 0));
                    return unit;
                }
            default:
                {
                    Context context = (Context) payload;
                    ReminderItem reminderItem = (ReminderItem) first;
                    TwoArgFunction twoArgFunction = (TwoArgFunction) second;
                    // Offset is read as minutes since midnight, so 605 becomes 10:05. Values
                    // outside 0..1439 make LocalTime.of throw.
                    LocalTime time = LocalTime.of(offset / 60, offset % 60);
                    time.getClass();
                    Integer num = reminderItem.selectedValue;
                    // The picker is told that a value is selected only when selectedValue is
                    // non-null.
                    if (num != null) {
                        z = true;
                    }
                    CalendarContent.showTimePicker(context, time, num, z, new TimePickedCallback((byte) 3, offset, twoArgFunction, reminderItem));
                    return unit;
                }
        }
    }
}
