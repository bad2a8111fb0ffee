/*
 * Holds the scroll state of a month-by-month calendar list, where a month's index is its distance
 * in months from the first month. The range bounds, first day of week and layout info sit in
 * observable state holders. The constructor picks the starting scroll index either from an
 * explicit ScrollPosition or from the requested month, then stores the inclusive month count in
 * monthInfo. Every ScrollableState call is handed to the gr1 scroll state. animateScrollToMonth
 * first turns a YearMonth into an index through indexOfMonth.
 */
package unnamed;

import android.util.Log;

import java.time.DayOfWeek;
import java.time.YearMonth;

public final class CalendarState implements ScrollableState {

    /**
     * Set from the constructor's first argument, so getCurrentMonth returns the range start, which
     * indexOfMonth maps to index 0.
     */
    public final MonthStateHolder currentMonth;
    public final MonthStateHolder lastMonth;
    public final MonthStateHolder firstDayOfWeek;
    public final MonthStateHolder layoutInfo;
    public final nk0 monthRange;
    public final MonthStateHolder monthInfo;
    public final gr1 scrollState;
    public final ScrollMutex scrollMutex;
    public final PendingQueue pendingScrolls;


    public CalendarState(YearMonth first, YearMonth last, DayOfWeek firstDayOfWeek, YearMonth currentMonth, LayoutInfo layoutInfo, ScrollPosition initialScroll) {
        first.getClass();
        firstDayOfWeek.getClass();
        this.currentMonth = CoroutineUtils.stateOf(first);
        this.lastMonth = CoroutineUtils.stateOf(last);
        this.firstDayOfWeek = CoroutineUtils.stateOf(firstDayOfWeek);
        this.layoutInfo = CoroutineUtils.stateOf(layoutInfo);
        this.monthRange = DerivedStateFactory.derived(new MonthLambda(this, (byte)0));
        DerivedStateFactory.derived(new MonthLambda(this, (byte)1));

        Object y = gr1.y;
        int firstIndex;
        // An explicit initial scroll position takes priority. Without one, the list opens at the
        // requested month's index, or at 0 when indexOfMonth returns null because that month lies
        // outside the range.
        if (initialScroll != null) {
            firstIndex = initialScroll.index;
        } else {
            Integer index = this.indexOfMonth(currentMonth);
            firstIndex = index != null ? index : 0;
        }
        int firstOffset;
        if (initialScroll != null) {
            firstOffset = initialScroll.offset;
        } else {
            firstOffset = 0;
        }
        this.scrollState = new gr1(firstIndex, firstOffset);
        this.scrollMutex = new ScrollMutex();

        this.monthInfo = CoroutineUtils.stateOf(new MonthInfo(0, null, null));
        Callback callback = new Callback(this, (byte) 16);
        this.pendingScrolls = new PendingQueue(callback);
        this.pendingScrolls.clear();
        // The range is validated before the count is taken. The +1 makes the count include both
        // ends, so a range whose monthsBetween is 2 holds 3 months.
        MonthSync.validateRange(this.getCurrentMonth(), (YearMonth) this.lastMonth.getValue());
        int months = MonthMath.monthsBetween(this.getCurrentMonth(), (YearMonth) this.lastMonth.getValue()) + 1;
        DayOfWeek day = (DayOfWeek) this.firstDayOfWeek.getValue();
        LayoutInfo layout = (LayoutInfo) this.layoutInfo.getValue();
        this.monthInfo.setValue(new MonthInfo(months, day, layout));
    }

    @Override
    public final boolean a() {
        return this.scrollState.a();
    }

    @Override
    public final boolean b() {
        return this.scrollState.j.b();
    }

    @Override
    public final boolean c() {
        return this.scrollState.c();
    }

    @Override
    public final float dispatchRawDelta(float f) {
        return this.scrollState.j.d(f);
    }

    @Override
    public final Object scroll(MutatePriority mutatePriority, Function2 function2, Continuation continuation) {
        Object e = this.scrollState.e(mutatePriority, function2, continuation);

        // Any result other than the suspension marker becomes Unit, so callers see only one of
        // those two values.
        if (e != CoroutineSingletons.COROUTINE_SUSPENDED) {
            return Unit.INSTANCE;
        }
        return e;
    }

    public final Object animateScrollToMonth(YearMonth yearMonth, yt3 suspendLambda) {
        Integer index = this.indexOfMonth(yearMonth);
        // A month outside the range gives null here, so the call returns Unit without scrolling.
        if (index != null) {
            Object obj2;
            int i = index.intValue();
            FunctionPair y = gr1.y;
            Object f = this.scrollState.f(i, suspendLambda);
            if (f == CoroutineSingletons.COROUTINE_SUSPENDED) obj2 = f;
            else obj2 = Unit.INSTANCE;

            return obj2;
        }
        return Unit.INSTANCE;
    }

    public final Integer indexOfMonth(YearMonth yearMonth) {
        YearMonth first = this.getCurrentMonth();
        YearMonth last = (YearMonth) this.lastMonth.getValue();
        // The check includes both ends. The index is the month distance from the first month, so
        // the first month is 0 and the last is the month count minus one.
        if (((Comparable<YearMonth>)yearMonth).compareTo(last) <= 0 && ((Comparable<YearMonth>)yearMonth).compareTo(first) >= 0) {
            return MonthMath.monthsBetween(this.getCurrentMonth(), yearMonth);
        } else {
            Log.d("CalendarState", "Attempting to scroll out of range: " + yearMonth);
            return null;
        }
    }

    public final YearMonth getCurrentMonth() {
        return (YearMonth) currentMonth.getValue();
    }
    /**
     * Built once, in the static block, by SaverHelper.of from two lambdas.
     */
    public static final FunctionPair saver;
    static {
        ComposeLambda restore = new ComposeLambda((byte)11);
        saver = SaverHelper.of(new FeatureDispatch((byte)9), restore);
    }
}
