package unnamed;

import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

public final class MedicinesViewModelFactoryProvider extends FunctionBase implements Collector2 {
    public final byte variant;
    public final MedicinesFragment fragment;
    public final LazyValue ownerLazy;

    public MedicinesViewModelFactoryProvider(MedicinesFragment fragment, LazyValue ownerLazy, byte variant) {
        super(0);
        this.variant = variant;
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    /**
     * Prefers the owner's default factory when the owner is a FactoryOwner and returns non-null.
     * Otherwise it falls back to the fragment's own factory.
     */
    @Override
    public final Object invoke() {
        ViewModelFactory defaultFactory;
        LazyValue ownerLazy = this.ownerLazy;
        // The lazy owner is resolved only on first use.
        StoreOwner owner = (StoreOwner) ownerLazy.getValue();
        FactoryOwner factoryOwner = owner instanceof FactoryOwner ? (FactoryOwner) owner : null;
        return (factoryOwner == null || (defaultFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) ? this.fragment.getDefaultViewModelProviderFactory() : defaultFactory;
    }
}
