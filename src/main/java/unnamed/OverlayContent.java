package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

/**
 * The content of the action menu's popup: the menu at the anchor's centre, showing as many actions
 * as the menu's visibility effect has counted up to. A tap beside the actions dismisses it.
 */
public final class OverlayContent implements Function2 {
    public final List actions;
    public final boolean expanded;
    public final long centerOffset;
    public final Function2 content;
    public final Function0 onDismiss;
    public final Function1 onActionSelected;
    public final MutableIntState counter;

    public OverlayContent(List actions, boolean expanded, long centerOffset, Function2 content, Function0 onDismiss, Function1 onActionSelected, MutableIntState counter) {
        this.actions = actions;
        this.expanded = expanded;
        this.centerOffset = centerOffset;
        this.content = content;
        this.onDismiss = onDismiss;
        this.onActionSelected = onActionSelected;
        this.counter = counter;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer c = (Composer) composer;
        if (((Integer) changed & 3) != 2 || !c.getSkipping()) {
            OverviewMenuKt.ActionMenu(this.actions, this.counter.getIntValue(), this.expanded, this.centerOffset, this.content, this.onDismiss, this.onActionSelected, c, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
