/*
 * Routes list item clicks for two uses, chosen by variant. With 0, the clicked position goes to
 * the dialog parameters' click listener, and the dialog is dismissed unless it is single-choice.
 * With any other value, the click is treated as a cell of a calendar month grid: the tapped day
 * becomes the selection, every listener is notified, and the calendar views are refreshed.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendarGridView;

import java.util.Iterator;

public final class ItemClickDispatcher implements AdapterView.OnItemClickListener {
    public final byte variant;
    public final Object primary;
    public final Object secondary;

    public ItemClickDispatcher(Object primary, Object secondary, byte variant) {
        this.variant = variant;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        switch (this.variant) {
            case 0:
                DialogParams params = (DialogParams) this.primary;
                DialogInterface.OnClickListener onClickListener = params.onClickListener;
                DialogController controller = (DialogController) this.secondary;
                onClickListener.onClick(controller.dialog, position);
                // Single-choice lists keep the dialog open after a pick. Other lists close it, but
                // only after the listener has run with the dialog and position.
                if (params.singleChoice) {
                    return;
                }
                controller.dialog.dismiss();
                break;
            default:
                MaterialCalendarGridView materialCalendarGridView = (MaterialCalendarGridView) this.secondary;
                MonthGridAdapter gridAdapter = materialCalendarGridView.a();
                // Positions outside the adapter's first and last day positions are ignored and
                // change nothing.
                if (position >= gridAdapter.firstPosition() && position <= gridAdapter.lastPosition()) {
                    DayClickListener dayClickListener = ((CalendarMonthsAdapter) this.primary).dayClickListener;
                    Long item = materialCalendarGridView.a().getItem(position);
                    long itemMillis = item.longValue();
                    CalendarFragment calendar = dayClickListener.calendar;
                    // Days earlier than the start of the calendar constraints cannot be selected,
                    // so the selection and listeners are left untouched.
                    if (itemMillis >= calendar.constraints.start.timeInMillis) {
                        calendar.current.selectedDay = item;
                        // Listeners are notified in iteration order, each receiving the newly
                        // stored selected day.
                        Iterator it = calendar.listeners.iterator();
                        while (it.hasNext()) {
                            ((SelectionListener) it.next()).onSelected(calendar.current.selectedDay);
                        }
                        calendar.monthsView.getAdapter().a.b();
                        // The years view may be absent, so it is null-checked before its adapter
                        // is used; the months view is used without a check.
                        RecyclerView recyclerView = calendar.yearsView;
                        if (recyclerView != null) {
                            recyclerView.getAdapter().a.b();
                        }
                    }
                }
                break;
        }
    }
}
