package unnamed;

import android.content.DialogInterface;

/**
 * The confirming button of a question dialog (TaggedLambda). Kind 0: "delete all events" was
 * confirmed, the settings menu's view model (ExportController) deletes them.
 */
public final class TaggedClickHandler implements DialogInterface.OnClickListener {
    public final Object action;
    public final byte kind;

    public TaggedClickHandler(Object action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((ExportController) action).deleteAllEvents();
    }
}
