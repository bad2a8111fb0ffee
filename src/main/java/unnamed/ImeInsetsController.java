/*
 * Hides and shows the soft keyboard for a held View through its WindowInsetsController, using the
 * superclass behaviour when there is no view or controller.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.inputmethod.InputMethodManager;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ImeInsetsController extends ViewHolder {
    public View view;

    @Override
    public void hide() {
        // A null view or a view without a controller falls back to super.hide.
        WindowInsetsController windowInsetsControllerCn = this.view != null ? this.view.getWindowInsetsController() : null;
        if (windowInsetsControllerCn == null) {
            super.hide();
            return;
        }
        View view = this.view;
        // The flag is read right after the listener is added; only if it is still false is the
        // keyboard also hidden through InputMethodManager, and the listener is removed again
        // before the controller hides the IME.
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        ControllableInsetsListener onControllableInsetsChangedListener = new ControllableInsetsListener(atomicBoolean);
        windowInsetsControllerCn.addOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
        if (!atomicBoolean.get() && view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        windowInsetsControllerCn.removeOnControllableInsetsChangedListener(onControllableInsetsChangedListener);
        windowInsetsControllerCn.hide(WindowInsets.Type.ime());
    }

    @Override
    public void show() {
        View view = this.view;
        // Below API 33 the input method manager is queried with isActive before the show.
        if (view != null && Build.VERSION.SDK_INT < 33) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).isActive();
        }
        WindowInsetsController windowInsetsControllerCn = this.view != null ? this.view.getWindowInsetsController() : null;
        if (windowInsetsControllerCn != null) {
            windowInsetsControllerCn.show(WindowInsets.Type.ime());
        }
        // Runs in every case, after the controller show when there is one.
        super.show();
    }

    public ImeInsetsController(Object obj, byte b) {
        super(obj, b);
    }
}
