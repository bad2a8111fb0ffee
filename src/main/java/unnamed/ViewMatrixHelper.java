package unnamed;

import android.graphics.Matrix;
import android.view.View;
import android.view.ViewParent;

public final class ViewMatrixHelper {

    public static final ViewMatrixHelper INSTANCE = new ViewMatrixHelper();

    /**
     * @param matrixTemp The matrix to reuse
     * @param tempInts an array with at least 2 entries to contain temporary integer values. Used to avoid allocations
     */
    public final void mapPointsToGlobal(View view, float[] points, Matrix matrixTemp, int[] tempInts) {
        // The matrix is reused across calls and transformMatrixToGlobal adds to whatever it
        // already holds, so it must start from identity.
        matrixTemp.reset();
        view.transformMatrixToGlobal(matrixTemp);
        ViewParent parent = view.getParent();
        // Walk up to the outermost View; only its screen and window locations are compared below.
        while (parent instanceof View) {
            view = (View)parent;
            parent = view.getParent();
        }
        view.getLocationOnScreen(tempInts);
        int originX = tempInts[0];
        int originY = tempInts[1];
        view.getLocationInWindow(tempInts);
        // Shifts the screen-space result into window space by window minus screen location, e.g.
        // screen (0,80) and window (0,0) give a translation of (0,-80).
        matrixTemp.postTranslate(tempInts[0] - originX, tempInts[1] - originY);
        w9.P(matrixTemp, points);
    }
}
