/*
 * Excludes a whole view from system gestures.
 */
package unnamed;

import android.graphics.Rect;

public class GestureExclusionHelper extends qq2 {
    public GestureExclusionHelper(byte kind) {
        super(kind);
    }

    /**
     * The exclusion rectangle spans from 0,0 to the given width and height, covering the entire
     * view.
     */
    @Override
    public final void h(mw2 view, int width, int height) {
        Rect exclusionRect = new Rect(0, 0, width, height);
        view.setSystemGestureExclusionRects(sr.W(new Rect[]{exclusionRect}));
    }
}
