package unnamed;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.MutableCreationExtras;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The default view-model factory of the injected fragments: the app's view models are created by
 * the creators that the ApplicationComponent holds for their classes (with the component and the
 * creation extras); any other class goes to the fragment's own default factory.
 */
public final class ViewModelFactories {
    /**
     * The creation extras' key of a view model's creation callback (Hilt's CREATION_CALLBACK_KEY): the
     * creator of an assisted view model hands its factory to the callback, which builds the model.
     */
    public static final CreationExtras.Key CREATION_CALLBACK_KEY = new CreationExtras.Key() {
    };

    private ViewModelFactories() {
    }

    /** The extras with the creation callback added (Hilt's withCreationCallback). */
    @SuppressWarnings("unchecked")
    public static CreationExtras withCreationCallback(CreationExtras extras, Function1 callback) {
        MutableCreationExtras result = new MutableCreationExtras(extras);
        result.set(CREATION_CALLBACK_KEY, callback);
        return result;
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
