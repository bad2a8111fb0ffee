/*
 * Pairs the layout coordinates of an item's root with the coordinates of its first day. Both are
 * required: the getClass calls throw NullPointerException when either one is null. Equality
 * compares both fields with their own equals, and the hash is 31 * hash(root) + hash(firstDay).
 * Two holders therefore match, and hash alike, only when both coordinate objects are equal.
 */
package unnamed;

import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCoordinates {
    public final LayoutCoordinates itemRootCoordinates;
    public final LayoutCoordinates firstDayCoordinates;

    public ItemCoordinates(LayoutCoordinates itemRootCoordinates, LayoutCoordinates firstDayCoordinates) {
        itemRootCoordinates.getClass();
        firstDayCoordinates.getClass();
        this.itemRootCoordinates = itemRootCoordinates;
        this.firstDayCoordinates = firstDayCoordinates;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemCoordinates)) {
            return false;
        }
        ItemCoordinates that = (ItemCoordinates) obj;
        if (Intrinsics.areEqual(this.itemRootCoordinates, that.itemRootCoordinates)) {
            if (Intrinsics.areEqual(this.firstDayCoordinates, that.firstDayCoordinates)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public final int hashCode() {
        return this.firstDayCoordinates.hashCode() + (this.itemRootCoordinates.hashCode() * 31);
    }

    public final String toString() {
        return "ItemCoordinates(itemRootCoordinates=" + this.itemRootCoordinates + ", firstDayCoordinates=" + this.firstDayCoordinates + ")";
    }
}
