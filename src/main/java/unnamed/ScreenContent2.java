/*
 * Compose content lambda that emits one layout node measured by a ContentMeasurePolicy. It then
 * emits the selection handles and, when the state shows a cursor, the cursor handle. Every input
 * is captured at construction, so calls to invoke differ only in the Composer and changed flags.
 */
package unnamed;

public final class ScreenContent2 implements Function2
{
    public final ClassificationState dataSource;
    public final boolean enabled;
    public final FieldColors colors;
    public final CoroutineScope textStyle;
    public final ContentLambda3 onClick;
    public final FieldShapes shapes;
    public final IntMapper typography;
    public final ScreenDensity density;
    public final ClockSource clock;
    public final int key;
    public final TextFieldStateHolder listState;
    
    public ScreenContent2(final ClassificationState dataSource, final TextFieldStateHolder listState, final boolean enabled, final FieldColors colors, final CoroutineScope textStyle, final ContentLambda3 onClick, final FieldShapes shapes, final IntMapper typography, final ScreenDensity density, final ClockSource clock, final int key) {
        this.dataSource = dataSource;
        this.listState = listState;
        this.enabled = enabled;
        this.colors = colors;
        this.textStyle = textStyle;
        this.onClick = onClick;
        this.shapes = shapes;
        this.typography = typography;
        this.density = density;
        this.clock = clock;
        this.key = key;
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (int)o2;
        // shouldExecute receives the low flag bit and whether the low two bits differ from 2; when
        // it returns false, the whole body is skipped with skipToGroupEnd.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            final ContentMeasurePolicy measurePolicy = new ContentMeasurePolicy(this.listState, this.dataSource, this.colors, this.textStyle, this.onClick, this.shapes, this.typography, this.density, this.clock, this.key);
            final int hashCode = Long.hashCode(composer.compoundKeyHash);
            final PersistentMap localMap = composer.currentCompositionLocalMap();
            final Flow flow = FlowBuilderKt.materialize(composer, EmptyFlow.INSTANCE);
            // Node emission follows a fixed order: start the reusable node, create it when
            // inserting or reuse the existing one otherwise, apply each setter, then end(true).
            // Any other order would leave the composer's groups out of step.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(CompositionLocal.FACTORY);
            }
            else {
                composer.useNode();
            }
            // Measure policy, local map and key hash are set before applyCompositeKeyHash, and the
            // modifier is set after it.
            ComposeSetter.set(BidiContext.measurePolicySetter, composer, measurePolicy);
            ComposeSetter.set(BidiContext.localMapSetter, composer, localMap);
            ComposeSetter.set(BidiContext.keyHashSetter, composer, hashCode);
            ComposeSetter.applyCompositeKeyHash(composer);
            ComposeSetter.set(BidiContext.modifierSetter, composer, flow);
            composer.end(true);
            final HandleState handleState = this.listState.getHandleState();
            final HandleState none = HandleState.None;
            final boolean enabled = this.enabled;
            // Selection handles show only when the handle state is not None, layout coordinates
            // exist and are attached, and enabled is true; otherwise false is passed.
            final boolean showHandles = handleState != none && this.listState.getLayoutCoordinates() != null && this.listState.getLayoutCoordinates().isAttached() && enabled;
            EditTextUtils.selectionHandles(this.dataSource, showHandles, composer, 0);
            if (this.listState.getHandleState() == HandleState.Cursor && enabled) {
                // Each branch opens a replace group with its own key, so the composer can tell the
                // cursor branch from the empty one across recompositions.
                composer.startReplaceGroup(-713510518);
                EditTextUtils.cursorHandle(this.dataSource, composer, 0);
                composer.end(false);
            }
            else {
                composer.startReplaceGroup(-713433638);
                composer.end(false);
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
