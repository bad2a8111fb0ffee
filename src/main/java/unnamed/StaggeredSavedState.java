/*
 * Holds a staggered layout's saved anchor positions, span data and layout direction flags, and
 * writes them to a Parcel. Instances are built through CREATOR.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class StaggeredSavedState implements Parcelable {
    public static final Parcelable.Creator<StaggeredSavedState> CREATOR = new SavedStateCreator((byte) 2);
    public int anchorPosition;
    public int visibleAnchorPosition;
    public int spanOffsetsSize;
    public int spanLookupSize;
    public int[] spanOffsets;
    public int[] spanLookup;
    public ArrayList fullSpanItems;
    public boolean reverseLayout;
    public boolean anchorLayoutFromEnd;
    public boolean lastLayoutRtl;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.anchorPosition);
        dest.writeInt(this.visibleAnchorPosition);
        dest.writeInt(this.spanOffsetsSize);
        // Each array is written only when its size is above zero. A reader must read the size
        // first and skip the array on zero, and must read all fields back in exactly this order.
        if (this.spanOffsetsSize > 0) {
            dest.writeIntArray(this.spanOffsets);
        }
        dest.writeInt(this.spanLookupSize);
        if (this.spanLookupSize > 0) {
            dest.writeIntArray(this.spanLookup);
        }
        // Booleans are written as ints, 1 for true and 0 for false.
        dest.writeInt(this.reverseLayout ? 1 : 0);
        dest.writeInt(this.anchorLayoutFromEnd ? 1 : 0);
        dest.writeInt(this.lastLayoutRtl ? 1 : 0);
        dest.writeList(this.fullSpanItems);
    }
}
