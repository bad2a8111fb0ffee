package unnamed;

import java.util.Comparator;
import java.util.List;

/**
 * Orders the overview's actions as they stand in the given list (OverviewMenuKt.overviewActions).
 */
public final class ActionOrderComparator implements Comparator {
    public final List order;

    public ActionOrderComparator(List order) {
        this.order = order;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Integer.compare(this.order.indexOf(a), this.order.indexOf(b));
    }
}
