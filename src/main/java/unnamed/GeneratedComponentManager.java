/*
 * Builds the fragment's FragmentComponent lazily on the first generatedComponent() call and
 * returns that same instance afterwards. The fragment must be attached, and its activity's
 * application must hold the ApplicationComponent, or creation throws.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

/**
 * Creates an injected fragment's FragmentComponent once, from the ApplicationComponent that the
 * application holds.
 */
public final class GeneratedComponentManager {
    public final Fragment fragment;
    /**
     * Volatile so that a thread reading it outside the lock sees a fully built component once it
     * is set.
     */
    private volatile Object component;
    private final Object componentLock = new Object();

    public GeneratedComponentManager(Fragment fragment) {
        this.fragment = fragment;
    }

    public final Object generatedComponent() {
        if (this.component == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock because two threads may both pass the first check,
                // and only the first to enter builds the component.
                if (this.component == null) {
                    this.component = createComponent();
                }
            }
        }
        return this.component;
    }

    private Object createComponent() {
        Preconditions.checkState(this.fragment.getHost() != null, "Hilt Fragments must be attached before creating the component.");
        Object application = this.fragment.requireActivity().getApplication();
        Preconditions.checkState(application instanceof GeneratedComponentOwner, "Hilt Fragments must be attached to an activity of the application that holds the ApplicationComponent.");
        ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) application).generatedComponent();
        return new FragmentComponent(app, this.fragment);
    }

    /**
     * The activity that a (possibly wrapped) context stands for, or the innermost context when no
     * activity is found.
     */
    public static Context findActivity(Context context) {
        // Unwraps one ContextWrapper at a time until an Activity or a context that is not a
        // wrapper is reached. For example, a FragmentContextWrapper around an activity yields that
        // activity.
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return context;
    }
}
