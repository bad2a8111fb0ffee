package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * Creation-extras producer of a fragment's view-model delegate: the fragment's default creation
 * extras (its arguments and saved state) for the view model's factory (kind tells the delegates
 * apart).
 */
public final class ExtrasLambda implements Function0 {
    public final Fragment fragment;
    public final byte kind;

    public ExtrasLambda(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        return this.fragment.getDefaultViewModelCreationExtras();
    }
}
