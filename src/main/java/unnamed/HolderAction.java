package unnamed;

import androidx.navigation.NavController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The edit medicine screen's back arrow (kind 0): up from the screen through its nav controller. */
public final class HolderAction implements Function0 {
    public final NavController holder;
    public final byte kind;

    public HolderAction(NavController holder, byte kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.holder.navigateUp();
        return Unit.INSTANCE;
    }
}
