/*
 * Copy-on-write set helpers. Each returns a new LinkedHashSet sized by
 * CapacityCalculator.mapCapacity and leaves the input set unchanged.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOperations extends SaverHelper {
    /**
     * Drops only the first item that ComposeUtils.areEqual matches. With no match, the result
     * holds every item in the original iteration order.
     */
    public static LinkedHashSet withoutFirst(Set set, Object element) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityCalculator.mapCapacity(set.size()));
        int found = 0;
        for (Object item : set) {
            boolean keep = true;
            if (found == 0 && ComposeUtils.areEqual(item, element)) {
                keep = false;
                found = 1;
            }
            if (keep) {
                linkedHashSet.add(item);
            }
        }
        return linkedHashSet;
    }

    /**
     * If element is already present, the size and order stay the same because LinkedHashSet keeps
     * the first insertion position.
     */
    public static LinkedHashSet plus(Set set, Object element) {
        set.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(CapacityCalculator.mapCapacity(set.size() + 1));
        linkedHashSet.addAll(set);
        linkedHashSet.add(element);
        return linkedHashSet;
    }
}
