package unnamed;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;

/**
 * The clicks of RingtonePreferenceDialog. Kind 0: a list item was chosen, it becomes the
 * selection. Kind 1: OK gives the selected URI (null for silent) to the opener as the fragment
 * result RESULT_KEY, under "uri".
 */
public final class RingtoneDialogClickListener implements DialogInterface.OnClickListener {
    public static final String RESULT_KEY = "ringtone";

    public final RingtonePreferenceDialog dialog;
    public final byte kind;

    public RingtoneDialogClickListener(RingtonePreferenceDialog dialog, byte kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        if (kind == 0) {
            dialog.selectedIndex = which;
            return;
        }
        if (dialog.selectedIndex < 0 || dialog.selectedIndex >= dialog.values.size()) {
            return;
        }
        Uri uri = (Uri) dialog.values.get(dialog.selectedIndex);
        Bundle result = new Bundle();
        result.putString("uri", uri != null ? uri.toString() : null);
        dialog.getParentFragmentManager().setFragmentResult(RESULT_KEY, result);
    }
}
