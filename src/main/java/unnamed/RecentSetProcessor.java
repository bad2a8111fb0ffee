/*
 * Operation that records a restart scope against the set held in the controller's eventRepository.
 * A shared DEFAULT instance is provided.
 */
package unnamed;

import java.util.Set;

public final class RecentSetProcessor extends Operation {
    public static final RecentSetProcessor DEFAULT = new RecentSetProcessor(0, 1, 1);

    public RecentSetProcessor(int i, int i2, int i3) {
        super(i, i2, i3);
    }

    /**
     * Reads the scope from argument 0 and wraps the set in a ScopeSet. It stores that ScopeSet in
     * the controller's ScopeMap and appends a ScopeEntry with -1 to pendingValues. With no set,
     * nothing is recorded.
     */
    @Override
    public final void process(OperationArgs args, NodeApplier applier, SlotEditor slotEditor, ReminderNotificationController reminderNotificationController, RememberTracker tracker) {
        RestartScope scope = (RestartScope) args.getObject(0);
        Set set = (Set) reminderNotificationController.eventRepository;
        if (set == null) {
            return;
        }
        ScopeSet scopeSet = new ScopeSet(set);
        ScopeMap scopeMap = (ScopeMap) reminderNotificationController.scope;
        // The ScopeMap is created on first use and kept on the controller for later calls.
        if (scopeMap == null) {
            long[] emptyBits = BitsetConstants.EMPTY;
            scopeMap = new ScopeMap();
            reminderNotificationController.scope = scopeMap;
        }
        scopeMap.put(scope, scopeSet);
        ((ValueList) reminderNotificationController.pendingValues).add(new ScopeEntry(scopeSet, -1));
    }
}
