package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The content of an overview event card (kind 2): the event's time, medicine, dose and, once
 * acted on, the time it was taken (OverviewCards.content).
 */
public final class CardContentLambda implements Function3 {
    public final byte kind;
    public final OverviewEventContent event;
    public final PriorityColor info;
    public final Integer count;

    public CardContentLambda(OverviewEventContent event, PriorityColor info, Integer count, byte kind) {
        this.kind = kind;
        this.event = event;
        this.info = info;
        this.count = count;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        OverviewCards.content(this.event, this.info, this.count, (Composer) composer);
        return Unit.INSTANCE;
    }
}
