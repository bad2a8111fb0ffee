package unnamed;

import android.graphics.RectF;

/**
 * Stand-in for the float rectangle of the copied Compose / chart internals (InsetTimeTask tag 0,
 * ChartDrawLambda kind 0): android.graphics.RectF's edges, with the empty rectangle.
 */
public final class FloatRect extends RectF {
    public static final FloatRect EMPTY = new FloatRect(0f, 0f, 0f, 0f);

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }
}
