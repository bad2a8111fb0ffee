/*
 * Composable callback that redraws a divider by passing its captured style, flow, thickness,
 * shape, two colors and content to DividerLayout.render.
 */
package unnamed;

public final class DividerDrawer implements Function2 {
    public final long colorA;
    public final BorderShape shape;
    public final long colorB;
    public final ContentSlot content;
    public final DividerStyle config;
    public final float thickness;
    public final Flow flow;
    public final int flags;

    public DividerDrawer(DividerStyle config, Flow flow, float thickness, BorderShape shape, long colorA, long colorB, ContentSlot content, int flags) {
        this.config = config;
        this.flow = flow;
        this.thickness = thickness;
        this.shape = shape;
        this.colorA = colorA;
        this.colorB = colorB;
        this.content = content;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        int changed = (Integer)arg2;
        // The incoming changed value is replaced by flags re-derived from the captured flags with
        // bit 0 forced on, so only the Integer cast of arg2 depends on the caller.
        changed = ChangedBits.updateChangedFlags(this.flags | 1);
        DividerLayout.render(this.config, this.flow, this.thickness, this.shape, this.colorA, this.colorB, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
