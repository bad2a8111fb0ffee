/*
 * Restart lambda for a composable group: when the composer calls it, ContentRenderer.render runs
 * again with the state, config, callbacks, modifier and elevation captured at construction.
 */
package unnamed;

public final class CompositeContentLambda implements Function2 {
    public final ContentState state;
    public final ContentConfig config;
    public final ContentCallbacks callbacks;
    public final Flow modifier;
    public final float elevation;
    public final int changed;

    public CompositeContentLambda(ContentState contentState, ContentConfig contentConfig, ContentCallbacks contentCallbacks, Flow flow, float f, int i) {
        this.state = contentState;
        this.config = contentConfig;
        this.callbacks = contentCallbacks;
        this.modifier = flow;
        this.elevation = f;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 into the captured flags sets their low bit before
        // ChangedBits.updateChangedFlags adjusts them for the restarted call.
        ContentRenderer.render(this.state, this.config, this.callbacks, this.modifier, this.elevation, composer, ChangedBits.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
