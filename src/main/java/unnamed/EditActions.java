package unnamed;

import android.os.Bundle;

import androidx.navigation.NavController;

/**
 * The edit medicine screen's ways to the medicine's other screens (calendar, medicine settings,
 * stock settings): a nav action of editMedicineFragment, with the medicine's id as argument.
 */
public final class EditActions {
    public final NavController navController;
    public final DoseRefresher refresher;

    public EditActions(NavController navController, DoseRefresher refresher) {
        this.navController = navController;
        this.refresher = refresher;
    }

    public final void open(int actionId) {
        Bundle arguments = new Bundle();
        arguments.putInt("medicineId", this.refresher.getMedicineId());
        this.navController.navigate(actionId, arguments, null);
    }
}
