package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.torterix.medtimer.MainActivity;

/**
 * Follows the destinations of a nav controller. Kind 1 (MainActivity, registered by ActionHandler
 * mode 14): the bottom navigation marks the tab of the shown destination (a screen within a tab
 * leaves the tab marked).
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final Object owner;
    public final byte kind;

    public DestinationListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Kind 1 is the only kind in the build.
        MainActivity activity = (MainActivity) this.owner;
        for (NavDestination shown = destination; shown != null; shown = shown.getParent()) {
            MenuItem tab = activity.bottomNavigation.getMenu().findItem(shown.getId());
            if (tab != null) {
                tab.setChecked(true);
                return;
            }
        }
    }
}
