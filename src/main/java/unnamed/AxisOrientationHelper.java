/*
 * Wraps the androidx OrientationHelper of one axis in the MedicineDatabaseDelegate type. The
 * constructor builds that helper from the layout manager, and each overridden measurement, bound
 * or offset call returns or runs the helper's own method. The helper is the only state and is
 * fixed at construction.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Stand-in for the horizontal (0) and vertical (1) subclasses of RecyclerView's OrientationHelper
 * that MedicineDatabaseDelegate.createOrientationHelper builds: each call goes to the served
 * androidx.recyclerview.widget.OrientationHelper of that orientation.
 */
public final class AxisOrientationHelper extends MedicineDatabaseDelegate {
    /**
     * Built once per instance, and every override reads through it, so an instance's axis never
     * changes afterward.
     */
    private final OrientationHelper helper;

    public AxisOrientationHelper(RecyclerView.LayoutManager layoutManager, byte orientation) {
        super(layoutManager);
        // The byte widens to int, and OrientationHelper.createOrientationHelper throws
        // IllegalArgumentException for any value other than its horizontal or vertical constant.
        this.helper = OrientationHelper.createOrientationHelper(layoutManager, orientation);
    }

    @Override public int getDecoratedEnd(View view) { return helper.getDecoratedEnd(view); }
    @Override public int getDecoratedMeasurement(View view) { return helper.getDecoratedMeasurement(view); }
    /**
     * The transformed variant takes the view's translation, scale and rotation into account,
     * unlike getDecoratedEnd above.
     */
    @Override public int getDecoratedMeasurementEnd(View view) { return helper.getTransformedEndWithDecoration(view); }
    @Override public int getDecoratedMeasurementInOther(View view) { return helper.getDecoratedMeasurementInOther(view); }
    @Override public int getDecoratedMeasurementStart(View view) { return helper.getTransformedStartWithDecoration(view); }
    @Override public int getDecoratedStart(View view) { return helper.getDecoratedStart(view); }
    @Override public int getEnd() { return helper.getEnd(); }
    @Override public int getEndAfterPadding() { return helper.getEndAfterPadding(); }
    @Override public int getEndMargin() { return helper.getEndPadding(); }
    @Override public int getMode() { return helper.getMode(); }
    @Override public int getStartAfterPadding() { return helper.getStartAfterPadding(); }
    @Override public int getStartMargin() { return helper.getStartAfterPadding(); }
    @Override public int getTotalSpace() { return helper.getTotalSpace(); }
    /**
     * Moves every attached child by amount along this axis; a negative amount moves them toward
     * the start.
     */
    @Override public void offsetChildren(int amount) { helper.offsetChildren(amount); }

    // The RoomOpenDelegate part of MedicineDatabaseDelegate has no use in this role.
    @Override public void onCreate(androidx.sqlite.SQLiteConnection connection) { }
}
