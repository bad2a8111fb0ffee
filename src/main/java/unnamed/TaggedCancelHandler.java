package unnamed;

import android.content.DialogInterface;

/**
 * The cancelling button of a question dialog (TaggedLambda kind 6, "delete all events"): nothing
 * is done; the dialog closes itself.
 */
public final class TaggedCancelHandler implements DialogInterface.OnClickListener {
    public final byte kind;

    public TaggedCancelHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
