/*
 * Saved-state record that carries one label string after the superclass state. The Parcel
 * constructor reads the superclass state first, then the label, matching the order writeToParcel
 * writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedLabel extends SavedStateBase {
    public static final Parcelable.Creator<SavedLabel> CREATOR = new ParcelCreator((byte) 8);
    public String label;

    public SavedLabel() {
    }

    public SavedLabel(Parcel parcel) {
        super(parcel, 0);
        this.label = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.label);
    }
}
