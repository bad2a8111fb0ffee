package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.State;

/**
 * Stand-in for the Compose calendar library's CalendarState as its saver (ComposeLambda kind 11)
 * reads it: the current and last month, the month range, the first day of the week, the layout
 * info and the list's scroll state; as FourArgLambda kind 2 (the month list) reads it: the month
 * count, the months by index and the item-placed listener. The first commit's copy (src/main/java/unnamed/CalendarState.java,
 * a copy of that library's internals) stays out; the app's calendars are the library's views.
 */
public final class CalendarState {
    public final Object currentMonth;
    public final State lastMonth;
    public final State monthRange;
    public final State firstDayOfWeek;
    public final State layoutInfo;
    public final LazyListState scrollState;
    public State monthState;
    public PendingQueue items;
    public ScrollMutex itemPlacedListener;

    public CalendarState(Object currentMonth, State lastMonth, State monthRange, State firstDayOfWeek, State layoutInfo,
                         LazyListState scrollState) {
        this.currentMonth = currentMonth;
        this.lastMonth = lastMonth;
        this.monthRange = monthRange;
        this.firstDayOfWeek = firstDayOfWeek;
        this.layoutInfo = layoutInfo;
        this.scrollState = scrollState;
    }

    public Object getCurrentMonth() {
        return this.currentMonth;
    }
}
