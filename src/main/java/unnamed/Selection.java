/*
 * Immutable selection of two anchors plus a crossed-handles flag, with a masked copy helper and
 * value equality.
 */
package unnamed;

public final class Selection {
    public final SelectionAnchor start;
    public final SelectionAnchor end;
    public final boolean handlesCrossed;

    public Selection(SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed) {
        this.start = start;
        this.end = end;
        this.handlesCrossed = handlesCrossed;
    }

    /**
     * Bit 1 of mask keeps the existing start and bit 2 keeps the existing end, ignoring the passed
     * anchors, while handlesCrossed always comes from the argument. For example, mask 3 yields a
     * copy that changes only handlesCrossed.
     */
    public static Selection copy(Selection selection, SelectionAnchor start, SelectionAnchor end, boolean handlesCrossed, int mask) {
        if ((mask & 1) != 0) {
            start = selection.start;
        }
        if ((mask & 2) != 0) {
            end = selection.end;
        }
        // Throws NullPointerException for a null selection, even when mask is 0.
        selection.getClass();
        return new Selection(start, end, handlesCrossed);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Selection)) {
            return false;
        }
        Selection other = (Selection) obj;
        if (!RuntimeChecks.areEqual(this.start, other.start) || !RuntimeChecks.areEqual(this.end, other.end) || this.handlesCrossed != other.handlesCrossed) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines the fields in start, end, flag order with a multiplier of 31, matching the
        // fields equals compares.
        return Boolean.hashCode(this.handlesCrossed) + ((this.end.hashCode() + (this.start.hashCode() * 31)) * 31);
    }

    public final String toString() {
        return "Selection(start=" + this.start + ", end=" + this.end + ", handlesCrossed=" + this.handlesCrossed + ")";
    }
}
