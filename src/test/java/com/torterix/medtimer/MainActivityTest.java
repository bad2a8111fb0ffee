/*
 * Checks the main screen's bottom navigation and nav host, then walks back presses through the nav
 * controller and the selected tab under Robolectric. Each navigation or back press is followed by
 * idling the main looper, because the destination changes and the delayed close only happen when
 * it runs.
 */
package com.torterix.medtimer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.navigation.NavController;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void startsWithBottomNavigationAndNavHost() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
    assertTrue(navigation.getVisibility() == View.VISIBLE);
    assertNotNull(navigation.getMenu().findItem(R.id.overviewTab));
    // The nav host is only checked for having a controller, not a destination.
    assertNotNull(activity.navHostFragment.getNavController());
  }

  /**
   * Back on a tab goes to the overview; back on the overview closes the app 20 ms later
   * (DispatchingBackCallback kind 2, then PostponedBack).
   */
  @Test
  public void backGoesToTheOverviewThenClosesTheApp() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    NavController navController = activity.navHostFragment.getNavController();
    BottomNavigationView navigation = activity.findViewById(R.id.bottomNavigationView);
    // Selecting the tab item navigates; idle() lets the navigation finish before the destination
    // is read.
    navigation.setSelectedItemId(R.id.medicinesTab);
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.medicinesTab, navController.getCurrentDestination().getId());

    activity.getOnBackPressedDispatcher().onBackPressed();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(R.id.overviewTab, navController.getCurrentDestination().getId());
    // Both the controller's destination and the highlighted tab must follow the back press.
    assertEquals(R.id.overviewTab, navigation.getSelectedItemId());

    activity.getOnBackPressedDispatcher().onBackPressed();
    // Right after the second back the activity is still alive, since the close is posted with a
    // delay.
    assertFalse(activity.isFinishing());
    // Advancing the clock 20 ms runs the postponed close.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    assertTrue(activity.isFinishing());
  }
}
