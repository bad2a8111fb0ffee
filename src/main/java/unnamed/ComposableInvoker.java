/*
 * Replays a composable render when invoked with a composer, calling Coroutines.renderContent with
 * the arguments captured at construction.
 */
package unnamed;

public final class ComposableInvoker implements ContentLambda2 {
    public final Collector2 content;
    public final Slot styleHolder;
    public final ViewModifier colorScheme;
    public final BorderShape textStyleHolder;
    public final long startKey;
    public final long endKey;
    public final LayoutOptions layoutOptions;
    public final ContentSlot composerCallback;
    /**
     * These are the change and default bit masks of the call being replayed, passed through
     * ChangedBits.updateFlags on each replay.
     */
    public final int changedBits;
    public final int defaultBits;

    public ComposableInvoker(Collector2 content, Slot styleHolder, ViewModifier colorScheme, BorderShape textStyleHolder,
                             long startKey, long endKey, LayoutOptions layoutOptions, ContentSlot composerCallback,
                             int changedBits, int defaultBits) {
        this.content = content;
        this.styleHolder = styleHolder;
        this.colorScheme = colorScheme;
        this.textStyleHolder = textStyleHolder;
        this.startKey = startKey;
        this.endKey = endKey;
        this.layoutOptions = layoutOptions;
        this.composerCallback = composerCallback;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ComposeContext composerValue = (ComposeContext) composer;
        ((Integer) changed).getClass();
        // Bit 0 is set on the change mask before updating. The incoming changed argument is only
        // null-checked, and the captured masks are final, so every replay starts from the same
        // inputs.
        int changedBits1 = ChangedBits.updateFlags(this.changedBits | 1);
        int defaultBits1 = ChangedBits.updateFlags(this.defaultBits);

        Collector2 content = this.content;
        Slot styleHolder = this.styleHolder;
        ViewModifier colorScheme = this.colorScheme;
        BorderShape textStyleHolder = this.textStyleHolder;
        long startKey = this.startKey;
        long endKey = this.endKey;
        LayoutOptions layoutOptions = this.layoutOptions;
        ContentSlot composerCallback = this.composerCallback;

        Coroutines.renderContent(content, styleHolder, colorScheme, textStyleHolder, startKey, endKey,
                layoutOptions, composerCallback, composerValue, changedBits1, defaultBits1);

        return UnitValue.INSTANCE;
    }
}
