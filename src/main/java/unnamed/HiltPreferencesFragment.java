/*
 * Fragment base that wires dependency injection into a preferences screen. On either attach
 * callback it builds a wrapped context once, then injects exactly once. Injection builds a
 * component manager lazily and copies the settings store, notification settings, power, alarm and
 * notification managers from the application component into the NotificationSettingsFragment
 * fields. getContext and layout inflation both hand out the wrapped context, and view models come
 * from a factory built around the default one.
 */
package unnamed;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.torterix.medtimer.feature.ui.preferences.NotificationSettingsFragment;
import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment;

public abstract class HiltPreferencesFragment extends PreferencesFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper contextWrapper;
    /**
     * Volatile so that a manager published under the lock is seen fully built by threads that read
     * it without locking.
     */
    public volatile GeneratedComponentManager componentManager;
    /**
     * Set from ContextUtils.isContextFixDisabled. When true, getContext keeps returning the
     * wrapper even after the base context has gone.
     */
    public boolean disableGetContext = false;
    /**
     * Guards the one-time creation of componentManager.
     */
    public final Object lock = new Object();
    /**
     * Makes inject a one-shot, since attach can be reported through both onAttach overloads.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextGuard();
        inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the unlocked check avoids locking after the first call, and the
        // locked check stops two threads from each building a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new GeneratedComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // After detach the base context is null, and null is returned unless the context fix is
        // disabled.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextGuard();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void initContextGuard() {
        // The wrapper and the flag are set only on the first call; later calls keep both.
        if (this.contextWrapper == null) {
            this.contextWrapper = new FragmentContextWrapper(super.getContext(), this);
            this.disableGetContext = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        if (!this.injected) {
            // The flag is set before the fields are filled, so a repeat call from the other
            // onAttach does nothing.
            this.injected = true;
            FragmentComponent injector = (FragmentComponent) generatedComponent();
            // This cast means the base works only as NotificationSettingsFragment; any other
            // subclass fails here with ClassCastException.
            NotificationSettingsFragment preferencesFragment = (NotificationSettingsFragment) this;
            ApplicationComponent component = injector.app;
            preferencesFragment.settingsStore = (PrefsHolder) component.prefsHolderProvider.get();
            preferencesFragment.notificationSettings = component.provideNotificationSettings();
            preferencesFragment.powerManager = (PowerManager) component.powerManagerProvider.get();
            preferencesFragment.alarmManager = (AlarmManager) component.alarmManagerProvider.get();
            preferencesFragment.notificationManager = (NotificationManager) component.notificationManagerProvider.get();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        FragmentContextWrapper m = this.contextWrapper;
        boolean equal = false;
        // Passes when no wrapper exists yet or when the wrapper leads to this same activity. A
        // wrapper from an earlier activity fails the state check.
        if (m == null || GeneratedComponentManager.findActivity(m) == activity) {
            equal = true;
        }
        Preconditions.checkState(equal, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextGuard();
        inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater over a fresh wrapper so that inflated views receive the fragment's
        // wrapped context.
        return inflater.cloneInContext(new FragmentContextWrapper(inflater, this));
    }
}
