package unnamed;

import android.app.Dialog;

import com.rarepebble.colorpicker.ColorPickerView;

/**
 * One showing of the colour dialog (Key2 kind 17): the dialog, who gets the picked colour, and the
 * picker. Its buttons (DialogButtonClickListener) read these.
 */
public final class Session {
    public final Dialog dialog;
    public final ColorSelectionListener listener;
    public final ColorPickerView picker;

    public Session(Dialog dialog, ColorSelectionListener listener, ColorPickerView picker) {
        this.dialog = dialog;
        this.listener = listener;
        this.picker = picker;
    }
}
