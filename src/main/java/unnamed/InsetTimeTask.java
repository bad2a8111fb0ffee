/*
 * A zero-argument callback whose tag picks one of two jobs for the same five constructor values,
 * and both jobs return Unit. Tag 0 measures how much vertical room is left in the window's visible
 * frame above or below a laid-out element, with the frame shrunk by offset at both ends, and
 * writes that into an int state. Any other tag reads offset as minutes, turns it into a LocalTime
 * and opens a time picker. The picker's callback carries the item and a two-argument function.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import java.time.LocalTime;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.math.MathKt;

public final class InsetTimeTask implements Function0 {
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
                    MutableState mutableResultState = (MutableState) first;
                    MutableIntState scrollState = (MutableIntState) second;
                    View view = anchorHolder.view;
                    Rect rect = new Rect();
                    view.getWindowVisibleDisplayFrame(rect);
                    int top = rect.top;
                    int bottom = rect.bottom;
                    LayoutCoordinates layoutResult = (LayoutCoordinates) mutableResultState.getValue();
                    FloatRect rectOfCursor;
                    if (layoutResult != null && layoutResult.isAttached()) {
                        rectOfCursor = ComposeContent2.rectOf(layoutResult);
                    } else {
                        rectOfCursor = FloatRect.EMPTY;
                    }
                    int i = top + offset;
                    int i2 = bottom - offset;
                    float f2 = rectOfCursor.top;
                    float f3;
                    int available;
                    // If the element lies wholly outside the visible frame, with its top below the
                    // frame bottom or its bottom above the frame top, the whole inset band counts.
                    // Otherwise the larger gap above or below the element counts. Example: frame
                    // 0..1000, offset 50 and element 300..400 give max(300-50, 950-400) = 550.
                    if (f2 > bottom || (f3 = rectOfCursor.bottom) < top) {
                        available = i2 - i;
                    } else {
                        available = MathKt.roundToInt(Math.max(f2 - i, i2 - f3));
                    }
                    // Clamped at zero, so a large offset or a tall element never stores a negative
                    // size.
                    scrollState.setIntValue(Math.max(available, 0));
                    return unit;
                }
            default:
                {
                    Context context = (Context) payload;
                    ReminderItem reminderItem = (ReminderItem) first;
                    Function2 twoArgFunction = (Function2) second;
                    // Offset is split into hours and minutes, so 605 becomes 10:05. LocalTime.of
                    // throws for negative offsets and for offsets of 1440 or more.
                    LocalTime time = LocalTime.of(offset / 60, offset % 60);
                    time.getClass();
                    Integer num = reminderItem.timeHint;
                    // z records whether the item carries a time hint, and both the hint and this
                    // flag are passed to the picker.
                    if (num != null) {
                        z = true;
                    }
                    // The picked-time callback is built with tag 3 and the same offset, so it
                    // knows which item and which function to report to.
                    CalendarContent.showTimePicker(context, time, num, z, new TimePickedCallback((byte) 3, offset, twoArgFunction, reminderItem));
                    return unit;
                }
        }
    }
}
