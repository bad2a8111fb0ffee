/*
 * Adapts a two-argument composable call to Function2, and the kind byte picks which content
 * function receives the captured pair. Kind 0 passes an EventState and a RecordScope to
 * ComposeUtils.recordContent. Any other kind passes two LocalDate values to
 * CalendarContent.dateRange. Both branches forward the stored block and modifier with the composer
 * and return Unit.
 */
package unnamed;

import java.time.LocalDate;

public final class ArgsLambda implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final ContentLambda3 block;
    public final s72 modifier;
    public final short flags;

    public ArgsLambda(Object first, Object second, ContentLambda3 block, s72 modifier, int flags, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.block = block;
        this.modifier = modifier;
        this.flags = (short)flags;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        byte k = kind;
        Object unit = Unit.INSTANCE;
        short f = flags;
        Object secondValue = second;
        Object firstValue = first;
        switch(k) {
            case 0: {
                EventState holder = (EventState)firstValue;
                RecordScope scope = (RecordScope)secondValue;
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                // Bit 0 is forced on in the stored flags before ChangedBits.update, so the
                // callee's changed bits always carry it. The incoming Integer is only null-checked
                // through getClass and never read, and the default branch below does the same.
                int i = ChangedBits.update(f | 1);
                ComposeUtils.recordContent(holder, scope, this.block, this.modifier, composer, i);
                return unit;
            }
            default: {
                LocalDate localDate = (LocalDate)firstValue;
                LocalDate localDate2 = (LocalDate)secondValue;
                Composer composer = (Composer)o;
                ((Integer)o2).getClass();
                int i = ChangedBits.update(f | 1);
                CalendarContent.dateRange(localDate, localDate2, this.block, this.modifier, composer, i);
                return unit;
            }
        }
    }
}
