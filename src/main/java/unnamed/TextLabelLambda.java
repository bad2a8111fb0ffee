/*
 * Two-argument composable lambda that draws a text label in one of two ways, chosen by kind. Kind
 * 0 comes from the three-argument constructor and calls CursorUtils.label directly with updated
 * changed flags. Kind 1 shows the modifier's label content inside an animated visibility. That
 * content enters with a combined enter transition and leaves with a spring-driven scale plus an
 * exit transition.
 */
package unnamed;

public final class TextLabelLambda implements TwoArgFunction {
    public final byte kind;
    public final String text;
    public final ListenerKey modifier;

    public TextLabelLambda(String text, ListenerKey modifier, int flags) {
        this.kind = 0;
        this.text = text;
        this.modifier = modifier;
    }

    public TextLabelLambda(String text, ListenerKey modifier) {
        this.kind = 1;
        this.text = text;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                CursorUtils.label(this.text, this.modifier, composer, ComposeFlags.updateChangedFlags(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                int i = (Integer) obj2;
                // When the composer reports that nothing changed, the body is skipped and the
                // label stays as it was last composed.
                if (!composer2.shouldExecute(i & 1, (i & 3) != 2)) {
                    composer2.skipToGroupEnd();
                    return unit;
                }
                String str = this.text;
                // The label is visible only while the text is non-empty, so clearing the text
                // plays the exit animation instead of removing the label at once.
                boolean z = str.length() > 0;
                EnterAnimation enter = TransitionFactory.enterTransition(7, null).plus(TransitionFactory.additionalEnter(null, 3));
                // The spring has stiffness 400 and drives the scale of the exit transition built
                // below.
                SpringSpec spring = ThemeColors.spring(0.0f, 400.0f, null, 5);
                long packedValue = TransformOrigins.DEFAULT;
                TransitionContent transition = new TransitionContent(new TransitionData(null, null, null, new ScaleData(0.0f, packedValue, spring), null, 119));
                TransitionContent exit = transition.plus(TransitionFactory.exitTransition(null, 3));
                Composer composer3 = composer2;
                Equality.animatedVisibility(z, null, enter, exit, null, ColorSpaceFlags.rememberLambda(-1902068378, new LabelContent(this.modifier, (byte) 1), composer2), composer3, 1600512);
                return unit;
        }
    }
}
