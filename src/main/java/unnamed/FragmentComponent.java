package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Component of one injected fragment: the ApplicationComponent's singletons plus what is bound to
 * the fragment itself.
 */
public final class FragmentComponent implements OverviewFragment_GeneratedInjector, MedicineSettingsFragment_GeneratedInjector {
    public final ApplicationComponent app;
    public final Fragment fragment;
    /** The fragment manager that the fragment's controllers show their dialogs in. */
    public final Provider fragmentManager;
    /** OverviewDayRequestsFactory of OverviewFragment. */
    public InstanceProvider overviewDayRequestsFactoryHolder;
    /** ScopeHolder2 (medicine data store factory) of MedicineSettingsFragment, and of StockSettingsFragment under its other name. */
    public InstanceProvider scopeHolder;
    public InstanceProvider scopeHolderFactory;

    public FragmentComponent(ApplicationComponent app, Fragment fragment) {
        this.app = app;
        this.fragment = fragment;
        this.fragmentManager = () -> fragment.getParentFragmentManager();
        this.overviewDayRequestsFactoryHolder = new InstanceProvider(new OverviewDayRequestsFactory());
        this.scopeHolder = new InstanceProvider(new ScopeHolder2(new DataStoreProviders(app)));
        this.scopeHolderFactory = this.scopeHolder;
    }
}
