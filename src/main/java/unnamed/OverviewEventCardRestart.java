package unnamed;

import androidx.compose.material3.CardColors;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restarts OverviewEventCardKt.OverviewEventCard with the arguments of its last call (its recompose
 * scope's block).
 */
public final class OverviewEventCardRestart implements Function2 {
    public final OverviewEventContent event;
    public final EventState kind;
    public final Integer count;
    public final PriorityColor info;
    public final boolean highlighted;
    public final boolean enabled;
    public final ReminderActionSet icon;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function0 tertiaryAction;
    public final Function1 iconAction;
    public final Modifier modifier;
    public final Function1 boxAction;
    public final int changed;

    public OverviewEventCardRestart(OverviewEventContent event, EventState kind, Integer count, PriorityColor info,
            boolean highlighted, boolean enabled, ReminderActionSet icon, Function0 primaryAction,
            Function0 secondaryAction, Function0 tertiaryAction, Function1 iconAction, Modifier modifier,
            Function1 boxAction, int changed) {
        this.event = event;
        this.kind = kind;
        this.count = count;
        this.info = info;
        this.highlighted = highlighted;
        this.enabled = enabled;
        this.icon = icon;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.iconAction = iconAction;
        this.modifier = modifier;
        this.boxAction = boxAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        OverviewEventCardKt.OverviewEventCard(this.event, this.kind, this.count, this.info, this.highlighted, this.enabled,
                this.icon, this.primaryAction, this.secondaryAction, this.tertiaryAction, this.iconAction, this.modifier,
                this.boxAction, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
