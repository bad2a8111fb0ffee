package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;

import com.torterix.medtimer.feature.ui.overview.OverviewFragment;

/**
 * The overview fragment's observer of its activity's lifecycle: added in onCreate and removed
 * (the same object) in onDestroy. No callback of it is named by the files.
 */
public final class LifecycleObserverImpl implements DefaultLifecycleObserver {
    public final OverviewFragment fragment;

    public LifecycleObserverImpl(OverviewFragment fragment) {
        this.fragment = fragment;
    }
}
