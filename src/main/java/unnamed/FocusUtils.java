/*
 * Translates between FocusDirection codes 1 to 6 and View.FOCUS_* constants, moves focus into a
 * view in a given direction, and maps one view's focused rectangle by the window offset between
 * two views. getRectBetween reuses the static tempRect and locationBuffer as scratch space, so
 * calls must not overlap.
 */
package unnamed;

import android.graphics.Rect;
import android.view.FocusFinder;
import android.view.View;
import android.view.ViewGroup;

public abstract class FocusUtils {
    public static final Rect tempRect = new Rect();
    public static final int[] locationBuffer = new int[2];

    /**
     * Checks run in a fixed order and the first match returns; a null direction skips all
     * directional logic.
     */
    public static final boolean requestFocusFrom(View target, Integer direction, Rect previousFocusRect) {
        if (direction == null) {
            return target.requestFocus();
        }

        if (!(target instanceof ViewGroup viewGroup)) {
            return target.requestFocus(direction, previousFocusRect);
        }
        if (viewGroup.isFocused()) {
            return true;
        }

        // hasFocus is also true when a descendant is focused, so a focusable group whose child
        // holds focus skips this branch and searches from that child below.
        if (viewGroup.isFocusable() && !viewGroup.hasFocus()) {
            return viewGroup.requestFocus(direction, previousFocusRect);
        }

        if (target instanceof FocusableView focusableView) {
            return focusableView.requestFocus(direction, previousFocusRect);
        }

        if (previousFocusRect != null) {
            // With a previous rectangle, the next view is searched from that rectangle inside the
            // group; if none is found, the group itself is asked.
            View next = FocusFinder.getInstance().findNextFocusFromRect(viewGroup, previousFocusRect, direction);
            if (next != null) {
                return next.requestFocus(direction, previousFocusRect);
            }

            return viewGroup.requestFocus(direction, previousFocusRect);
        }

        // Without a rectangle, the search starts from the focused descendant, or from nothing when
        // the group holds no focus, and falls back to the target.
        View from = viewGroup.hasFocus() ? viewGroup.findFocus() : null;
        View next = FocusFinder.getInstance().findNextFocus(viewGroup, from, direction);
        if (next != null) {
            return next.requestFocus(direction);
        }

        return target.requestFocus(direction);
    }

    // Converts a FocusDirection value to the matching View.FOCUS_* constant.
    public static final Integer toViewFocusDirection(int compose) {
        // Any code outside 1 to 6 returns null, which requestFocusFrom treats as a plain
        // requestFocus.
        if (compose == 5) {
            return View.FOCUS_UP;
        } else if (compose == 6) {
            return View.FOCUS_DOWN;
        } else if (compose == 3) {
            return View.FOCUS_LEFT;
        } else if (compose == 4) {
            return View.FOCUS_RIGHT;
        } else if (compose == 1) {
            return View.FOCUS_FORWARD;
        } else if (compose == 2) {
            return View.FOCUS_BACKWARD;
        }
        return null;
    }


    public static final FocusDirection fromViewFocusDirection(int viewFocusDirection) {
        // Inverse of toViewFocusDirection: FOCUS_RIGHT gives FocusDirection(4), which converts
        // back to FOCUS_RIGHT. Unknown constants return null.
        switch (viewFocusDirection) {
            case View.FOCUS_BACKWARD:
                return new FocusDirection(2);


            case View.FOCUS_FORWARD:
                return new FocusDirection(1);


            case View.FOCUS_LEFT:
                return new FocusDirection(3);


            case View.FOCUS_UP:
                return new FocusDirection(5);

            case View.FOCUS_RIGHT:
                return new FocusDirection(4);


            case View.FOCUS_DOWN:
                return new FocusDirection(6);


            default:
                return null;
        }
    }

    public static final FloatRect getRectBetween(View currentView, View previousView) {
        currentView.getLocationInWindow(locationBuffer);
        float currentViewX = locationBuffer[0];
        float currentViewY = locationBuffer[1];
        // The current view's coordinates are copied out before this call overwrites the shared
        // buffer.
        previousView.getLocationInWindow(locationBuffer);
        float previousViewX = locationBuffer[0];
        float previousViewY = locationBuffer[1];

        currentView.getFocusedRect(tempRect);
        // Example: current view at window (100, 200), previous view at (40, 50), focused rect 30
        // by 20 at the origin gives left 60, top 150, right 90, bottom 170.
        float currentTop = tempRect.top + (currentViewY - previousViewY);
        float currentLeft = tempRect.left + (currentViewX - previousViewX);
        float currentRight = currentLeft + tempRect.width();
        float currentBottom = currentTop + tempRect.height();

        return new FloatRect(currentLeft, currentTop, currentRight, currentBottom);

    }
}
