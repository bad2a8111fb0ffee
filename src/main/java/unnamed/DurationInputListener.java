/*
 * Converts the duration typed in a text field when the user picks another unit in a toggle group.
 * The number is read in the previously chosen unit held in unitState and turned into minutes on
 * the shared DurationValue. Those minutes are capped at its maxMinutes and written back as a whole
 * count of the newly chosen unit. The new unit is then stored, and the picker's suffix and
 * validation are refreshed.
 */
package unnamed;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

public final class DurationInputListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final DurationPicker fields;

    public final Ref.ObjectRef unitState;

    public final DurationValue settings;

    public DurationInputListener(DurationPicker fields, Ref.ObjectRef unitState, DurationValue settings) {
        this.fields = fields;
        this.unitState = unitState;
        this.settings = settings;
    }

    /**
     * Runs only when a button becomes checked, since the toggle group also reports a button losing
     * its check. Blank or non-numeric text skips the conversion, but the unit still switches.
     */
    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup group, int viewId, boolean hasFocus) {
        DurationValue settings = this.settings;
        int maxMinutes = settings.maxMinutes;

        if (hasFocus) {
            int minutes;

            DurationPicker fields = this.fields;
            IntervalUnit unit = fields.unitForButton(viewId);

            TextInputEditText input = (TextInputEditText) fields.input;
            String text = String.valueOf(input.getText());

            if (!StringsKt.isBlank(text)) {
                Number number = StringsKt.toIntOrNull(text);

                if (number != null) {
                    int intValue = number.intValue();

                    Ref.ObjectRef unitState = this.unitState;

                    IntervalUnit stateUnit = (IntervalUnit) unitState.element;
                    stateUnit.getClass();

                    // The stored minutes are capped before the new unit is applied: if toMinutes
                    // gives 180 and maxMinutes is 120, minutes is stored as 120.
                    minutes = ResourceUtils.toMinutes(stateUnit, intValue);
                    settings.minutes = minutes;

                    if (minutes > maxMinutes) {
                        settings.minutes = maxMinutes;
                    }

                    int ordinal = unit.ordinal();

                    int amount = 1;

                    // Integer division by 60, 1440 and 10080 drops any remainder, so 150 minutes
                    // shown in ordinal 1 becomes 2.
                    switch (ordinal) {
                        case 0:
                            amount = settings.minutes;
                            break;

                        case 1:
                            amount = settings.minutes / 60;
                            break;

                        case 2:
                            amount = settings.minutes / 1440;
                            break;

                        case 3:
                            amount = settings.minutes / 10080;
                            break;

                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    // A count that rounds down to zero, such as 30 minutes in ordinal 1, is
                    // replaced by one of the new unit, capped again, and the field shows 1.
                    if (amount == 0) {
                        minutes = ResourceUtils.toMinutes(unit, 1);
                        settings.minutes = minutes;

                        if (minutes > maxMinutes) {
                            settings.minutes = maxMinutes;
                        }

                        amount = 1;
                    }

                    input.setText(String.valueOf(amount));
                }

            }

            unitState.element = unit;

            fields.updateSuffix(unit);
            fields.validate();
        }
    }
}
