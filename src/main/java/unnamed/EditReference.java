package unnamed;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * The edit medicine screen's bound reference EditMedicineFragment.openIconDialog() (mode 11;
 * DialogTaskRunner's case 10, which stays out of the build). Its other references are ActionHandler's
 * modes 7-10.
 */
public final class EditReference extends FunctionReferenceImpl implements Function0 {
    public final byte mode;

    public EditReference(int arity, Object receiver, Class owner, String name, String signature, int flags, byte mode) {
        super(arity, receiver, owner, name, signature, flags);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        ((EditMedicineFragment) this.receiver).openIconDialog();
        return Unit.INSTANCE;
    }
}
