/*
 * Hilt-style base for the stock settings preference screen: it wraps the fragment context, lazily
 * builds a component manager, and on first attach fills the StockSettingsFragment fields from that
 * component. Both onAttach overloads run initContext and then inject, and their guards make any
 * repeat call do nothing. getContext and onGetLayoutInflater hand out the wrapped context, so
 * callers and inflated views see it.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment;

public abstract class StockSettingsFragmentBase extends BaseDataPreferenceFragment implements GeneratedComponentOwner {
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected;
    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads; the listener object serves as the lock.
     */
    public volatile GeneratedComponentManager pagerAdapter;
    public final Object listener;
    public boolean injected;

    public StockSettingsFragmentBase() {
        // Passes the preference XML and its defaults to the base class.
        super(R.xml.stock_settings, PreferenceDefaults.stockSettings);

        this.contextInjected = false;
        this.listener = new Object();
        this.injected = false;;
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContext();
        this.inject();
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the lock is taken only while the manager is still null, and the
        // second check stops two threads from both creating one.
        if (this.pagerAdapter == null) {
            synchronized (this.listener) {
                if (this.pagerAdapter == null) {
                    this.pagerAdapter = new GeneratedComponentManager(this);
                }
            }
        }
        return this.pagerAdapter.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null only while no base context exists and contextInjected is false; otherwise
        // it builds the wrapper on demand and returns it.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper hiltContext = this.hiltContext;
        boolean b;
        // The check passes when no wrapper exists yet or the wrapper's activity is this one;
        // attaching to a different activity after a wrapper was made fails the state check.
        if (hiltContext != null && GeneratedComponentManager.findActivity(hiltContext) != activity) {
            b = false;
        }
        else {
            b = true;
        }
        Preconditions.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning the inflater around a wrapper makes views inflated by this fragment use that
        // wrapper as their context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    public final void initContext() {
        // Built only once; contextInjected records the result of ContextUtils.isContextFixDisabled
        // for the base context at that moment.
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ContextUtils.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any work, so a second onAttach or a re-entrant call skips
        // injection.
        if (!this.injected) {
            this.injected = true;
            final FragmentComponent injector = (FragmentComponent)this.generatedComponent();
            // The cast requires this object to be a StockSettingsFragment; any other subclass
            // throws ClassCastException here.
            final StockSettingsFragment stockSettingsFragment = (StockSettingsFragment)this;
            final FragmentComponent fragmentComponent = (FragmentComponent)injector;
            // The dispatchers come straight from Dispatchers. scopeHolder is taken from the
            // fragment component's factory instance, and the remaining fields are pulled from the
            // application component's providers.
            stockSettingsFragment.ioDispatcher = Dispatchers.getIO();
            stockSettingsFragment.mainDispatcher = Dispatchers.getMain();
            final ApplicationComponent component = fragmentComponent.app;
            stockSettingsFragment.eventSource = (EventSource)component.eventSourceProvider.get();
            stockSettingsFragment.scopeHolder = (ScopeHolder2)fragmentComponent.scopeHolderFactory.instance;
            stockSettingsFragment.futureRemindersRepository = (FutureRemindersRepository)component.futureRemindersRepositoryProvider.get();
            stockSettingsFragment.timeFormatter = (TimeFormatter)component.timeFormatterProvider.get();
            stockSettingsFragment.doseReminderService = (DoseReminderService)component.doseReminderServiceProvider.get();
            stockSettingsFragment.coroutineScope = (CoroutineScope)component.coroutineScopeProvider.get();
        }
    }
}
