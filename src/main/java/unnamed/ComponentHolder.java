package unnamed;

import android.content.Context;

/**
 * The application-context module of the ApplicationComponent: get() gives the application
 * context, value and source hold it in a ContextHolder.
 */
public final class ComponentHolder implements Provider {
    public final ContextHolder value;
    public final ContextHolder source;

    public ComponentHolder(ContextHolder contextHolder) {
        this.value = contextHolder;
        this.source = contextHolder;
    }

    @Override
    public final Object get() {
        Context context = this.value.context;
        return context;
    }
}
