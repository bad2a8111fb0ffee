/*
 * Saves one selected index in a view's saved state and restores it from a Parcel.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.AbsSavedState;

public final class ViewSavedState extends SavedStateBase {
    public static final Parcelable.Creator<ViewSavedState> CREATOR;
    public final int selectedIndex;

    public ViewSavedState(int selectedIndex) {
        super(AbsSavedState.EMPTY_STATE);
        this.selectedIndex = selectedIndex;
    }

    public ViewSavedState(Parcel parcel) {
        super(parcel, 0);
        // The int is read after the superclass state, matching writeToParcel, which writes it
        // after super.writeToParcel; changing one order without the other misreads the parcel.
        this.selectedIndex = parcel.readInt();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeInt(this.selectedIndex);
    }

    static {
        CREATOR = new ParcelCreator((byte) 28);
    }
}
