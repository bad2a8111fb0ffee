/*
 * Click listener whose kind selects one of four handlers over two captured objects: calendar day
 * selection, the time picker's positive button, a tag delete call, and reporting the picked time
 * in minutes. The types of target and data depend on kind and each case casts them, so a
 * mismatched pair fails only when clicked.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.torterix.medtimer.feature.ui.statistics.CalendarFragment;
import com.kizitonwose.calendar.core.CalendarDay;
import com.kizitonwose.calendar.view.CalendarView;
import com.torterix.medtimer.feature.ui.statistics.CalendarFragment.DayViewContainer;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TaggedClickListener implements View.OnClickListener {
    public final byte kind;
    public final Object target;
    public final Object data;

    public TaggedClickListener(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.target = obj;
        this.data = obj2;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CalendarFragment fragment = (CalendarFragment) this.target;
                DayViewContainer container = (DayViewContainer) this.data;
                CalendarDay calendarDay = container.day;
                // day is a late-initialized property of the container, and if it is still unset
                // the click throws instead of selecting nothing.
                if (calendarDay == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("day");
                    throw null;
                }
                CalendarView calendarView = fragment.calendarView;
                if (calendarView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                    throw null;
                }
                // notifyDayChanged gets the previous selection before it is replaced, and the clicked day after,
                // so both days pass through it.
                calendarView.notifyDayChanged(fragment.selectedDay);
                fragment.selectedDay = calendarDay;
                fragment.refreshSelection();
                // The view is read again after refreshSelection, with the same
                // uninitialized-property check.
                CalendarView calendarView2 = fragment.calendarView;
                if (calendarView2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarView");
                    throw null;
                }
                CalendarDay calendarDay2 = container.day;
                if (calendarDay2 != null) {
                    calendarView2.notifyDayChanged(calendarDay2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("day");
                    throw null;
                }
            case 1:
                TimePickerFragment picker = (TimePickerFragment) this.target;
                ViewGroup scrim = (ViewGroup) this.data;
                TimePresenter presenter = picker.activePresenter;
                // Only a text-input presenter has the hour and minute inputs; any other presenter
                // goes straight to the positive-button listeners.
                TextInputPresenter inputPresenter = presenter instanceof TextInputPresenter ? (TextInputPresenter) presenter : null;
                if (inputPresenter != null) {
                    ChipTextInputComboView chipTextInputComboView = inputPresenter.hourInput;
                    ChipTextInputComboView chipTextInputComboView2 = inputPresenter.minuteInput;
                    // When o is set on either input, the click only hides the keyboard and makes
                    // an accessibility announcement, then returns, so the dialog stays open and no
                    // listener runs.
                    if (chipTextInputComboView.o || chipTextInputComboView2.o) {
                        TextInputPresenter.hideKeyboard(scrim);
                        // The minute input is checked first, so when both are set only the minute
                        // label is announced.
                        if (chipTextInputComboView2.o) {
                            TextView textView = inputPresenter.minuteLabel;
                            View checkableImageButton = chipTextInputComboView2.j;
                            // The event goes to j when it is visible (visibility 0 is
                            // View.VISIBLE), and otherwise to h.
                            if (checkableImageButton.getVisibility() == 0) {
                                checkableImageButton.sendAccessibilityEvent(8);
                            } else {
                                chipTextInputComboView2.h.sendAccessibilityEvent(8);
                            }
                            textView.announceForAccessibility(textView.getText());
                            return;
                        }
                        if (chipTextInputComboView.o) {
                            TextView textView2 = inputPresenter.hourLabel;
                            View checkableImageButton2 = chipTextInputComboView.j;
                            if (checkableImageButton2.getVisibility() == 0) {
                                checkableImageButton2.sendAccessibilityEvent(8);
                            } else {
                                chipTextInputComboView.h.sendAccessibilityEvent(8);
                            }
                            textView2.announceForAccessibility(textView2.getText());
                            return;
                        }
                        return;
                    }
                }
                // Positive-button path: every registered listener gets the clicked view, in
                // iteration order, before the dialog is dismissed.
                Iterator it = picker.positiveButtonListeners.iterator();
                while (it.hasNext()) {
                    ((View.OnClickListener) it.next()).onClick(view);
                }
                picker.dismissInternal(false, false);
                return;
            // Passes the captured ReminderChange to the delete lambda.
            case 2:
                ((TagDeleteLambda) this.target).invoke((ReminderChange) this.data);
                return;
            default:
                Function1 onValueChange = (Function1) this.target;
                // % and * bind left to right, so hour % 24 is taken first: 14:05 gives 845, and
                // hour 25 with minute 30 gives 90.
                TimeValue state = ((TimePickerFragment) this.data).time;
                // minutes since midnight
                onValueChange.invoke(state.hour % 24 * 60 + state.minute);
                return;
        }
    }
}
