/*
 * Navigation directions for the action from the root advanced reminder preferences screen to the
 * cyclic preferences screen, carrying one reminder id. The id is kept in a map and copied into a
 * Bundle under "reminderId" when navigation asks for the arguments. Equality and hashing use that
 * id, with the action's resource id added as a constant.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torterix.medtimer.R;

import java.util.HashMap;

public final class AdvancedReminderRootToCyclicArgs implements NavDirections {
    public final HashMap arguments = new HashMap();

    public AdvancedReminderRootToCyclicArgs(int i) {
        this.arguments.put("reminderId", Integer.valueOf(i));
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The constructor always puts this key, but the map is public. The check lets getArguments
        // return an empty bundle instead of failing on the unboxing if the key has been removed.
        if (this.arguments.containsKey("reminderId")) {
            bundle.putInt("reminderId", (Integer) this.arguments.get("reminderId"));
        }
        return bundle;
    }

    @Override
    public int getActionId() {
        return R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesCyclicFragment;
    }

    public int getReminderId() {
        return ((Integer) this.arguments.get("reminderId")).intValue();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || AdvancedReminderRootToCyclicArgs.class != obj.getClass()) {
            return false;
        }
        AdvancedReminderRootToCyclicArgs advancedReminderRootToCyclicArgs = (AdvancedReminderRootToCyclicArgs) obj;
        return this.arguments.containsKey("reminderId") == advancedReminderRootToCyclicArgs.arguments.containsKey("reminderId") && getReminderId() == advancedReminderRootToCyclicArgs.getReminderId();
    }

    @Override
    public int hashCode() {
        // Example: a reminder id of 5 gives (5 + 31) * 31 = 1116, and the action's resource id is
        // then added to it.
        return (getReminderId() + 31) * 31 + R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesCyclicFragment;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionAdvancedReminderPreferencesRootFragmentToAdvancedReminderPreferencesCyclicFragment(actionId=");
        sb.append(R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesCyclicFragment);
        sb.append("){reminderId=");
        sb.append(getReminderId());
        sb.append("}");
        return sb.toString();
    }
}
