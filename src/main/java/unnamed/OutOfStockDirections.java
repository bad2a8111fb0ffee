package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torterix.medtimer.R;

/**
 * Directions from the medicine editor (editMedicineFragment) to the advanced settings of a reminder
 * (advancedReminderPreferencesRootFragment). ComposeLambda2 kind 17 takes it for reminders that
 * are neither out-of-stock nor expiration reminders (the class name is the renamer's).
 */
public final class OutOfStockDirections implements NavDirections {
    public final int reminderId;

    public OutOfStockDirections(int reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_editMedicineFragment_to_advancedReminderPreferencesRootFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("reminderId", reminderId);
        return bundle;
    }
}
