/*
 * Captured arguments for a composable call: invoke replays them into ThemeColors.renderContent
 * with the composer it receives. The constructor stores every argument, except that the int
 * defaults mask is narrowed to a byte.
 */
package unnamed;

import java.io.Serializable;

public final class RenderLambda extends ArityLambda implements Function2 {
    public final Serializable value;
    public final UiModifier modifier;
    public final ContentLambda3 onChange;
    public final LayoutOptions options;
    public final String label;
    public final ContentLambda3 onConfirm;
    public final ContentSlot content;
    public final int changed;
    public final byte defaults;

    public RenderLambda(Serializable serializable, UiModifier modifier, ContentLambda3 contentLambda3, LayoutOptions layoutOptions, String str, ContentLambda3 contentLambda32, ContentSlot contentSlot, int i, int i2) {
        super(2);
        this.value = serializable;
        this.modifier = modifier;
        this.onChange = contentLambda3;
        this.options = layoutOptions;
        this.label = str;
        this.onConfirm = contentLambda32;
        this.content = contentSlot;
        this.changed = i;
        // The cast keeps only the low eight bits, so a mask of 3 stays 3 while 256 becomes 0.
        this.defaults = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Sets bit 0 of the stored changed flags before passing them through
        // ChangedBits.updateFlags. The second invoke argument is only cast, so a non-Number there
        // throws ClassCastException.
        int changedFlags = ChangedBits.updateFlags(this.changed | 1);
        byte b = this.defaults;
        ThemeColors.renderContent(this.value, this.modifier, this.onChange, this.options, this.label, this.onConfirm, this.content, composer, changedFlags, b);
        return Unit.INSTANCE;
    }
}
