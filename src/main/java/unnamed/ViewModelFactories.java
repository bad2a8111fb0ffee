package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function2;

/**
 * The default view-model factory of the injected fragments: the app's view models are created by
 * the creators that the ApplicationComponent holds for their classes (with the component and the
 * creation extras); any other class goes to the fragment's own default factory.
 */
public final class ViewModelFactories {
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory getFragmentFactory(Fragment fragment, ViewModelProvider.Factory delegate) {
        Object application = fragment.requireActivity().getApplication();
        ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) application).generatedComponent();
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass, @NonNull CreationExtras extras) {
                Function2 creator = (Function2) app.viewModelCreators.get(modelClass);
                if (creator == null) {
                    return delegate.create(modelClass, extras);
                }
                return (T) creator.invoke(app, extras);
            }
        };
    }
}
