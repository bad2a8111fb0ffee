package unnamed;

import androidx.navigation.NavController;
import androidx.preference.Preference;

import java.util.Map;

import kotlin.jvm.functions.Function2;

/**
 * The click listener of a preference named in a BaseDataPreferenceFragment's preference map: runs
 * the entry's action (a Function2 of the fragment and the preference, e.g. Key2 kind 17, the colour
 * dialog). An entry without an action leaves the click to the preference (the stock settings' text
 * dialogs).
 */
public final class PreferenceListener implements Preference.OnPreferenceClickListener {
    public final Map.Entry entry;
    public final BaseDataPreferenceFragment fragment;
    public final Preference preference;

    public PreferenceListener(Map.Entry entry, BaseDataPreferenceFragment fragment, Preference preference) {
        this.entry = entry;
        this.fragment = fragment;
        this.preference = preference;
        this.navController = null;
    }

    /**
     * The click listener of a preference named in the fragment's type map (SuspendTask kind 9): opens
     * the entry's destination (its value, a navigation id) with the fragment's arguments.
     */
    public PreferenceListener(NavController navController, Map.Entry entry, BaseDataPreferenceFragment fragment) {
        this.entry = entry;
        this.fragment = fragment;
        this.preference = null;
        this.navController = navController;
    }

    public final NavController navController;

    @Override
    public boolean onPreferenceClick(Preference clicked) {
        if (this.navController != null) {
            this.navController.navigate((Integer) this.entry.getValue(), this.fragment.getArguments());
            return true;
        }
        Function2 action = (Function2) this.entry.getValue();
        if (action == null) {
            return false;
        }
        action.invoke(this.fragment, this.preference);
        return true;
    }
}
