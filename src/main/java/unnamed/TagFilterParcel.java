/*
 * Parcelable carrier for a list of filter tag strings and a typed list. Reading and writing must
 * keep the same order: strings first, then the typed list.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class TagFilterParcel implements Parcelable {
    public final ArrayList typedList;
    public final ArrayList filterTags;

    public static final Parcelable.Creator<TagFilterParcel> CREATOR = new ParcelCreator((byte) 3);

    public TagFilterParcel(Parcel parcel) {
        // Reads in the same order that writeToParcel writes. Swapping the two lines would corrupt
        // both lists.
        this.filterTags = parcel.createStringArrayList();
        this.typedList = parcel.createTypedArrayList(androidx.fragment.app.b.CREATOR);
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.filterTags);
        dest.writeTypedList(this.typedList);
    }

    public TagFilterParcel(ArrayList filterTags, ArrayList loaders) {
        this.filterTags = filterTags;
        this.typedList = loaders;
    }
}
