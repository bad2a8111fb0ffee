package unnamed;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.internal.ViewUtils;

/**
 * Stand-in for material's package-private TimePickerTextInputPresenter: the hour and minute inputs
 * with their labels; hideKeyboard hands on to material's ViewUtils.
 */
public class TextInputPresenter implements TimePresenter {
    public ChipTextInputComboView hourInput;
    public ChipTextInputComboView minuteInput;
    public TextView hourLabel;
    public TextView minuteLabel;

    public static void hideKeyboard(View view) {
        ViewUtils.hideKeyboard(view);
    }
}
