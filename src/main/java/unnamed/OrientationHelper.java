/*
 * Adapts layout measurements to one axis for the layout manager held in owner, which the
 * superclass stores. Every method switches on orientation, and the two branches read mirrored
 * quantities: left and right margins against top and bottom, Rect right and left against bottom
 * and top, and paired owner members such as n and o or T and U. Each call casts owner back to
 * androidx.recyclerview.widget.a, and child layout params must be LayoutParamsWithMargins, or the
 * casts throw ClassCastException.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

public final class OrientationHelper extends MedicineDatabaseDelegate {
    /**
     * 0 selects the first branch of every switch; any other byte selects the default branch.
     */
    public final byte orientation;

    public OrientationHelper(androidx.recyclerview.widget.a listLayout, byte orientation) {
        super(listLayout);
        this.orientation = orientation;
    }

    /**
     * Returns E(view) plus the right margin for orientation 0, or z(view) plus the bottom margin
     * otherwise; E 400 with rightMargin 8 gives 408.
     */
    @Override
    public final int getDecoratedStart(View view) {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                // The owner cast and the getClass call throw before the static call if owner is
                // null or of another type.
                LayoutParamsWithMargins layoutParamsWithMargins = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.E(view) + layoutParamsWithMargins.rightMargin;
            default:
                LayoutParamsWithMargins layoutParamsWithMargins2 = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.z(view) + layoutParamsWithMargins2.bottomMargin;
        }
    }

    /**
     * Adds both margins of one axis: D(view) with left and right for orientation 0, C(view) with
     * top and bottom otherwise; D 100 with margins 4 and 6 gives 110.
     */
    @Override
    public final int getDecoratedEnd(View view) {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                LayoutParamsWithMargins layoutParamsWithMargins = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.D(view) + layoutParamsWithMargins.leftMargin + layoutParamsWithMargins.rightMargin;
            default:
                LayoutParamsWithMargins layoutParamsWithMargins2 = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.C(view) + layoutParamsWithMargins2.topMargin + layoutParamsWithMargins2.bottomMargin;
        }
    }

    /**
     * Uses the same two expressions as getDecoratedEnd with the branches swapped, so either
     * method's value for one orientation equals the other's for the opposite orientation.
     */
    @Override
    public final int getDecoratedMeasurement(View view) {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                LayoutParamsWithMargins layoutParamsWithMargins = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.C(view) + layoutParamsWithMargins.topMargin + layoutParamsWithMargins.bottomMargin;
            default:
                LayoutParamsWithMargins layoutParamsWithMargins2 = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.D(view) + layoutParamsWithMargins2.leftMargin + layoutParamsWithMargins2.rightMargin;
        }
    }

    /**
     * Subtracts one margin only: left for orientation 0, top otherwise; B 50 with leftMargin 8
     * gives 42.
     */
    @Override
    public final int getDecoratedMeasurementInOther(View view) {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                LayoutParamsWithMargins layoutParamsWithMargins = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.B(view) - layoutParamsWithMargins.leftMargin;
            default:
                LayoutParamsWithMargins layoutParamsWithMargins2 = (LayoutParamsWithMargins) view.getLayoutParams();
                ((androidx.recyclerview.widget.a) obj).getClass();
                return androidx.recyclerview.widget.a.F(view) - layoutParamsWithMargins2.topMargin;
        }
    }

    /**
     * Equals getStartAfterPadding minus getMode for the same orientation, since both read n and
     * J() for orientation 0, or o and H() otherwise.
     */
    @Override
    public final int getEndAfterPadding() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).n - ((androidx.recyclerview.widget.a) obj).J();
            default:
                return ((androidx.recyclerview.widget.a) obj).o - ((androidx.recyclerview.widget.a) obj).H();
        }
    }

    /**
     * Equals getEndAfterPadding minus getTotalSpace; n 1080, I() 24 and J() 24 give 1032.
     */
    @Override
    public final int getEnd() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).n - ((androidx.recyclerview.widget.a) obj).I() - ((androidx.recyclerview.widget.a) obj).J();
            default:
                return ((androidx.recyclerview.widget.a) obj).o - ((androidx.recyclerview.widget.a) obj).K() - ((androidx.recyclerview.widget.a) obj).H();
        }
    }

    /**
     * payload must hold a Rect, or the cast throws; the owner's O receives it with the view, and
     * the right edge for orientation 0, or the bottom edge otherwise, is returned.
     */
    @Override
    public final int getDecoratedMeasurementStart(View view) {
        byte b = this.orientation;
        Rect rect = (Rect) this.payload;
        Object obj = this.owner;
        switch (b) {
            case 0:
                ((androidx.recyclerview.widget.a) obj).O(rect, view);
                return rect.right;
            default:
                ((androidx.recyclerview.widget.a) obj).O(rect, view);
                return rect.bottom;
        }
    }

    /**
     * Passes the same Rect to O as the previous method but returns the opposite edge: left for
     * orientation 0, top otherwise.
     */
    @Override
    public final int getDecoratedMeasurementEnd(View view) {
        byte b = this.orientation;
        Rect rect = (Rect) this.payload;
        Object obj = this.owner;
        switch (b) {
            case 0:
                ((androidx.recyclerview.widget.a) obj).O(rect, view);
                return rect.left;
            default:
                ((androidx.recyclerview.widget.a) obj).O(rect, view);
                return rect.top;
        }
    }

    /**
     * Returns the owner's field n or o directly, with nothing subtracted.
     */
    @Override
    public final int getStartAfterPadding() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).n;
            default:
                return ((androidx.recyclerview.widget.a) obj).o;
        }
    }

    /**
     * Reads J() or H(), the same values the two end methods subtract.
     */
    @Override
    public final int getMode() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).J();
            default:
                return ((androidx.recyclerview.widget.a) obj).H();
        }
    }

    /**
     * Reads I() or K(), which getEnd subtracts on top of getMode's value.
     */
    @Override
    public final int getTotalSpace() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).I();
            default:
                return ((androidx.recyclerview.widget.a) obj).K();
        }
    }

    /**
     * The fields l and m swap between orientations here and in getEndMargin, so the start margin
     * of one orientation is the end margin of the other.
     */
    @Override
    public final int getStartMargin() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).l;
            default:
                return ((androidx.recyclerview.widget.a) obj).m;
        }
    }

    @Override
    public final int getEndMargin() {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                return ((androidx.recyclerview.widget.a) obj).m;
            default:
                return ((androidx.recyclerview.widget.a) obj).l;
        }
    }

    /**
     * Forwards the shift amount unchanged, to T for orientation 0 or to U otherwise.
     */
    @Override
    public final void offsetChildren(int i) {
        byte b = this.orientation;
        Object obj = this.owner;
        switch (b) {
            case 0:
                ((androidx.recyclerview.widget.a) obj).T(i);
                return;
            default:
                ((androidx.recyclerview.widget.a) obj).U(i);
                return;
        }
    }
}
