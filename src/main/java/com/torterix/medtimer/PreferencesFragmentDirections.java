/*
 * Static factories that hand back navigation actions for the preferences screen: one local action
 * built from a fixed action id, and one global action taken from NavigationDirections.
 */
package com.torterix.medtimer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

public class PreferencesFragmentDirections {
  private PreferencesFragmentDirections() {
  }

  public static NavDirections actionPreferencesFragmentToWeekendModePreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.action_preferencesFragment_to_weekendModePreferencesFragment);
  }

  public static NavDirections actionGlobalPreferencesFragment() {
    // Delegates, so this action id and the one in NavigationDirections cannot drift apart.
    return NavigationDirections.actionGlobalPreferencesFragment();
  }
}
