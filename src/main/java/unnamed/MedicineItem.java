package unnamed;

import android.content.Context;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

/**
 * The medicine of the edit screen's menu (SwitchingComposable case 4; DialogTaskRunner cases 7-9 and
 * MedicineMenuAction act on it): its view model (a), the context of its dialogs (c.a), the screen's
 * ways to the medicine's other screens and the fragment.
 */
public final class MedicineItem {
    public final DoseRefresher a;
    public final Host c;
    public final EditActions actions;
    public final EditMedicineFragment fragment;

    public MedicineItem(EditActions actions, EditMedicineFragment fragment) {
        this.a = actions.refresher;
        this.c = new Host(fragment.requireContext());
        this.actions = actions;
        this.fragment = fragment;
    }

    /** The screen's context, for the delete question. */
    public static final class Host {
        public final Context a;

        Host(Context context) {
            this.a = context;
        }
    }
}
