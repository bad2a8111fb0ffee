/*
 * Parcelable saved state that writes one extra nested Parcelable after the base state. The Parcel
 * constructor must read it back in that same position, after super has consumed the base part.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState extends ParcelableStateBase {
    public static final Parcelable.Creator<SavedState> CREATOR = new BundleCreator((byte) 4);
    public Parcelable mLayoutState;

    public SavedState(Parcel in, ClassLoader loader) {
        super(in, loader);
        // With no loader given, it uses the class loader of androidx.recyclerview.widget.a so that
        // readParcelable can still resolve the nested state's class.
        ClassLoader ldr = loader != null ? loader : androidx.recyclerview.widget.a.class.getClassLoader();
        mLayoutState = in.readParcelable(ldr);
    }

    public SavedState(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(mLayoutState, 0);
    }
}
