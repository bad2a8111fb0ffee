package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** Runs the action when the dialog is dismissed in any way. */
public final class DismissAdapter implements DialogInterface.OnDismissListener {
    public final Function0 action;

    public DismissAdapter(Function0 action) {
        this.action = action;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        action.invoke();
    }
}
