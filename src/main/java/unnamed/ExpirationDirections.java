package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torterix.medtimer.R;

/**
 * Directions from the medicine editor (editMedicineFragment) to the settings of an out-of-stock or
 * expiration reminder (advancedReminderPreferencesStockExpirationFragment). ComposeLambda2 kind
 * 17 takes it for those reminders.
 */
public final class ExpirationDirections implements NavDirections {
    public final int reminderId;

    public ExpirationDirections(int reminderId) {
        this.reminderId = reminderId;
    }

    @Override
    public final int getActionId() {
        return R.id.action_editMedicineFragment_to_advancedReminderPreferencesStockExpirationFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("reminderId", reminderId);
        return bundle;
    }
}
