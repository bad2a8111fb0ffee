package unnamed;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A step run on a screen once its work is done. Kind 1: the linked reminder of the advanced
 * reminder settings is stored, so the screen goes back (to the medicine, where the new reminder
 * shows), as the screen's duplicate does.
 */
public final class FragmentCallback implements Function0<Unit> {
    public final Fragment fragment;
    public final byte kind;

    public FragmentCallback(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // kind 1 is the only one in the build.
        if (fragment.isAdded()) {
            NavHostFragment.findNavController(fragment).navigateUp();
        }
        return Unit.INSTANCE;
    }
}
