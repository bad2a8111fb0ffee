package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/** Kind 4: the edit medicine screen's app bar actions (EditMedicineScreenKt.titleBarActions). */
public final class EditMedicineTitleActions implements Function3 {
    public final EditActions actions;
    public final EditMedicineFragment fragment;
    public final byte kind;

    public EditMedicineTitleActions(EditActions actions, EditMedicineFragment fragment, byte kind) {
        this.actions = actions;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        if ((((Integer) changed) & 0x11) != 16 || !c.getSkipping()) {
            EditMedicineScreenKt.titleBarActions(this.actions, this.fragment, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
