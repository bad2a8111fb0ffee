package unnamed;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 19: the help on the reminder types from the edit medicine screen (the body of
 * DeferredAction's case 19, which stays out of the build with its other cases).
 */
public final class FragmentAction implements Function0 {
    public final EditMedicineFragment fragment;
    public final byte kind;

    public FragmentAction(EditMedicineFragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.fragment.appOptionsActions.showHelp("reminder-types");
        return Unit.INSTANCE;
    }
}
