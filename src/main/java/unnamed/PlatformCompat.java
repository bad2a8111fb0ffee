/*
 * Static wrappers around newer Android calls on StaticLayout.Builder, NestedScrollView and
 * EditorInfo.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.inputmethod.EditorInfo;

import androidx.core.widget.NestedScrollView;

public abstract class PlatformCompat {
    public static final void disableBoundsForWidth(StaticLayout.Builder builder) {
        builder.setUseBoundsForWidth(false);
    }

    public static void setFrameContentVelocity(NestedScrollView nestedScrollView, float f) {
        // A LinkageError, such as a missing method at runtime, is caught and dropped, so the call
        // becomes a no-op.
        try {
            nestedScrollView.setFrameContentVelocity(f);
        } catch (LinkageError unused) {
        }
    }

    public static void setStylusHandwritingEnabled(EditorInfo editorInfo, boolean z) {
        editorInfo.setStylusHandwritingEnabled(z);
    }
}
