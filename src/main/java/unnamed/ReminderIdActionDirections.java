/*
 * Navigation directions between two advanced reminder preference screens, carrying one int
 * argument, reminderId. The constructor stores the id in the args map; getArguments copies it into
 * a fresh Bundle on each call, and equals, hashCode and toString all read it through
 * getReminderId.
 */
package unnamed;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.torterix.medtimer.R;

import java.util.HashMap;

public final class ReminderIdActionDirections implements NavDirections {
    public final HashMap args;

    public ReminderIdActionDirections(int i) {
        HashMap hashMap = new HashMap();
        this.args = hashMap;
        hashMap.put("reminderId", Integer.valueOf(i));
    }

    @Override
    public final int getActionId() {
        return R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesStatusFragment;
    }

    @Override
    public final Bundle getArguments() {
        Bundle bundle = new Bundle();
        HashMap hashMap = this.args;
        // The key is written only when present in the map, so a map without it yields an empty
        // Bundle.
        if (hashMap.containsKey("reminderId")) {
            bundle.putInt("reminderId", ((Integer) hashMap.get("reminderId")).intValue());
        }
        return bundle;
    }

    public final int getReminderId() {
        // Unboxes the stored Integer; throws NullPointerException if the key has been removed from
        // the public map.
        return ((Integer) this.args.get("reminderId")).intValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ReminderIdActionDirections.class != obj.getClass()) {
            return false;
        }
        ReminderIdActionDirections reminderIdActionDirections = (ReminderIdActionDirections) obj;
        HashMap hashMap = this.args;
        HashMap hashMap2 = reminderIdActionDirections.args;
        // Equal only when key presence agrees on both sides and the unboxed ids match.
        if (hashMap.containsKey("reminderId") != hashMap2.containsKey("reminderId") || getReminderId() != reminderIdActionDirections.getReminderId()) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the id with the fixed action id: reminderId 5 gives (5 + 31) * 31 = 1116 plus the
        // action id, so equal ids give equal hashes as equals requires.
        return (getReminderId() + 31) * 31 + R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesStatusFragment;
    }

    @Override
    public final String toString() {
        return new StringBuilder("ActionAdvancedReminderPreferencesRootFragmentToAdvancedReminderPreferencesStatusFragment(actionId=").append(R.id.action_advancedReminderPreferencesRootFragment_to_advancedReminderPreferencesStatusFragment).append("){reminderId=").append(getReminderId()).append("}").toString();
    }
}
