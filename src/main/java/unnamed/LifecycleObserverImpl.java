package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.fragment.app.Fragment;

/**
 * The overview fragment's observer of its activity's lifecycle: added in onCreate and removed
 * (the same object) in onDestroy. No callback of it is named by the files.
 */
public final class LifecycleObserverImpl implements DefaultLifecycleObserver {
    public final Fragment fragment;

    public LifecycleObserverImpl(Fragment fragment) {
        this.fragment = fragment;
    }
}
