/*
 * Draws a calendar month header for one day of the week. The caller supplies a modifier, a padding
 * and change flags, and two content lambdas are built and passed to daysOfWeekHeader. The state,
 * holder and entry fields are captured at construction and read only when the group recomposes.
 */
package unnamed;

import java.time.DayOfWeek;

public final class DayOfWeekComposable implements MapFunction {
    public final DayOfWeek dayOfWeek;
    public final MutableEntry entry;
    public final MonthHeaderHolder holder;
    public final CalendarState state;

    public DayOfWeekComposable(CalendarState calendarState, MonthHeaderHolder monthHeaderHolder, MutableEntry mutableEntry, DayOfWeek dayOfWeek) {
        this.state = calendarState;
        this.holder = monthHeaderHolder;
        this.entry = mutableEntry;
        this.dayOfWeek = dayOfWeek;
    }

    @Override
    // unnamed.MapFunction
    public final Object invoke(Object m, Object padding, Object composer, Object composer2) {
        ModifierChain modifier = (ModifierChain) m;
        Dp paddingValues = (Dp) padding;
        Composer modifierChain = (Composer) composer;
        int visiblePaddingFit = (Integer) composer2;
        Unit unit = Unit.INSTANCE;
        modifier.getClass();
        // The bits under mask 6 record whether the modifier changed. When the caller left them at
        // 0, this sets 4 for changed or 2 for unchanged.
        if ((visiblePaddingFit & 6) == 0) {
            visiblePaddingFit |= modifierChain.changed(modifier) ? 4 : 2;
        }
        // The bits under mask 48 do the same for the padding value, with 32 for changed and 16 for
        // unchanged.
        if ((visiblePaddingFit & 48) == 0) {
            visiblePaddingFit |= modifierChain.changedValue(paddingValues.value) ? 32 : 16;
        }
        // Example: modifier unchanged (2), padding unchanged (16), the 128 bit set and the 1 bit
        // clear give 146 under mask 147. The comparison is then false, and the composer may skip
        // this group.
        if (modifierChain.shouldRecompose(visiblePaddingFit & 1, (visiblePaddingFit & 147) != 146)) {
            CalendarState calendarState = this.state;
            MonthHeaderHolder monthHeaderHolder = this.holder;
            MutableEntry mutableEntry = this.entry;
            ComposableContent monthContent = ColorSpaceFlags.composableLambda(-2099371006, new MonthContentLambda(monthHeaderHolder, mutableEntry, paddingValues), modifierChain);
            ComposableContent dayHeader = ColorSpaceFlags.composableLambda(-557606658, new DayHeaderLambda(this.dayOfWeek, (byte) 1), modifierChain);
            Coroutines.daysOfWeekHeader(modifier, calendarState, false, false, null, null, monthContent, dayHeader, modifierChain, (visiblePaddingFit & 14) | 0x6c00000);
        } else {
            modifierChain.skipCurrentGroup();
        }
        return unit;
    }
}
