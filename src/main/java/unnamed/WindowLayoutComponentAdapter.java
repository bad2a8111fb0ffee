/*
 * Binds a window layout extensions component to a callback by passing both unchanged to
 * BaseWindowLayoutAdapter, adding no behaviour of its own.
 */
package unnamed;

import androidx.window.extensions.layout.WindowLayoutComponent;

public final class WindowLayoutComponentAdapter extends BaseWindowLayoutAdapter {
    public WindowLayoutComponentAdapter(WindowLayoutComponent windowLayoutComponent, WindowLayoutCallback windowLayoutCallback) {
        super(windowLayoutComponent, windowLayoutCallback);
    }
}
