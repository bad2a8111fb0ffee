package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

/**
 * The producers that a fragment's viewModels() / activityViewModels() delegates start from, by
 * kind: 0 the activity's ViewModelStore, 1 the activity's default creation extras, 2 the
 * activity's default factory; any other kind the fragment itself (the default owner).
 */
public final class FragmentLambda implements Function0 {
    public final Fragment fragment;
    public final byte kind;

    public FragmentLambda(Fragment fragment, byte kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return this.fragment.requireActivity().getViewModelStore();
            case 1:
                return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
            case 2:
                return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
            default:
                return this.fragment;
        }
    }
}
