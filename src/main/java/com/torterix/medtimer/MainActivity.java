package com.torterix.medtimer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.torterix.medtimer.databinding.ActivityMainBinding;

import unnamed.ActionHandler;
import unnamed.ApplicationComponent;
import unnamed.CoroutineStateMachine;
import unnamed.DispatchingBackCallback;
import unnamed.FontHelper;
import unnamed.GeneratedComponentOwner;
import unnamed.Errors;
import unnamed.InputDialogBuilder;
import unnamed.MainActivityAction;
import unnamed.PersistentDataSource;
import unnamed.SuspendTask2;
import unnamed.PreferenceActionHandler;
import unnamed.PrefsHolder;
import unnamed.ReminderBatch;
import unnamed.ReminderIntents;
import unnamed.ReminderState;
import unnamed.StartupSuspendLambda;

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
  /** The bottom navigation of the top-level tabs. */
  public BottomNavigationView bottomNavigation;
  /** Set when the overview tab is to be shown once the nav host is ready. */
  public boolean pendingOverviewNavigation;

  /** The user's settings (the default shared preferences). */
  public PrefsHolder preferencesDataSource;
  /** The app's own flags beside the settings. */
  public PersistentDataSource persistentDataDataSource;
  /** The app lock (biometric or device credential prompt) while it is asked; null without it. */
  public FontHelper appLock;
  /** The main screen's content, once it is shown. */
  public View rootView;
  private Bundle savedState;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) getApplication()).generatedComponent();
    preferencesDataSource = (PrefsHolder) app.prefsHolderProvider.get();
    persistentDataDataSource = (PersistentDataSource) app.persistentDataSourceProvider.get();
    // The display settings (the theme) before the screen is made, and again on each change of the
    // settings: StartupSuspendLambda kind 1 applies them.
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.UNDISPATCHED,
        (scope, continuation) -> preferencesDataSource.state.collect(
            (settings, step) -> new StartupSuspendLambda(this, null, (byte) 1).invoke(scope, step), continuation));
    super.onCreate(savedInstanceState);
    savedState = savedInstanceState;
    // Back that no screen takes (added first, so the nav host's callback comes before it) is
    // handled 20 ms later (DispatchingBackCallback kind 2).
    getOnBackPressedDispatcher().addCallback(new DispatchingBackCallback(this, true, (byte) 2));
    MainActivityAction start = new MainActivityAction(this, (byte) 0);
    if (preferencesDataSource.state.getValue().appAuthentication) {
      // With the app lock on, the main screen comes only after the prompt succeeds; an error or a
      // refusal closes the activity (MainActivityAction kind 1).
      appLock = new FontHelper(this, this, start, new MainActivityAction(this, (byte) 1));
      appLock.authenticate();
    } else {
      start.invoke();
    }
  }

  /**
   * The start once the app is unlocked (StartupSuspendLambda, launched by MainActivityAction):
   * the main screen. In the activity's scope on the main thread it runs at once, within onCreate
   * when there is no app lock.
   */
  public final void runStartupTasks() {
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.UNDISPATCHED, (scope, continuation) -> initialize(savedState, continuation));
    // The exact-alarm permission's subscription (SuspendTask2 kind 0).
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, (scope, continuation) -> new SuspendTask2(this, (byte) 0).invoke(null, (Continuation) continuation));
    // The activity's intent, handled in its scope (CoroutineStateMachine kind 28: handleIntent).
    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
        CoroutineStart.DEFAULT, new CoroutineStateMachine(this, getIntent(), null, (byte) 28));
  }

  /** A notification's intent for the running activity (single top): handled once it is unlocked. */
  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    setIntent(intent);
    if (navHostFragment != null) {
      BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
          CoroutineStart.DEFAULT, new CoroutineStateMachine(this, getIntent(), null, (byte) 28));
    }
  }

  /** The activity that the exact-alarm subscription registers with (SuspendTask2 kind 0). */
  public final Activity hostActivity() {
    return this;
  }

  /** Applies the display settings that take effect for the whole app: the theme. */
  public final void applyPreferences(PrefsHolder preferences) {
    switch (preferences.state.getValue().theme) {
      case LIGHT:
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        break;
      case DARK:
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        break;
      default:
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
  }

  /**
   * Sets up the main screen: the layout, the bottom navigation (a tab opens as navigateToTab does) and
   * the nav host (ActionHandler mode 14: kept, its destinations followed by the bottom navigation,
   * the overview shown when that was asked before). Suspending form; MainActivityContinuation is its
   * continuation.
   */
  public final Object initialize(Bundle savedInstanceState, Continuation<? super Unit> continuation) {
    ActivityMainBinding binding = ActivityMainBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
    rootView = binding.getRoot();

    bottomNavigation = binding.bottomNavigationView;
    bottomNavigation.setOnItemSelectedListener(item -> {
      navigateToTab(navHostFragment.getNavController(), item.getItemId());
      return true;
    });
    new ActionHandler(1, this, MainActivity.class, "setNavHost", "setNavHost(Landroidx/navigation/fragment/NavHostFragment;)V", 0, (byte) 14)
        .invoke(getSupportFragmentManager().findFragmentById(R.id.navHost));
    return Unit.INSTANCE;
  }

  /**
   * An intent that opened the activity: the custom-snooze action of a reminder notification
   * (NotificationActions, with a negative snooze duration) asks for the minutes; OK snoozes the
   * notification's reminders that long (PreferenceActionHandler kind 1, in the app's scope); Cancel
   * is Errors' cancel (logs only).
   * Other intents need nothing. Called by CoroutineStateMachine kind 28 with its continuation (the
   * handling does not suspend).
   */
  public final Object handleIntent(Intent intent, Object continuation) {
    if (ReminderIntents.CUSTOM_SNOOZE_ACTIVITY.equals(intent.getAction())) {
      ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) getApplication()).generatedComponent();
      ReminderState state = new ReminderState(app.doseReminderServiceProvider.get(), null, null, app.coroutineScopeProvider.get());
      PreferenceActionHandler handler = new PreferenceActionHandler(state, ReminderBatch.fromIntent(intent), (byte) 1);
      InputDialogBuilder builder = new InputDialogBuilder(this);
      builder.title = getString(R.string.snooze_duration);
      builder.hintRes = R.string.minutes_string;
      builder.inputType = InputType.TYPE_CLASS_NUMBER;
      builder.onResult = text -> {
        handler.onResult((String) text);
        return Unit.INSTANCE;
      };
      builder.onCancel = new Errors((byte) 12);
      builder.show();
    }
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
