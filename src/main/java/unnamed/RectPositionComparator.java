/*
 * Orders items by their rectangles: top edge first, then left, then bottom, then right, with the
 * left and right edges reversed when rightToLeft is set. Each compare call passes one of two
 * reusable Rect fields to f on each item and then reads that Rect's edges.
 */
package unnamed;

import android.graphics.Rect;

import java.util.Comparator;

public final class RectPositionComparator implements Comparator {
    public final Rect firstRect = new Rect();
    public final Rect secondRect = new Rect();
    public final boolean rightToLeft;
    public final ReminderDataMigrationSpec parent;

    public RectPositionComparator(boolean rightToLeft, ReminderDataMigrationSpec parent) {
        this.rightToLeft = rightToLeft;
        this.parent = parent;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Throws NullPointerException when parent is null; parent is not otherwise used here.
        this.parent.getClass();
        p1 firstView = (p1) first;
        Rect firstRect = this.firstRect;
        firstView.f(firstRect);
        p1 secondView = (p1) second;
        Rect secondRect = this.secondRect;
        secondView.f(secondRect);
        int firstTop = firstRect.top;
        int secondTop = secondRect.top;
        // A smaller top sorts first in either direction; only equal tops go on to the left edges.
        if (firstTop >= secondTop) {
            if (firstTop <= secondTop) {
                int firstLeft = firstRect.left;
                int secondLeft = secondRect.left;
                boolean rightToLeft = this.rightToLeft;
                // With equal tops, lefts of 5 and 20 give -1 when rightToLeft is false and 1 when
                // it is true.
                if (firstLeft < secondLeft) {
                    if (!rightToLeft) return -1;
                } else if (firstLeft > secondLeft) {
                    if (rightToLeft) return -1;
                } else {
                    int firstBottom = firstRect.bottom;
                    int secondBottom = secondRect.bottom;
                    // Equal tops and lefts fall back to the bottom edges, ascending in either
                    // direction.
                    if (firstBottom < secondBottom) { return -1; }
                    if (firstBottom <= secondBottom) {
                        int firstRight = firstRect.right;
                        int secondRight = secondRect.right;
                        if (firstRight < secondRight) {
                            if (!rightToLeft) return -1;
                        } else {
                            // Only rectangles equal on all four edges compare as 0.
                            if (firstRight <= secondRight) { return 0; }
                            if (rightToLeft) return -1;
                        }
                    }
                }
            }
            return 1;
        }
        return -1;
    }
}
