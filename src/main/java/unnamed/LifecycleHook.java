package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The observer AppOptionsActions adds to its fragment's lifecycle: when the fragment starts, a due
 * automatic backup is written (AppOptionsActions.runAutomaticBackup; the fragment's onDestroy
 * unregisters the actions' idling resource itself).
 */
public final class LifecycleHook implements DefaultLifecycleObserver {
    public final AppOptionsActions actions;

    public LifecycleHook(AppOptionsActions actions) {
        this.actions = actions;
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        actions.runAutomaticBackup();
    }
}
