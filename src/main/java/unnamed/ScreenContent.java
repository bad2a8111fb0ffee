/*
 * Wraps a call to ScreenBuilder.content so it can be passed as a Function2 of a composer and
 * changed flags. The captured state, actions, display toggles, colors and slots are forwarded
 * unchanged. The constructor that takes an int makes kind 0, which always renders with
 * ChangedBits.update(1) and only null-checks the incoming flags. The other constructor makes kind
 * 1, which asks composer.R first and calls U instead when it declines, passing 0 as flags.
 */
package unnamed;

public final class ScreenContent implements Function2 {
    public final byte kind;
    public final ModelState state;
    public final ActionsHolder actions;
    public final boolean showAll;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean showDivider;
    public final ColorSet2 colors;
    public final Slot startSlot;
    public final Slot endSlot;
    public final ContentSlot content;

    /**
     * The int argument is not stored, and this form gives kind 0.
     */
    public ScreenContent(ModelState state, ActionsHolder actions, boolean showAll, boolean showHeader, boolean showFooter, boolean showDivider, ColorSet2 colors, Slot startSlot, Slot endSlot, ContentSlot content, int flags) {
        this.kind = 0;
        this.state = state;
        this.actions = actions;
        this.showAll = showAll;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showDivider = showDivider;
        this.colors = colors;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.content = content;
    }

    public ScreenContent(ModelState state, ActionsHolder actions, boolean showAll, boolean showHeader, boolean showFooter, boolean showDivider, ColorSet2 colors, Slot startSlot, Slot endSlot, ContentSlot content) {
        this.kind = 1;
        this.state = state;
        this.actions = actions;
        this.showAll = showAll;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.showDivider = showDivider;
        this.colors = colors;
        this.startSlot = startSlot;
        this.endSlot = endSlot;
        this.content = content;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte k = this.kind;
        Object unit = Unit.INSTANCE;
        switch(k) {
            case 0: {
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                int integer = ChangedBits.update(1);
                ScreenBuilder.content(this.state, (ActionsHolder)this.actions, this.showAll, this.showHeader, this.showFooter, this.showDivider, (ColorSet2)this.colors, (Slot)this.startSlot, this.endSlot, (ContentSlot)this.content, composer, integer);
                return unit;
            }
            default: {
                Composer composer = (Composer)o;
                int integer = (Integer)o2;
                // The second argument is true unless the two low flag bits equal 2. For example,
                // flags 3 gives 3 & 3 = 3, which is true, and flags 2 gives false.
                if (composer.R(integer & 1, (integer & 3) != 2)) {
                    ScreenBuilder.content(this.state, (ActionsHolder)this.actions, this.showAll, this.showHeader, this.showFooter, this.showDivider, (ColorSet2)this.colors, (Slot)this.startSlot, this.endSlot, (ContentSlot)this.content, composer, 0);
                } else {
                    composer.U();
                }
                return unit;
            }
        }
    }
}
