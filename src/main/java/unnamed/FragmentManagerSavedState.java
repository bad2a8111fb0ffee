/*
 * Parcelable snapshot of a fragment manager's state: the active and added string lists, the back
 * stack array and its index, the focused fragment, result keys with their results, and launched
 * fragments. writeToParcel writes these in one fixed order, and reading them back with the creator
 * depends on that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class FragmentManagerSavedState implements Parcelable {
    public static final Parcelable.Creator<FragmentManagerSavedState> CREATOR = new ParcelCreator((byte) 12);
    public ArrayList mActive;
    public ArrayList mAdded;
    public androidx.fragment.app.b[] mBackStack;
    public int mBackStackIndex;
    public String mFocusedFragment;
    public ArrayList mResultKeys;
    public ArrayList mResults;
    public ArrayList mLaunchedFragments;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeStringList(this.mActive);
        parcel.writeStringList(this.mAdded);
        parcel.writeTypedArray(this.mBackStack, flags);
        parcel.writeInt(this.mBackStackIndex);
        parcel.writeString(this.mFocusedFragment);
        parcel.writeStringList(this.mResultKeys);
        parcel.writeTypedList(this.mResults);
        parcel.writeTypedList(this.mLaunchedFragments);
    }
}
