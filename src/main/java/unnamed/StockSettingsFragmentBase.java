package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment;

/**
 * Base for StockSettingsFragment that supplies its Hilt context and fills its dependencies once
 * the fragment is attached.
 */
public abstract class StockSettingsFragmentBase extends BaseDataPreferenceFragment implements ComponentManager {
    public FragmentContextWrapper hiltContext;
    public boolean contextInjected;
    public volatile FragmentComponentManager pagerAdapter;
    public final Object listener;
    public boolean injected;

    public StockSettingsFragmentBase() {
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
        // Double-checked creation: pagerAdapter is volatile and listener is the lock, so the
        // component manager is created at most once across threads.
        if (this.pagerAdapter == null) {
            synchronized (this.listener) {
                if (this.pagerAdapter == null) {
                    this.pagerAdapter = new FragmentComponentManager(this);
                }
            }
        }
        return this.pagerAdapter.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach this returns null, unless initContext() already recorded contextInjected
        // as true.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContext();
        return this.hiltContext;
    }

    @Override
    public final ViewModelFactory getDefaultViewModelProviderFactory() {
        return FlowBuilderKt.createViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final FragmentContextWrapper hiltContext = this.hiltContext;
        boolean b;
        // A fragment attached again must see the same activity as its existing wrapper. A retained
        // fragment moved to a new activity fails checkState here.
        if (hiltContext != null && FragmentComponentManager.findActivity(hiltContext) != activity) {
            b = false;
        }
        else {
            b = true;
        }
        AppHelpers.checkState(b, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContext();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this inflater get the fragment's wrapped context, not the plain
        // activity context.
        return onGetLayoutInflater.cloneInContext(new FragmentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only the first call creates the wrapper. contextInjected is recorded at that same moment and
     * never updated afterwards.
     */
    public final void initContext() {
        if (this.hiltContext == null) {
            this.hiltContext = new FragmentContextWrapper(super.getContext(), this);
            this.contextInjected = ListBuilder.isContextFixDisabled(super.getContext());
        }
    }

    public final void inject() {
        // The flag is set before any field is assigned, so a second onAttach never injects twice.
        if (!this.injected) {
            this.injected = true;
            final StockSettingsInjector injector = (StockSettingsInjector)this.generatedComponent();
            // Every concrete subclass must be StockSettingsFragment, or this cast throws.
            final StockSettingsFragment stockSettingsFragment = (StockSettingsFragment)this;
            final FragmentComponentImpl fragmentComponent = (FragmentComponentImpl)injector;
            stockSettingsFragment.ioDispatcher = CoroutineDispatchersModule.provideIoDispatcher();
            stockSettingsFragment.mainDispatcher = CoroutineDispatchersModule.provideMainDispatcher();
            final SingletonComponentImpl component = fragmentComponent.singletonComponent;
            stockSettingsFragment.eventSource = (EventSource)component.eventSourceProvider.get();
            stockSettingsFragment.scopeHolder = (ScopeHolder2)fragmentComponent.scopeHolderFactory.instance;
            stockSettingsFragment.appScopeBinding = (AppScopeBinding)component.appScopeBindingFactory.instance;
            stockSettingsFragment.futureRemindersRepository = (FutureRemindersRepository)component.futureRemindersRepositoryProvider.get();
            stockSettingsFragment.fragmentBinding = (FragmentBinding)fragmentComponent.fragmentBindingFactory.instance;
            stockSettingsFragment.fragmentDependency = fragmentComponent.createFragmentDependency();
            stockSettingsFragment.timeFormatter = (TimeFormatter)component.timeFormatterProvider.get();
            stockSettingsFragment.reminderContext = (ReminderContext)component.reminderContextProvider.get();
            stockSettingsFragment.doseReminderService = (DoseReminderService)component.doseReminderServiceProvider.get();
            stockSettingsFragment.coroutineScope = (CoroutineScope)component.coroutineScopeProvider.get();
        }
    }
}
