package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The medicine list menu's Activate all (kind 0) and Deactivate all (kind 1): every reminder (ComposableLambda2 kind 7). */
public final class ListenerLambda implements Function0 {
    public final ScopeLauncher launcher;
    public final byte kind;

    public ListenerLambda(ScopeLauncher launcher, byte kind) {
        this.launcher = launcher;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            this.launcher.activateAll();
        } else {
            this.launcher.deactivateAll();
        }
        return Unit.INSTANCE;
    }
}
