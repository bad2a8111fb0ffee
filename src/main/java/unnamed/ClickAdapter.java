package unnamed;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/** A dialog button that runs its action (kind 0: the positive button, 1: the negative one). */
public final class ClickAdapter implements DialogInterface.OnClickListener {
    public final Function0 action;
    public final byte kind;

    public ClickAdapter(Function0 action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        action.invoke();
    }
}
