package unnamed;

import com.google.android.material.timepicker.MaterialTimePicker;

import kotlin.jvm.functions.Function2;

/**
 * The app's time picker dialogs (Material's). The caller shows the dialog.
 */
public final class TimePickers {
    /**
     * A picker at hour:minute with the title (none when null) and time format (1: 24-hour clock,
     * 0: 12-hour clock); OK hands the picked hour and minute to the listener.
     */
    public static MaterialTimePicker create(int hour, int minute, Integer titleRes, int timeFormat, Function2 listener) {
        MaterialTimePicker.Builder builder = new MaterialTimePicker.Builder()
                .setTimeFormat(timeFormat)
                .setHour(hour)
                .setMinute(minute);
        if (titleRes != null) {
            builder.setTitleText(titleRes);
        }
        MaterialTimePicker picker = builder.build();
        picker.addOnPositiveButtonClickListener(view -> listener.invoke(picker.getHour(), picker.getMinute()));
        return picker;
    }
}
