package com.torterix.medtimer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.torterix.medtimer.databinding.ActivityMainBinding;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The program's start: the main layout with its bottom navigation bound to the nav host, whose
 * graph (res/xml/navigation) holds the top-level tabs.
 */
public final class MainActivity extends AppCompatActivity {
  /** Stability marker that the compiled callers read before touching the activity. */
  public static final int stability = 8;

  public NavHostFragment navHostFragment;
  /** Set when the overview tab is to be shown once the nav host is ready. */
  public boolean pendingOverviewNavigation;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Runs at once (undispatched) in the activity's scope, so the main screen is set up within
    // onCreate.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.UNDISPATCHED, (scope, continuation) -> initialize(savedInstanceState, continuation));
  }

  /**
   * Sets up the main screen: the layout, the nav host and the bottom navigation (suspending form;
   * MainActivityContinuation is its continuation).
   */
  public final Object initialize(Bundle savedInstanceState, Continuation<? super Unit> continuation) {
    ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());

    navHostFragment = (NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.navHost);
    NavController navController = navHostFragment.getNavController();
    NavigationUI.setupWithNavController(binding.bottomNavigationView, navController);
    return Unit.INSTANCE;
  }

  /**
   * An intent that opened the activity: the custom-snooze and variable-amount actions of a
   * reminder notification (NotificationActions) name this activity. Their dialogs are not part
   * of the app yet, so nothing further is done with them.
   */
  public final Object handleIntent(Intent intent, Continuation<? super Unit> continuation) {
    return Unit.INSTANCE;
  }

  /**
   * Shows a top-level tab as the bottom navigation does: single top, popping back to the graph's
   * start destination and restoring the tab's saved state.
   */
  public final void navigateToTab(NavController navController, int tabId) {
    NavOptions options = new NavOptions.Builder()
        .setLaunchSingleTop(true)
        .setRestoreState(true)
        .setPopUpTo(navController.getGraph().getStartDestinationId(), false, true)
        .build();
    navController.navigate(tabId, null, options);
  }
}
