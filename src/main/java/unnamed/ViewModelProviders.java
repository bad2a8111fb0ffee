/*
 * Builds a provider from an owner and its view model store. The owner must also be a StoreHolder,
 * or the cast throws.
 */
package unnamed;

public abstract class ViewModelProviders {
    public static ViewModelProviderHolder viewModelProvider(StoreOwner of) {
        return new ViewModelProviderHolder(of, ((StoreHolder) of).getViewModelStore());
    }
}
