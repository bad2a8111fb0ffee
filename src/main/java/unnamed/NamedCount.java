/*
 * Parcelable pair of a name and a count; writeToParcel writes the name, then the count, and
 * CREATOR's ParcelCreator(11) must read them back in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class NamedCount implements Parcelable {
    public static final Creator<NamedCount> CREATOR = new ParcelCreator((byte) 11);
    public int count;
    public String name;

    public NamedCount(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeInt(this.count);
    }

    public NamedCount() {}
}
