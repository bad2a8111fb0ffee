/*
 * Posts a refresh of an EditText onto that view's handler, holding the view only weakly so a
 * pending post does not keep it alive.
 */
package unnamed;

import android.os.Handler;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class WeakEditTextRunnable extends PostableBase implements Runnable {
    public final WeakReference editText;

    public WeakEditTextRunnable(EditText editText) {
        this.editText = new WeakReference<>(editText);
    }

    @Override
    public final void schedulePost() {
        EditText editText = (EditText) this.editText.get();
        // If the view has been collected, nothing is posted.
        if (editText == null) {
            return;
        }
        Handler handler = editText.getHandler();
        // getHandler returns null when the view is not attached to a window, and then nothing is
        // posted.
        if (handler != null) {
            handler.post(this);
        }
    }

    @Override
    public final void run() {
        // Refreshes through EditTextHelper with mode 1, using whatever the weak reference holds
        // when run executes.
        EditTextHelper.refresh((EditText) this.editText.get(), 1);
    }
}
