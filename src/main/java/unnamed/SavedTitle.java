/*
 * Saved-state record that carries one title string after the superclass state. The Parcel
 * constructor reads the superclass state first, then the title, matching the order writeToParcel
 * writes them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedTitle extends SavedStateBase {
    public static final Parcelable.Creator<SavedTitle> CREATOR = new ParcelCreator((byte) 17);
    public String title;

    public SavedTitle() {
    }

    public SavedTitle(Parcel parcel) {
        super(parcel, 0);
        this.title = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeString(this.title);
    }
}
