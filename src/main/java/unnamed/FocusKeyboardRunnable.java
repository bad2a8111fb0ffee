/*
 * Runnable that focuses a Material text field and opens the soft keyboard for it through
 * InputMethodManager, but only when the field actually takes focus. Both mode branches run the
 * same steps, so the mode value does not change the outcome.
 */
package unnamed;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

public final class FocusKeyboardRunnable implements Runnable {
    public final byte mode;
    public final TextInputEditText editText;

    public FocusKeyboardRunnable(TextInputEditText textInputEditText, byte b) {
        this.mode = b;
        this.editText = textInputEditText;
    }

    @Override
    public final void run() {
        byte mode = this.mode;
        TextInputEditText textInputEditText = this.editText;
        switch (mode) {
            case 0:
                // If the focus request is refused, the method returns without touching the
                // keyboard.
                if (textInputEditText.requestFocus()) {
                    Context context = textInputEditText.getContext();
                    Object systemService = context.getSystemService(InputMethodManager.class);
                    // getClass() throws NullPointerException if the service lookup returned null,
                    // before the cast and the call.
                    systemService.getClass();
                    ((InputMethodManager) systemService).showSoftInput(textInputEditText, 0);
                    return;
                }
                return;
            default:
                // Same steps as mode 0: focus first, then show the keyboard with no extra flags.
                if (textInputEditText.requestFocus()) {
                    Context context2 = textInputEditText.getContext();
                    Object systemService2 = context2.getSystemService(InputMethodManager.class);
                    systemService2.getClass();
                    ((InputMethodManager) systemService2).showSoftInput(textInputEditText, 0);
                    return;
                }
                return;
        }
    }
}
