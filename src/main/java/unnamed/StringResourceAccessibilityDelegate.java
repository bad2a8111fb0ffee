/*
 * Accessibility delegate that replaces a view's announced text with a string resource.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;

public final class StringResourceAccessibilityDelegate extends View.AccessibilityDelegate {
    public final Resources resources;
    public final int stringResId;

    public StringResourceAccessibilityDelegate(Resources resources, int stringResId) {
        super();
        this.resources = resources;
        this.stringResId = stringResId;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View view, AccessibilityNodeInfo info) {
        // Default node info is filled in first, and only then is its text overwritten; the string
        // is looked up on each call rather than cached.
        super.onInitializeAccessibilityNodeInfo(view, info);
        info.setText(this.resources.getString(this.stringResId));
    }
}
