/*
 * Captures the arguments of one DashboardContent.MedicationDashboardContent call and replays them
 * each time b is invoked with a composer, so every invocation passes the same title, flags,
 * callbacks, content and modifier.
 */
package unnamed;

public final class ContentLambda2 implements g81 {
    public final boolean enabled;
    public final int count;
    public final CompositeValidator state;
    public final Collector2 onPrimary;
    public final Collector2 onSecondary;
    public final ContentLambda3 content;
    public final ContentSlot modifier;

    public final int changedFlags;
    public final String title;

    public ContentLambda2(
        String title, boolean enabled, int count, CompositeValidator state, Collector2 onPrimary, Collector2 onSecondary,
        ContentLambda3 content, ContentSlot modifier, int changedFlags)
    {
        super();
        this.title = title;
        this.enabled = enabled;
        this.count = count;
        this.state = state;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.content = content;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object b(Object composerArg, Object changed) {
        z81 composer = (z81) composerArg;
        ((Integer) changed).getClass();
        // The incoming changed value is only cast to Integer and null-checked, never used. A
        // non-Integer or null argument throws. The stored changedFlags, with bit 1 set, go through
        // ChangedBits.updateChangedFlags instead.
        int updatedFlags = ChangedBits.updateChangedFlags(this.changedFlags | 1);

        DashboardContent.MedicationDashboardContent((String) this.title, (boolean) this.enabled,
            (int) this.count, (CompositeValidator) this.state,
            (Collector2) this.onPrimary,
            (Collector2) this.onSecondary,
            (ContentLambda3) this.content,
            (ContentSlot) this.modifier, (z81) composer, (int) updatedFlags);
        // Callers get back the shared h94.a object, not a result of the dashboard call.
        return h94.a;
    }
}
