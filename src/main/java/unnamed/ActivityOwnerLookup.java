/*
 * Resolves, each time it is invoked, one object from the activity hosting an EditMedicineFragment,
 * chosen by kind: 0 gives its ViewModelStore, 1 its default CreationExtras, 2 its default
 * ViewModelProvider.Factory, and any other kind gives the fragment itself.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

public final class ActivityOwnerLookup extends Lambda implements Function0 {
    public final byte kind;
    public final EditMedicineFragment fragment;

    public ActivityOwnerLookup(EditMedicineFragment fragment, byte b) {
        super(0);
        this.kind = b;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Fragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity, so kinds 0 to 2 work only while it is attached.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                return viewModelStore;
            case 1:
                CreationExtras extras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                return extras;
            case 2:
                androidx.lifecycle.ViewModelProvider.Factory factory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                return factory;
            default:
                return fragment;
        }
    }
}
