package unnamed;

import android.view.ViewGroup;

/**
 * Static pass-throughs to ViewGroup's child drawing order lookup and its layout suppression call.
 */
public abstract class ViewGroupHelper {
    public static int childDrawingOrder(ViewGroup viewGroup, int i) {
        return viewGroup.getChildDrawingOrder(i);
    }

    public static void suppressLayout(ViewGroup viewGroup, boolean z) {
        viewGroup.suppressLayout(z);
    }
}
