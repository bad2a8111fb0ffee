package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

/**
 * The observer AppOptionsActions adds to its fragment's lifecycle; none of its callbacks is in the
 * first commit (the fragment's onDestroy unregisters the actions' idling resource itself).
 */
public final class LifecycleHook implements DefaultLifecycleObserver {
    public final AppOptionsActions actions;

    public LifecycleHook(AppOptionsActions actions) {
        this.actions = actions;
    }
}
