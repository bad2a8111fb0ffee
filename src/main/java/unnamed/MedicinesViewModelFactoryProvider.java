/*
 * Supplies the view model factory for a medicines fragment. It reads the store owner from a Lazy
 * and returns that owner's default factory, or the fragment's own default factory when the owner
 * offers none.
 */
package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MedicinesViewModelFactoryProvider extends Lambda implements Function0 {
    public final byte variant;
    public final MedicinesFragment fragment;
    public final Lazy ownerLazy;

    public MedicinesViewModelFactoryProvider(MedicinesFragment fragment, Lazy ownerLazy, byte variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final Object invoke() {
        ViewModelProvider.Factory defaultFactory;
        Lazy ownerLazy = this.ownerLazy;
        ViewModelStoreOwner owner = (ViewModelStoreOwner) ownerLazy.getValue();
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // The fragment fallback covers two cases: an owner that does not implement
        // HasDefaultViewModelProviderFactory, and one whose default factory is null.
        return (factoryOwner == null || (defaultFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : defaultFactory;
    }
}
