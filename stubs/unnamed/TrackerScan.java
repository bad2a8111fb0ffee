package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Stand-in for the per-subscription step of the snapshot-flow manager's apply observer
 * (ComposeLambda2 kind 23; see Tracker): a subscription whose read objects changed adds its waiting
 * continuation to the list in selection, which the observer resumes after the scan.
 */
public final class TrackerScan implements Function1<Object, Unit> {
    private final Set<?> changed;
    private final Tracker tracker;
    private final Ref.ObjectRef<Object> selection;

    public TrackerScan(Set<?> changed, Tracker tracker, Ref.ObjectRef<Object> selection) {
        this.changed = changed;
        this.tracker = tracker;
        this.selection = selection;
    }

    @Override
    public Unit invoke(Object subscription) {
        Continuation<?> waiter = tracker.changedWaiter(subscription, changed);
        if (waiter != null) {
            if (selection.element == null) {
                selection.element = new ArrayList<Continuation<?>>();
            }
            ((List<Continuation<?>>) selection.element).add(waiter);
        }
        return Unit.INSTANCE;
    }
}
