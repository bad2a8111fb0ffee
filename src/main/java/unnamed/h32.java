package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The medicine list's new order, as ScopeLauncher.launch applies it to the medicines in their list
 * order (DialogTaskRunner cases 13-15, the list menu's sort items): kind 3 by name, 4 by creation
 * date (oldest first: ids are given in the order the medicines were created), 2 newest first.
 */
public final class h32 implements Function1 {
    public final byte kind;

    public h32(byte kind) {
        this.kind = kind;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final Object invoke(Object list) {
        Comparator<Medicine> order;
        switch (this.kind) {
            case 3:
                order = Comparator.comparing((Medicine m) -> m.medicineName == null ? "" : m.medicineName, String.CASE_INSENSITIVE_ORDER);
                break;
            case 4:
                order = Comparator.comparingInt((Medicine m) -> m.medicineId);
                break;
            default:
                order = Comparator.comparingInt((Medicine m) -> m.medicineId).reversed();
                break;
        }
        List<Medicine> copy = new ArrayList<>((List<Medicine>) list);
        copy.sort(order);
        return copy;
    }
}
