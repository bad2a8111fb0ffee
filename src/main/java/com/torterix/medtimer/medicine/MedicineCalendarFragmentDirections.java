/*
 * Lists the navigation actions available from the medicine calendar screen; its one action, to
 * preferences, is delegated to the global NavigationDirections.
 */
package com.torterix.medtimer.medicine;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.torterix.medtimer.NavigationDirections;

public class MedicineCalendarFragmentDirections {
  private MedicineCalendarFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionGlobalPreferencesFragment() {
    return NavigationDirections.actionGlobalPreferencesFragment();
  }
}
