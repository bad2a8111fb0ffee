/*
 * Builds a DurationPicker from either a navigation back-stack entry, using its destination id, or
 * a plain Bundle.
 */
package unnamed;

import android.os.Bundle;

public final class FragmentArguments {
    public final DurationPicker arguments;

    public FragmentArguments(final NavBackStackEntry navBackStackEntry) {
        this.arguments = new DurationPicker(navBackStackEntry, navBackStackEntry.impl.destination.id);
    }

    public FragmentArguments(final Bundle bundle) {
        bundle.getClass();
        // Setting the class loader before any read lets the Bundle unpack Parcelable values of app
        // classes; the getClass call above throws on a null bundle.
        bundle.setClassLoader(FragmentArguments.class.getClassLoader());
        this.arguments = new DurationPicker(bundle);
    }
}
