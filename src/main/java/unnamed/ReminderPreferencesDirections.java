/*
 * Navigation action carrying one int argument, reminderId, kept in a map and copied into a Bundle
 * when the arguments are requested.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torterix.medtimer.R;

import java.util.HashMap;

public final class ReminderPreferencesDirections implements NavDirections {
    public final HashMap arguments;

    /**
     * The id is boxed into the map under the reminderId key, so the key is present from
     * construction on.
     */
    public ReminderPreferencesDirections(int reminderId) {
        HashMap map = new HashMap<>();
        this.arguments = map;
        map.put("reminderId", reminderId);
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap map = this.arguments;
        // The containsKey guard means a map without the key yields an empty Bundle rather than a
        // failed unboxing.
        if (map.containsKey("reminderId")) { bundle.putInt("reminderId", (Integer) map.get("reminderId")); }
        return bundle;
    }

    @Override
    public final int getActionId() {
        return R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesInstructionsFragment;
    }

    public final int getReminderId() {
        return (Integer) this.arguments.get("reminderId");
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o != null) {
                Class clazz = o.getClass();
                // Requires exactly the same class rather than instanceof, then compares key
                // presence and the unboxed ids.
                if (ReminderPreferencesDirections.class == clazz) {
                    ReminderPreferencesDirections other = (ReminderPreferencesDirections) o;
                    if (this.arguments.containsKey("reminderId") == other.arguments.containsKey("reminderId") && this.getReminderId() == other.getReminderId()) { return true; }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the id with a fixed constant: for id 5 the result is 36 times 31, or 1116, plus
        // that constant, so equal ids always hash alike.
        return (this.getReminderId() + 31) * 31 + 2131296309;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionAdvancedReminderPreferencesRootFragmentToAdvancedReminderPreferencesInstructionsFragment(actionId=").append(R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesInstructionsFragment).append("){reminderId=").append(this.getReminderId()).append("}").toString();
    }
}
