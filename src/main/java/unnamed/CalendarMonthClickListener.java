/*
 * Moves the calendar one month back or forward when a navigation control is clicked: kind 0 goes
 * back and any other value goes forward. The target is worked out from the first visible month,
 * not from a stored current month, so it follows wherever the user last scrolled. The fragment's
 * calendarView must be set before any click, or an uninitialized-property exception is thrown.
 */
package unnamed;

import android.view.View;

import com.torterix.medtimer.feature.ui.statistics.CalendarFragment;
import com.kizitonwose.calendar.core.CalendarMonth;
import com.kizitonwose.calendar.view.CalendarView;

import kotlin.jvm.internal.Intrinsics;

import java.time.YearMonth;

public final class CalendarMonthClickListener implements View.OnClickListener {
    public final CalendarFragment fragment;
    public final byte kind;

    public CalendarMonthClickListener(CalendarFragment calendarFragment, byte kind) {
        this.kind = kind;
        this.fragment = calendarFragment;
    }

    @Override
    public final void onClick(View view) {
        byte switching_field = this.kind;
        CalendarFragment calendarFragment = this.fragment;
        switch (switching_field) {
            case 0:
                CalendarView calendarView = calendarFragment.calendarView;
                if (calendarView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                    throw null;
                }
                // With no month visible yet, the click does nothing.
                CalendarMonth lastPeakMonth = calendarView.findFirstVisibleMonth();
                if (lastPeakMonth != null) {
                    // The field is read and checked again rather than reusing calendarView, so the
                    // scroll goes to whatever view the fragment holds at this point.
                    CalendarView calendarView2 = calendarFragment.calendarView;
                    if (calendarView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                        throw null;
                    }
                    // YearMonth arithmetic carries across years, so January minus one month gives
                    // December of the previous year.
                    YearMonth yearMonth = lastPeakMonth.getYearMonth().minusMonths(1L);
                    yearMonth.getClass();
                    calendarView2.smoothScrollToMonth(yearMonth);
                    return;
                }
                return;
            default:
                CalendarView calendarView3 = calendarFragment.calendarView;
                if (calendarView3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                    throw null;
                }
                CalendarMonth lastPeakMonth2 = calendarView3.findFirstVisibleMonth();
                if (lastPeakMonth2 != null) {
                    CalendarView calendarView4 = calendarFragment.calendarView;
                    if (calendarView4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                        throw null;
                    }
                    // Likewise, December plus one month gives January of the next year, and the
                    // move is an animated scroll rather than a jump.
                    YearMonth yearMonth2 = lastPeakMonth2.getYearMonth().plusMonths(1L);
                    yearMonth2.getClass();
                    calendarView4.smoothScrollToMonth(yearMonth2);
                    return;
                }
                return;
        }
    }
}
