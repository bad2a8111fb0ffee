/*
 * Composable content lambda that builds one selectable surface layout node and composes a content
 * slot inside it. Each call first reads the changed bits to decide whether to run or skip. When it
 * runs, it chains the stored modifier with surface color, border and a density-converted value of
 * $style, then adds a selectable wrapper with an indication. Then it creates or reuses a layout
 * node, sets the node's measure policy, locals, key hash and modifier, and renders the content.
 * All inputs are fixed in final fields at construction.
 */
package unnamed;

public final class ComposableContentNode implements Function2 {
    public final BorderShape $alignment;
    public final Collector2 $contentPadding;
    public final ContentSlot $content;
    public final boolean $singleLine;
    public final long $size;
    public final Flow $state;
    public final float $style;
    public final float $tile;
    public final PreferenceValue $value;
    public final BorderSpec $weight;
    public final boolean $volumeScale;

    public ComposableContentNode(Flow state, PreferenceValue value, BorderShape alignment, long size, float tile, BorderSpec weight, boolean volumeScale, boolean singleLine, Collector2 contentPadding, float style, ContentSlot content) {
        this.$state = state;
        this.$value = value;
        this.$alignment = alignment;
        this.$size = size;
        this.$tile = tile;
        this.$weight = weight;
        this.$volumeScale = volumeScale;
        this.$singleLine = singleLine;
        this.$contentPadding = contentPadding;
        this.$style = style;
        this.$content = content;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int intValue = ((Integer) changedObject).intValue();
        // The low changed bit and whether the two low bits differ from 2 go to shouldExecute. For
        // changed 2 (binary 10) the second argument is false; for 0, 1 or 3 it is true.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            LayoutValue layoutDefault = LayoutDefaults.DEFAULT;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            Flow baseModifier = this.$state.then(emptyModifier);
            LocalKey themeKey = IndicationFactory.LOCAL_THEME;
            ((IndicationTheme) composer.consume(themeKey)).getClass();
            Flow boundedModifier = baseModifier.then(Dispatchers.INSTANCE);
            long surfaceColor = SurfaceKt.surfaceColor(this.$size, this.$tile, composer);
            // The density local converts $style from its unit to pixels, and that pixel value is
            // passed to the surface modifier.
            float shadowPx = ((DensityConverter) composer.consume(CompositionLocals.LOCAL_DENSITY)).toPx(this.$style);
            BorderShape borderShape = this.$alignment;
            Flow surfaceModifier = SurfaceKt.surfaceModifier(boundedModifier, borderShape, surfaceColor, this.$weight, shadowPx);
            ((IndicationTheme) composer.consume(themeKey)).getClass();
            // The indication is built with the same shape that was passed to the surface modifier.
            IndicationNode indication = IndicationFactory.create(false, borderShape, 215);
            // Selectable receives $volumeScale, $value, the indication, $singleLine, null and
            // $contentPadding, and Coroutines.wrap wraps the result.
            Flow clickableModifier = Coroutines.wrap(AppLocaleHelper.selectable(surfaceModifier, this.$volumeScale, this.$value, indication, this.$singleLine, null, this.$contentPadding));
            ProviderKey measurePolicy = ColorScheme2.measurePolicy(IconSlot.DEFAULT, true);
            // The key hash, local map and materialized modifier are captured before the node is
            // started, and the setters below apply them after it exists.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap = composer.currentLocalMap();
            Flow materializedModifier = FlowBuilderKt.materializeModifier(composer, clickableModifier);
            Density.Companion.getClass();
            composer.startReusableNode();
            // When inserting, a fresh node comes from NODE_FACTORY; otherwise the node already at
            // this position is reused. Either way, a node is current before the setters run.
            if (composer.inserting) {
                composer.createNode(CompositionLocal.NODE_FACTORY);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(BidiContext.SET_MEASURE_POLICY, composer, measurePolicy);
            ComposeSetter.set(BidiContext.SET_LOCAL_MAP, composer, localMap);
            ComposeSetter.set(BidiContext.SET_KEY_HASH, composer, Integer.valueOf(keyHash));
            ComposeSetter.updateKeyHash(composer);
            ComposeSetter.set(BidiContext.SET_MODIFIER, composer, materializedModifier);
            ComposeHelper.renderSlot(0, this.$content, composer, true);
        } else {
            // When execution is skipped, the composer jumps to the end of the current group, so
            // none of the node setup above runs.
            composer.skipToGroupEnd();
        }
        return UnitValue.INSTANCE;
    }
}
