package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * The factory producer of a fragment's viewModels() delegate: the owner's default factory when it
 * has one, else the fragment's (kind tells the delegates apart).
 */
public final class ViewModelLambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;
    public final byte kind;

    public ViewModelLambda(Fragment fragment, Lazy owner, byte kind) {
        this.fragment = fragment;
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Object storeOwner = this.owner.getValue();
        ViewModelProvider.Factory factory = storeOwner instanceof HasDefaultViewModelProviderFactory
                ? ((HasDefaultViewModelProviderFactory) storeOwner).getDefaultViewModelProviderFactory()
                : null;
        return factory != null ? factory : this.fragment.getDefaultViewModelProviderFactory();
    }
}
