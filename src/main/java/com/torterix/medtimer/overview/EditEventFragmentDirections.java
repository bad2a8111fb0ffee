/*
 * Lists the navigation actions available from the event editing screen; its only action returns
 * the shared global preferences action.
 */
package com.torterix.medtimer.overview;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torterix.medtimer.NavigationDirections;

public class EditEventFragmentDirections {
  private EditEventFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPreferencesFragment() {
    return NavigationDirections.actionGlobalPreferencesFragment();
  }
}
