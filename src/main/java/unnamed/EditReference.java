package unnamed;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * One-argument and no-argument bound references of the edit medicine screen, by mode, with the
 * mode numbers of ActionHandler's same references: 7 ReminderDraftState.updateDraft(draft), 8
 * DoseRefresher.editName(name), 9 DoseRefresher.deleteReminder(reminderId), 10
 * DoseRefresher.editNotes(notes); 11 EditMedicineFragment.openIconDialog() (DialogTaskRunner's
 * case 10).
 */
public final class EditReference extends FunctionReferenceImpl implements Function0, Function1 {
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

    @Override
    public final Object invoke(Object argument) {
        switch (this.mode) {
            case 7:
                ((ReminderDraftState) this.receiver).updateDraft((ScheduleSettingsHolder) argument);
                break;
            case 8:
                ((DoseRefresher) this.receiver).editName((String) argument);
                break;
            case 9:
                ((DoseRefresher) this.receiver).deleteReminder(((Number) argument).intValue());
                break;
            default:
                ((DoseRefresher) this.receiver).editNotes((String) argument);
                break;
        }
        return Unit.INSTANCE;
    }
}
