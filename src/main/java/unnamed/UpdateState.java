package unnamed;

/**
 * The medicine list view model's assisted factory (what Hilt generates for MedicinesViewModel): the
 * providers of its injected dependencies. MedicinesFragmentLambda kind 1, the fragment's creation
 * callback, builds the view model from them and the fragment's tag filter.
 */
public final class UpdateState {
    public final ProviderHolder providers;

    public UpdateState(ProviderHolder providers) {
        this.providers = providers;
    }
}
