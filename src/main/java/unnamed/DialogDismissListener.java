package unnamed;

import android.content.DialogInterface;

/** The OK of a message dialog (kind 0: the restore's result, SuspendTask kind 15): closes it. */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    public final byte kind;

    public DialogDismissListener(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
