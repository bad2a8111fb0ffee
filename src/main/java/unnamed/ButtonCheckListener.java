/*
 * Routes a Material toggle group's checked events to one of three targets chosen by the kind byte.
 * The targets are a dose entry's status, a period input's AM/PM period, or the AM/PM period of a
 * time picker's period selector. Unchecked events are ignored in every branch, so only the newly
 * checked button decides the result.
 */
package unnamed;

import com.torterix.medtimer.R;
import com.google.android.material.button.MaterialButtonToggleGroup;

public final class ButtonCheckListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    /**
     * Selects the branch in onButtonChecked: 0 for a dose entry, 1 for a period input, any other
     * value for a time picker. target must be of the matching type or the cast fails.
     */
    public final byte kind;
    public final Object target;

    public ButtonCheckListener(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int index, boolean state) {
        switch (this.kind) {
            case 0:
                EventEditViews entryBinding = (EventEditViews) this.target;
                if (!state) {
                    return;
                }
                // Only the taken toggle yields TAKEN; any other checked button yields SKIPPED.
                entryBinding.getEntry().status = (index == R.id.takenToggleButton) ? DoseStatus.TAKEN : DoseStatus.SKIPPED;
                return;
            case 1:
                PeriodInput periodInput = (PeriodInput) this.target;
                if (!state) {
                    return;
                }
                // The PM button gives period 1; any other button gives 0.
                periodInput.time.setPeriod((index == R.id.material_clock_period_pm_button) ? 1 : 0);
                return;
            default:
                TimePickerView timePickerView = (TimePickerView) this.target;
                int i = TimePickerView.F;
                if (state) {
                    PeriodSelector periodSelector = timePickerView.C;
                    // A picker without a period selector ignores the event.
                    if (periodSelector == null) {
                        return;
                    }
                    periodSelector.time.setPeriod((index == R.id.material_clock_period_pm_button) ? 1 : 0);
                    return;
                }
                return;
        }
    }
}
