/*
 * Holds the arguments of a text-rendering call and replays them into
 * ColorSpaceConversions.renderText when invoked with a composer.
 */
package unnamed;

public final class TextRenderLambda extends ArityLambda implements Function2 {
    public final Object value;
    public final UiModifier modifier;
    public final ModifierState state;
    public final String label;
    public final ContentSlot content;

    public TextRenderLambda(Object obj, UiModifier modifier, ModifierState modifierState, String str, ContentSlot contentSlot, int i) {
        super(2);
        this.value = obj;
        this.modifier = modifier;
        this.state = modifierState;
        this.label = str;
        this.content = contentSlot;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the fixed value 24577 rather than a stored field, so every
        // invocation passes the same changed flags.
        int changed = ChangedBits.updateFlags(24577);
        ColorSpaceConversions.renderText(this.value, this.modifier, this.state, this.label, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
