/*
 * Holds a recorded call to BidiContext.render so it can be replayed later. The constructor
 * captures every render argument. invoke is handed a composer and a changed value, repeats the
 * render call with the saved arguments plus that composer, and returns Unit.
 */
package unnamed;

public final class ActionMenuContent implements Function2 {
    public final BidiContext menuStyle;
    public final boolean isEnabled;
    public final boolean isFocusable;
    public final Decoration modifier;
    public final Flow colors;
    public final ActionsHolder shape;
    public final BorderShape textStyle;
    public final float startOffset;
    public final float endOffset;
    public final int count;
    public final short flags;

    public ActionMenuContent(BidiContext bidiContext, boolean z, boolean z2, Decoration decoration, Flow flow, ActionsHolder actionsHolder, BorderShape borderShape, float f, float f2, int i, int i2) {
        this.menuStyle = bidiContext;
        this.isEnabled = z;
        this.isFocusable = z2;
        this.modifier = decoration;
        this.colors = flow;
        this.shape = actionsHolder;
        this.textStyle = borderShape;
        this.startOffset = f;
        this.endOffset = f2;
        this.count = i;
        // The cast keeps only the low 16 bits of i2, so a value outside the short range arrives in
        // render changed.
        this.flags = (short) i2;
    }

    /**
     * The changed argument is only cast to Integer, which throws for null or a non-Integer. The
     * saved count has its lowest bit set and passes through ChangedBits.updateFlags before
     * reaching render.
     */
    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        this.menuStyle.render(this.isEnabled, this.isFocusable, this.modifier, this.colors, this.shape, this.textStyle, this.startOffset, this.endOffset, (Composer) composer, ChangedBits.updateFlags(this.count | 1), this.flags);
        return Unit.INSTANCE;
    }
}
