/*
 * Abstract source of Android views looked up by index, plus a readiness check.
 */
package unnamed;

import android.view.View;

public abstract class ViewProvider {
    public abstract View getViewAt(int index);

    public abstract boolean isReady();
}
