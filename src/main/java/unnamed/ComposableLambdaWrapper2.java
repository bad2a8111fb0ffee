/*
 * Restart lambda that calls FlowBuilderKt.composeContent again with the arguments captured at
 * construction. The changed value passed to invoke is only cast and null-checked. In its place,
 * the stored $$changed with its low bit set goes through updateChangedFlags and is forwarded
 * together with the stored mask.
 */
package unnamed;

public final class ComposableLambdaWrapper2 implements Function2 {
    public final HeaderConfig $headerConfig;
    public final Flow $modifier;
    public final Collector2 $overlayEnabled;
    public final Collector2 $overlayState;
    public final Function2 $performSearch;
    public final ScrollState $state;
    public final Function2 $title;
    public final short $valueMask;
    public Collector2 $valueState;
    public final Function2 $volumeScale;
    public final ContentLambda3 $weight;
    public final ContentSlot $windowInsets;
    public final int $$changed;

    public ComposableLambdaWrapper2(HeaderConfig headerConfig, ScrollState state, Collector2 overlayEnabled, ContentLambda3 weight, Function2 volumeScale, Function2 title, Function2 performSearch, Collector2 overlayState, Flow modifier, ContentSlot windowInsets, int changed, int valueMask) {
        this.$headerConfig = headerConfig;
        this.$state = state;
        this.$overlayEnabled = overlayEnabled;
        this.$weight = weight;
        this.$volumeScale = volumeScale;
        this.$title = title;
        this.$performSearch = performSearch;
        this.$overlayState = overlayState;
        this.$modifier = modifier;
        this.$windowInsets = windowInsets;
        this.$$changed = changed;
        // valueMask is narrowed to short, so bits above the low 16 are dropped; for example,
        // 0x10003 is stored as 3.
        this.$valueMask = (short) valueMask;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        ((Integer) changedObject).getClass();
        // The low bit is set before updateChangedFlags; for example, a stored 6 becomes 7.
        int flags = this.$$changed | 1;
        int changedFlags = ChangedBits.updateChangedFlags(flags);
        FlowBuilderKt.composeContent(this.$headerConfig, this.$state, this.$overlayEnabled, this.$weight, this.$volumeScale, this.$title, this.$performSearch, this.$overlayState, this.$modifier, this.$windowInsets, composer, changedFlags, this.$valueMask);
        return UnitValue.INSTANCE;
    }
}
