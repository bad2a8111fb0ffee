/*
 * Composable lambda that emits one button per day from rangeStart to rangeEnd for the given month.
 * Each button shows a remembered day cell and fires a click action built from the modifier key,
 * the day and the callback. When the composer allows this group to be skipped, it jumps to the
 * group end and emits nothing.
 */
package unnamed;

import java.time.YearMonth;
import java.util.Iterator;

public final class MonthRangeEffect implements Function3 {
    public final int rangeStart;
    public final int rangeEnd;
    public final ListenerKey modifier;
    public final YearMonth month;
    public final MutableEntry callback;

    public MonthRangeEffect(int rangeStart, int rangeEnd, ListenerKey modifier, YearMonth month, MutableEntry callback) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        this.modifier = modifier;
        this.month = month;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int changed = (Integer) obj3;
        LayoutScope scope = (LayoutScope) obj;
        Composer composer = (Composer) obj2;
        scope.getClass();
        // The low bits of changed tell the composer whether the inputs changed, and the body runs
        // only when the composer says it must.
        if (!composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // An IntProgression with step 1 includes both ends, so 1..3 yields days 1, 2 and 3. If
        // rangeStart exceeds rangeEnd, the loop does not run.
        Iterator it = new IntProgression(this.rangeStart, this.rangeEnd, 1).iterator();
        while (((ProgressionIterator) it).hasNextValue) {
            int day = ((IntValueIterator) it).nextInt();
            LambdaContent content = ColorSpaceFlags.rememberLambda(463785663, new DayCellContent(day, this.month, (byte) 0), composer);
            ListenerKey key = this.modifier;
            boolean isChanged = composer.changedObject(key) | composer.changedInt(day);
            Object clickAction = composer.rememberedValue();
            // A new click action is built only when the key or the day changed, or when nothing
            // was remembered yet. Otherwise the remembered instance is reused across
            // recompositions.
            if (isChanged || clickAction == EmptyMarker.EMPTY) {
                clickAction = new DayClickAction(key, day, this.callback, (byte) 0);
                composer.updateRememberedValue(clickAction);
            }
            CellButtons.button(content, (Collector2) clickAction, null, null, false, null, null, composer, 6, 508);
        }
        return Unit.INSTANCE;
    }
}
