package unnamed;

import android.graphics.RectF;

/**
 * Stand-in for the float rectangle of the copied Compose / chart internals (InsetTimeTask tag 0,
 * ChartDrawLambda kind 0, FourArgLambda's pie): android.graphics.RectF's edges, with the empty rectangle.
 */
public final class FloatRect extends RectF {
    public static final FloatRect EMPTY = new FloatRect(0f, 0f, 0f, 0f);

    public FloatRect(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    /** The centre, x in the high and y in the low 32 bits (an Offset's packing). */
    public long center() {
        return (long) Float.floatToRawIntBits(centerX()) << 32 | Float.floatToRawIntBits(centerY()) & 0xffffffffL;
    }

    /** This rectangle moved by a packed offset. */
    public FloatRect translate(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32));
        float dy = Float.intBitsToFloat((int) (offset & 0xffffffffL));
        return new FloatRect(left + dx, top + dy, right + dx, bottom + dy);
    }
}
