/*
 * Builds a clickable modifier during composition. It takes the interaction source from the
 * composer's remembered slot, creating one only when the slot is empty. It then applies the stored
 * touch indication to that source and chains a click element built from the same source, the
 * enabled flag, the role and the click callback.
 */
package unnamed;

public final class ClickableComposedModifier implements TriFunction {
    public final TouchIndication indication;
    public final boolean enabled;
    public final SemanticRole role;
    public final ContentFunction onClick;

    public ClickableComposedModifier(TouchIndication indication, boolean enabled, SemanticRole role, ContentFunction onClick) {
        this.indication = indication;
        this.enabled = enabled;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        UiModifier uiModifier = (UiModifier) obj;
        ComposerHandle composer = (ComposerHandle) obj2;
        ((Number) obj3).intValue();
        composer.startGroup(-1525724089);
        Object remembered = composer.rememberedValue();
        // EMPTY marks a slot that has no stored value yet, as on a first composition, so only then
        // is a new source made.
        if (remembered == EmptyMarker.EMPTY) {
            remembered = ComposeHelper.newInteractionSource(composer);
        }
        PreferenceValue preferenceValue = (PreferenceValue) remembered;
        UiModifier withIndication = IndicationModifiers.indication(EmptyModifier.INSTANCE, preferenceValue, this.indication);
        // Passing the same source to the indication and to the click element ties both to one
        // stream of interactions.
        UiModifier result = withIndication.then(new ClickElement(preferenceValue, null, false, this.enabled, null, this.role, this.onClick));
        // Closes the group opened at the start; the remembered-value read must stay between the
        // two calls.
        composer.endGroup(false);
        return result;
    }
}
