/*
 * Keeps the arguments of one ActionMenu call and reruns it with the composer Compose passes. Bit 0
 * is set in the stored changed flags before updateChangedFlags normalizes them. The second
 * argument of invoke is ignored.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/** Restarts OverviewMenuKt.ActionMenu with the arguments of its last call. */
public final class ActionMenuRestarter implements Function2 {
    public final List actions;
    public final int visibleCount;
    public final boolean expanded;
    public final long offset;
    public final Function2 content;
    public final Function0 onClick;
    public final Function1 onActionSelected;
    public final int changed;

    public ActionMenuRestarter(List actions, int visibleCount, boolean expanded, long offset, Function2 content, Function0 onClick, Function1 onActionSelected, int changed) {
        this.actions = actions;
        this.visibleCount = visibleCount;
        this.expanded = expanded;
        this.offset = offset;
        this.content = content;
        this.onClick = onClick;
        this.onActionSelected = onActionSelected;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        OverviewMenuKt.ActionMenu(this.actions, this.visibleCount, this.expanded, this.offset, this.content, this.onClick, this.onActionSelected, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
