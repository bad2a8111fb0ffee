package unnamed;

import android.widget.Toast;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One-argument callbacks of the edit medicine screen, by kind: 22 opens one of the medicine's
 * screens (the argument: a nav action id of editMedicineFragment, through EditActions); 23 shows a
 * message (the argument: a string resource id) over the screen.
 */
public final class ValueHandler implements Function1 {
    public final Object receiver;
    public final byte kind;

    public ValueHandler(Object receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        int id = ((Number) argument).intValue();
        if (this.kind == 22) {
            ((EditActions) this.receiver).open(id);
        } else {
            EditMedicineFragment fragment = (EditMedicineFragment) this.receiver;
            Toast.makeText(fragment.requireContext(), id, Toast.LENGTH_SHORT).show();
        }
        return Unit.INSTANCE;
    }
}
