/*
 * Builds the graph's global action to the preferences screen as a NavDirections without arguments,
 * usable from any destination.
 */
package com.torterix.medtimer;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

/**
 * The nav graph's global actions (res/xml/navigation).
 */
public class NavigationDirections {
  private NavigationDirections() {
  }

  public static NavDirections actionGlobalPreferencesFragment() {
    return new ActionOnlyNavDirections(R.id.action_global_preferencesFragment);
  }
}
