/*
 * Keeps every argument of one ActionMenuOverlay call so Compose can rerun that call with a new
 * composer. The flag is stored but never read in invoke.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * Restarts OverviewMenuKt.ActionMenuOverlay with the arguments of its last call; flag 0 is the
 * restart registered on the empty-list exit, 1 the normal one (both rerun the same call).
 */
public final class ActionMenuOverlayRestarter implements Function2 {
    public final boolean expanded;
    public final List actions;
    public final LayoutCoordinates anchor;
    public final Function2 content;
    public final Function0 onDismiss;
    public final Function1 onActionSelected;
    /**
     * In invoke, bit 0 is ORed into these flags before updateChangedFlags normalizes them, the
     * form restart calls pass to a composable.
     */
    public final int changed;
    public final byte flag;

    public ActionMenuOverlayRestarter(boolean expanded, List actions, LayoutCoordinates anchor, Function2 content, Function0 onDismiss, Function1 onActionSelected, int changed, byte flag) {
        this.expanded = expanded;
        this.actions = actions;
        this.anchor = anchor;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onActionSelected = onActionSelected;
        this.changed = changed;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        // The second argument is ignored; the rerun takes only the composer from Compose.
        OverviewMenuKt.ActionMenuOverlay(this.expanded, this.actions, this.anchor, this.content, this.onDismiss, this.onActionSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
