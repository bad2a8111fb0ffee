/*
 * Composable callback that draws a toggle. It picks primary, secondary and tertiary colors from
 * the enabled and checked state, then passes them, four style values and the captured slots to
 * ToggleLayout.render.
 */
package unnamed;

public final class ProgressBarDrawer implements Function2 {
    public final ContentSlot modifier;
    public final Slot slot;
    public final boolean enabled;
    public final ToggleColors colors;
    public final ContentSlot content;
    public final ToggleConfig config;
    public final ToggleOptions extras;
    public final boolean checked;

    public ProgressBarDrawer(ToggleColors colors, boolean enabled, boolean checked, ContentSlot modifier, Slot slot, ContentSlot content, ToggleConfig config, ToggleOptions extras) {
        this.colors = colors;
        this.enabled = enabled;
        this.checked = checked;
        this.modifier = modifier;
        this.slot = slot;
        this.content = content;
        this.config = config;
        this.extras = extras;
    }

    @Override
    public Object invoke(Object arg1, Object arg2) {
        Composer composer = (Composer)arg1;
        int changed = (Integer)arg2;
        // Bit 0 of changed is passed along, and the second argument is false only when the low two
        // bits of changed equal 2; when the composer declines to execute, the group is skipped.
        if (composer.shouldExecute(changed & 0x1, (changed & 0x3) != 2)) {
            ToggleColors colors = this.colors;
            boolean enabled = this.enabled;
            boolean checked = this.checked;
            // Disabled wins over checked: enabled=false always picks the disabled colors, and
            // enabled=true with checked=false picks the unchecked ones.
            long primary = !enabled ? colors.disabledPrimary : (!checked ? colors.uncheckedPrimary : colors.checkedPrimary);
            long secondary = !enabled ? colors.disabledSecondary : (!checked ? colors.uncheckedSecondary : colors.checkedSecondary);
            long tertiary = !enabled ? colors.disabledTertiary : (!checked ? colors.uncheckedTertiary : colors.checkedTertiary);
            // Styles are read in the fixed order 5, 4, 1, 3, each through the composer, keeping
            // composer calls in the same order on every recomposition.
            StyleValue firstStyle = ManualDoseForm.styleFor(5, composer);
            StyleValue secondStyle = ManualDoseForm.styleFor(4, composer);
            StyleValue thirdStyle = ManualDoseForm.styleFor(1, composer);
            StyleValue fourthStyle = ManualDoseForm.styleFor(3, composer);
            ToggleLayout.render(this.modifier, this.slot, primary, this.content, secondary, tertiary, this.config, this.extras, firstStyle, secondStyle, thirdStyle, fourthStyle, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
