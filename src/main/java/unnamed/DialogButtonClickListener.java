/*
 * Click handler for the buttons of a color picker dialog. Variant 0 only dismisses the session's
 * dialog. Any other variant first passes the picker's current color to the session's listener,
 * then dismisses the dialog.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.rarepebble.colorpicker.ColorPickerView;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final byte variant;
    public final Session session;

    public DialogButtonClickListener(Session session, byte variant) {
        this.variant = variant;
        this.session = session;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                ((Dialog) this.session.dialog).dismiss();
                break;
            default:
                ((ColorSelectionListener) this.session.listener).onColorSelected(((ColorPickerView) this.session.picker).getColor());
                ((Dialog) this.session.dialog).dismiss();
                break;
        }
    }
}
