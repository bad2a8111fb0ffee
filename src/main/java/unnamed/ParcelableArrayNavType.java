/*
 * Navigation argument type for arrays of one Parcelable class. Values are written to a Bundle as
 * parcelable arrays, and two instances are compared by their array class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

public final class ParcelableArrayNavType extends NavType {
    public final Class arrayClass;

    public ParcelableArrayNavType(Class cls) {
        // Passes true to the NavType constructor.
        super(true);
        // Rejects an element class that does not implement Parcelable.
        if (!Parcelable.class.isAssignableFrom(cls)) {
            CoroutineErrors.throwIllegalArgumentFor(cls, " does not implement Parcelable.");
            throw null;
        }
        try {
            // Builds the JVM array name from the element class; for an element class a.B the name
            // is [La.B;. That array class is then loaded by name.
            Class cls2 = Class.forName("[L" + cls.getName() + ";");
            this.arrayClass = cls2;
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
    }

    @Override // unnamed.NavType
    public final String getName() {
        // Reports the array class name, in the [La.B; form shown above.
        return this.arrayClass.getName();
    }

    @Override // unnamed.NavType
    public final void put(Bundle bundle, String str, Object value) {
        Parcelable[] parcelableArr = (Parcelable[]) value;
        // A null key fails here with a NullPointerException.
        str.getClass();
        // Throws ClassCastException when the value is an array of another type, before anything is
        // written to the bundle.
        this.arrayClass.cast(parcelableArr);
        bundle.putParcelableArray(str, parcelableArr);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires an exact class match, so subclasses never compare equal.
        if (obj == null || !ParcelableArrayNavType.class.equals(obj.getClass())) {
            return false;
        }
        return ComposeUtils.areEqual(this.arrayClass, ((ParcelableArrayNavType) obj).arrayClass);
    }

    @Override
    public final int hashCode() {
        return this.arrayClass.hashCode();
    }
}
