package unnamed;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import java.util.Arrays;
import java.util.List;

/**
 * Follows the destinations of a nav controller. Kind 1 (MainActivity, registered by ActionHandler
 * mode 14): the window's app bar shows the destination's label, hidden on the screens that draw
 * their own bar; the bottom navigation marks the tab of the shown destination (a screen within a
 * tab leaves the tab marked).
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final Object owner;
    public final byte kind;
    /** The destinations that draw their own app bar. */
    private static final List<Integer> OWN_APP_BAR = Arrays.asList(R.id.overviewTab, R.id.medicinesTab, R.id.statisticsTab,
            R.id.editMedicineFragment, R.id.advancedReminderPreferencesRootFragment, R.id.advancedReminderPreferencesStockExpirationFragment);

    public DestinationListener(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // Kind 1 is the only kind in the build.
        MainActivity activity = (MainActivity) this.owner;
        ActionBar bar = activity.getSupportActionBar();
        bar.setTitle(destination.getLabel());
        if (OWN_APP_BAR.contains(destination.getId())) {
            bar.hide();
        } else {
            bar.show();
        }
        for (NavDestination shown = destination; shown != null; shown = shown.getParent()) {
            MenuItem tab = activity.bottomNavigation.getMenu().findItem(shown.getId());
            if (tab != null) {
                tab.setChecked(true);
                return;
            }
        }
    }
}
