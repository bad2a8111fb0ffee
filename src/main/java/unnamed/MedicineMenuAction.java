package unnamed;

import com.torterix.medtimer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The items of the edit screen's medicine menu (SwitchingComposable case 4) and the steps after its
 * questions (DialogTaskRunner cases 7-9), by kind: 0 / 2 after a duplicate, back to the list; 1 the
 * delete question's Yes: the medicine, its reminders and tag links deleted, then back; 5 the medicine
 * settings; 6 its tags; 7 its stock settings; 8 its calendar; 9 / 10 all its reminders active /
 * inactive.
 */
public final class MedicineMenuAction implements Function0 {
    public final MedicineItem medicine;
    public final byte kind;

    public MedicineMenuAction(MedicineItem medicine, byte kind) {
        this.medicine = medicine;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        MedicineItem medicine = this.medicine;
        DoseRefresher viewModel = medicine.a;
        switch (this.kind) {
            case 0:
            case 2:
                back();
                break;
            case 1:
                viewModel.launchUpdate(new MedicineMenuAction(medicine, (byte) 2), viewModel::deleteMedicine);
                break;
            case 5:
                medicine.actions.open(R.id.action_editMedicineFragment_to_medicineSettingsFragment);
                break;
            case 6:
                medicine.fragment.tagsFragmentFactory.showTags(medicine.fragment, viewModel.getMedicineId());
                break;
            case 7:
                medicine.actions.open(R.id.action_editMedicineFragment_to_stockSettingsFragment);
                break;
            case 8:
                medicine.actions.open(R.id.action_editMedicineFragment_to_medicineCalendarFragment);
                break;
            default:
                viewModel.setRemindersActive(this.kind == 9);
                break;
        }
        return Unit.INSTANCE;
    }

    /** Back to the medicine list, on the main thread (the callbacks run where the work ended). */
    private void back() {
        medicine.fragment.requireActivity().runOnUiThread(() -> medicine.actions.navController.navigateUp());
    }
}
