package unnamed;

import androidx.compose.runtime.SnapshotStateKt;
import kotlin.jvm.functions.Function0;

/**
 * A factory of initial values, chosen by kind (a merged class: its other kinds are the defaults of
 * library copies that are out of the build: 6 ComposeDefaults' slot state, 9 DefaultsHolder's style,
 * 11 / 12 ThemeProviders' colours and typography). Kind 22 is the overview screen's saveable state
 * (ComposeLambda2 kind 27): whether the manual-dose entry is shown, false at first.
 */
public final class Subscription implements Function0 {
    public final byte kind;

    public Subscription(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 22:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                throw new IllegalStateException("Subscription kind " + this.kind + " is not in the build");
        }
    }
}
