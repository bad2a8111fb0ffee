package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

/**
 * The edit medicine screen's ways to the medicine's other screens (calendar, medicine settings,
 * stock settings): a nav action of editMedicineFragment, with the medicine's id as argument.
 */
public final class EditActions {
    public final NavController navController;
    public final DoseRefresher refresher;
    /** The screen's fragment (the medicine menu's tags and dialogs: ResourceUtils.bindState). */
    public final EditMedicineFragment fragment;

    public EditActions(NavController navController, DoseRefresher refresher) {
        this(navController, refresher, null);
    }

    public EditActions(NavController navController, DoseRefresher refresher, EditMedicineFragment fragment) {
        this.navController = navController;
        this.refresher = refresher;
        this.fragment = fragment;
    }

    public final void open(int actionId) {
        Bundle arguments = new Bundle();
        arguments.putInt("medicineId", this.refresher.getMedicineId());
        this.navController.navigate(actionId, arguments, null);
    }
}
