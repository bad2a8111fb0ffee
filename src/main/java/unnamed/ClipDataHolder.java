/*
 * Keeps one Android ClipData in a final field so it can be passed along.
 */
package unnamed;

import android.content.ClipData;

public final class ClipDataHolder {
    public final ClipData clipData;

    public ClipDataHolder(ClipData clipData) {
        this.clipData = clipData;
    }
}
