package unnamed;

import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.functions.Function0;

/** Kind 0: AppOptionsActions's view model, from its host fragment's view-model store. */
public final class LazyInitializer implements Function0<Object> {
    public final AppOptionsActions actions;
    public final byte kind;

    public LazyInitializer(AppOptionsActions actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return new ViewModelProvider(actions.host).get(AppOptionsViewModel.class);
    }
}
