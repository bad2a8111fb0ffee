package unnamed;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * viewModels() producers that read the lazily resolved owner. Kinds 18 and 20 give the owner's
 * default creation extras (none when it has no defaults); any other kind gives its ViewModelStore.
 */
public final class FactoryLambda implements Function0 {
    public final Lazy owner;
    public final byte kind;

    public FactoryLambda(Lazy owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        ViewModelStoreOwner storeOwner = (ViewModelStoreOwner) this.owner.getValue();
        switch (this.kind) {
            case 18:
            case 20:
                return storeOwner instanceof HasDefaultViewModelProviderFactory
                        ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelCreationExtras()
                        : CreationExtras.Empty.INSTANCE;
            default:
                return storeOwner.getViewModelStore();
        }
    }
}
