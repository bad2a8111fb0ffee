/*
 * Maps a value through a curve given by matching x and y samples, joining neighbouring samples
 * with straight lines. xs must be in ascending order for the search in interpolate to work.
 */
package unnamed;

import kotlin.ranges.RangesKt;

public final class PiecewiseLinearInterpolator {

    public final float[] xs;

    public final float[] ys;

    public PiecewiseLinearInterpolator(float[] fArr, float[] fArr2) {
        this.xs = fArr;
        this.ys = fArr2;
        // Arrays of different lengths are rejected at construction.
        if (!(fArr.length == fArr2.length)) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    public final float interpolate(float c) {
        float[] fArr = this.xs;
        if (fArr.length == 1) {
            return this.ys[0];
        }
        // binary search for the first x that is not below c
        int low = 0;
        int high = fArr.length;
        while (low < high) {
            int mid = (low + high) >>> 1;
            if (fArr[mid] < c) {
                low = mid + 1;
                continue;
            }
            high = mid;
        }
        // Clamping to 1..length-1 makes values below the first x or above the last use the end
        // segment, so they extrapolate. With xs {0, 10} and ys {0, 100}, c = 2.5 gives 25 and c =
        // 20 gives 200.
        int i = RangesKt.coerceIn(low, 1, fArr.length - 1);
        int i2 = i - 1;
        float f = this.xs[i2];
        float f2 = this.xs[i];
        // Two equal neighbouring xs would divide by zero, so the right-hand y is returned instead.
        if (f2 == f) {
            return this.ys[i];
        }
        float f3 = this.ys[i2];
        return f3 + (((c - f) * (this.ys[i] - f3)) / (f2 - f));
    }
}
