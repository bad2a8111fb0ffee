/*
 * Stores the arguments for a composable slot and, when invoked with a composer, forwards them to
 * MonthMath.renderSlot with flags derived from the fixed value 24577.
 */
package unnamed;

public final class SettingsFlowCollector implements Function2 {
    public final boolean visible;
    public final Slot slot;
    public final long timeMillis;
    public final boolean expanded;
    public final ContentSlot content;

    public SettingsFlowCollector(boolean z, Slot slot, long j, boolean z2, ContentSlot contentSlot, int i) {
        this.visible = z;
        this.slot = slot;
        this.timeMillis = j;
        this.expanded = z2;
        this.content = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int changed = ChangedBits.updateFlags(24577);
        MonthMath.renderSlot(this.visible, this.slot, this.timeMillis, this.expanded, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
