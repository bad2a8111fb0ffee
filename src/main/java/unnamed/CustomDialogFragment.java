/*
 * Builds its dialog as a PickerDialog. For that dialog type it replaces the base style setup with
 * its own handling; any other dialog gets the default setup.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;

public class CustomDialogFragment extends androidx.fragment.app.DialogFragment {

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        return new PickerDialog(getContext(), this.m);
    }

    @Override
    public final void setupDialog(Dialog dialog, int style) {
        if (dialog instanceof PickerDialog) {
            PickerDialog picker = (PickerDialog) dialog;
            // Styles 1 and 2 request window feature 1 through the picker's AppCompat delegate.
            // Style 3 first adds window flags 24 and then requests the same feature. Any other
            // style leaves the dialog untouched.
            if (style == 1 || style == 2) {
                picker.getDelegate().requestWindowFeature(1);
                return;
            } else if (style == 3) {
                dialog.getWindow().addFlags(24);
                picker.getDelegate().requestWindowFeature(1);
                return;
            } else {
                return;
            }
        }
        super.setupDialog(dialog, style);
    }
}
