/*
 * Receives list values for a SelectionState, as chosen by a fixed mode byte. Mode 0 stores the
 * list as the state's items. Any other mode treats the list as the current tag choice: it saves
 * tag sets through the state's ScheduledAttributeHolder and hands that holder's tertiary set to
 * the kq3 held in secondary.
 */
package unnamed;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public final class SelectionUpdater implements x01 {
    /**
     * 0 selects storing the items; any other value selects the tag update.
     */
    public final byte mode;
    public final SelectionState state;

    public SelectionUpdater(SelectionState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override // unnamed.x01
    public final Object i(Object obj, ed0 continuation) {
        byte b = this.mode;
        h94 unit = h94.a;
        SelectionState selectionState = this.state;
        switch (b) {
            // Replaces the items reference with the incoming list as-is.
            case 0:
                List list = (List) obj;
                selectionState.items = list;
                return unit;
            // Both the holder and the list are null-checked through getClass() before use.
            default:
                List list2 = (List) obj;
                ScheduledAttributeHolder scheduledAttributeHolder = selectionState.holder;
                scheduledAttributeHolder.getClass();
                list2.getClass();
                kq3 actionRunner = (kq3) scheduledAttributeHolder.secondary;
                Set set = (Set) actionRunner.getValue();
                // Saves the kq3's current set first, when it has one.
                if (set != null) {
                    scheduledAttributeHolder.saveFilterTags(set);
                }
                // Keeps the members of tertiary that pass a TagPredicate built around a
                // ListMembership of the incoming list, and saves them as a new set. This second
                // save comes after the first. The stream does not change tertiary itself.
                Stream stream = ((Set) scheduledAttributeHolder.tertiary).stream();
                ListMembership listMembership = new ListMembership(list2, (byte) 9);
                TagPredicate tagPredicate = new TagPredicate(listMembership, (byte) 1);
                Object collect = stream.filter(tagPredicate).collect(Collectors.toSet());
                collect.getClass();
                scheduledAttributeHolder.saveFilterTags((Set) collect);
                // Passes the holder's tertiary set to n, not the filtered copy just saved.
                actionRunner.n(null, (Set) scheduledAttributeHolder.tertiary);
                return unit;
        }
    }
}
