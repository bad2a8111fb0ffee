/*
 * Supplies the ViewModelProvider.Factory for a StatisticsFragment's view model. The lazily held
 * ViewModelStoreOwner is resolved inside invoke, not at construction. If that owner provides a
 * non-null default factory, that factory is returned. Otherwise the fragment's own default factory
 * is used. The mode byte picks a switch branch, but all three branches run the same steps, so the
 * result does not depend on mode.
 */
package unnamed;

import com.torterix.medtimer.feature.ui.statistics.StatisticsFragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelFactory extends Lambda implements Function0 {
    /**
     * Selects the switch branch in invoke; any value other than 0 or 1 reaches the default branch,
     * which behaves the same way.
     */
    public final byte mode;
    public final StatisticsFragment fragment;
    /**
     * Read through getValue only when invoke runs, so the owner is not resolved when the factory
     * is created.
     */
    public final Lazy viewModelOwnerLazy;

    public FragmentViewModelFactory(StatisticsFragment fragment, Lazy viewModelOwnerLazy, byte mode) {
        // Arity 0, matching Function0.
        super(0);
        this.mode = mode;
        this.fragment = fragment;
        this.viewModelOwnerLazy = viewModelOwnerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        byte mode = this.mode;
        StatisticsFragment statisticsFragment = this.fragment;
        Lazy lazy = this.viewModelOwnerLazy;
        // Stays null unless the resolved owner implements HasDefaultViewModelProviderFactory.
        HasDefaultViewModelProviderFactory defaultFactoryOwner = null;
        switch (mode) {
            case 0: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultFactoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                // Both conditions must hold: the owner has to implement the interface and return a
                // non-null factory. Either failure falls through to the fragment's factory.
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                // Fallback: the fragment's own default factory, for example when the owner is a
                // plain ViewModelStoreOwner.
                defaultViewModelProviderFactory = statisticsFragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            case 1: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultFactoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                defaultViewModelProviderFactory = statisticsFragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
            default: {
                ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) lazy.getValue();
                if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                    defaultFactoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
                }
                if (defaultFactoryOwner != null && (defaultViewModelProviderFactory = defaultFactoryOwner.getDefaultViewModelProviderFactory()) != null) {
                    return defaultViewModelProviderFactory;
                }
                defaultViewModelProviderFactory = statisticsFragment.getDefaultViewModelProviderFactory();
                return defaultViewModelProviderFactory;
            }
        }
    }
}
