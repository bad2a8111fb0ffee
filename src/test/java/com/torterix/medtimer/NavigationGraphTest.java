/*
 * Inflates the app's navigation graph through a live activity's nav controller and checks that the
 * action ids handed out by the Directions classes resolve to the expected destinations. Global
 * actions are looked up on the graph, the others on the node they leave from.
 */
package com.torterix.medtimer;

import static org.junit.Assert.assertEquals;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AdvancedReminderRootToCyclicArgs;
import unnamed.ReminderPreferencesDirections;

/** The nav graph resolves the actions that the Directions classes navigate with. */
@RunWith(RobolectricTestRunner.class)
public class NavigationGraphTest {
  @Test
  public void directionsReachTheirDestinations() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // A fresh inflation of R.xml.navigation, separate from the graph the controller already holds.
    NavGraph graph = activity.navHostFragment.getNavController().getNavInflater().inflate(R.xml.navigation);
    assertEquals(R.id.overviewTab, graph.getStartDestinationId());

    assertEquals(R.id.preferencesFragment, graph.getAction(
        NavigationDirections.actionGlobalPreferencesFragment().getActionId()).getDestinationId());
    NavDestination preferences = graph.findNode(R.id.preferencesFragment);
    // This action belongs to the preferences node, so it is looked up there rather than on the
    // graph.
    assertEquals(R.id.weekendModePreferencesFragment, preferences.getAction(
        PreferencesFragmentDirections.actionPreferencesFragmentToWeekendModePreferencesFragment().getActionId()).getDestinationId());

    NavDestination root = graph.findNode(R.id.advancedReminderPreferencesRootFragment);
    // The 5 is the reminder id that must come out as the "reminderId" argument below.
    ReminderPreferencesDirections instructions = new ReminderPreferencesDirections(5);
    assertEquals(R.id.advancedReminderPreferencesInstructionsFragment, root.getAction(instructions.getActionId()).getDestinationId());
    assertEquals(5, instructions.getArguments().getInt("reminderId"));
    // Only the action id is checked for the cyclic direction; its argument 7 is not read back.
    assertEquals(R.id.advancedReminderPreferencesCyclicFragment,
        root.getAction(new AdvancedReminderRootToCyclicArgs(7).getActionId()).getDestinationId());
  }
}
