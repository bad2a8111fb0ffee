/*
 * Exposes the global preferences action for the weekend mode screen by delegating to
 * NavigationDirections.
 */
package com.torterix.medtimer;

import androidx.navigation.NavDirections;

public class WeekendModePreferencesFragmentDirections {
  private WeekendModePreferencesFragmentDirections() {
  }

  public static NavDirections actionGlobalPreferencesFragment() {
    return NavigationDirections.actionGlobalPreferencesFragment();
  }
}
