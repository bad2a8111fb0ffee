/*
 * Supplies composable content through Function3.a, with $arity choosing one of four bodies. Case 0
 * places a control with the string "statistics_table_filter" above a TableFilterLambda block. Case
 * 1 builds a table whose column widths are stretched to the measured width. Case 2 lists a day's
 * CalendarDayEvent rows with formatted times, status labels and icons, and any other value shows a
 * title and two ActionButton calls. The captured1 to captured5 slots carry each body's inputs, and
 * every body either emits one container node around its children or calls composer.U(), then
 * returns Unit.a.
 */
package unnamed;

import com.torterix.medtimer.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ComposeScreenContent implements Function3 {
    // capture fields (up to 5)
    public final byte $arity;

    /**
     * captured1 holds the title String in case 0 and the default case, the ScrollPosition in case
     * 1 and the reference LocalDate in case 2.
     */
    public final Object captured1;

    /**
     * captured2 holds the ContentLambda3 paired with the title in case 0, the MutableValueHolder
     * of TableViewState in case 1, the header DateTimeFormatter in case 2 and the String given to
     * DrawableLoader.H in the default case.
     */
    public final Object captured2;

    /**
     * captured3 holds the body ContentLambda3 in case 0, the row List in case 1, the
     * CalendarDayEvent list in case 2 and the first Collector2 in the default case.
     */
    public final Object captured3;

    /**
     * captured4 holds the FilterInput in case 0, the IconSlot in case 1, the formatter used when
     * ComposeUtils.k(date, captured1) is true in case 2, and the second Collector2 in the default
     * case.
     */
    public final Object captured4;

    /**
     * captured5 holds the ChartData of TableColumn in cases 0 and 1, the other time formatter in
     * case 2 and the first button's label String in the default case.
     */
    public final Object captured5;

    // Constructor for 5-capture variant
    public ComposeScreenContent(Object c1, Object c2, Object c3, Object c4, Object c5, byte arity) {
        // Case 2 and the default branch can only be reached through this constructor, since the
        // typed constructors fix $arity at 0 or 1; the caller must order c1 to c5 exactly as that
        // case casts them, or a() throws ClassCastException.
        this.$arity = arity;
        this.captured1 = c1;
        this.captured2 = c2;
        this.captured3 = c3;
        this.captured4 = c4;
        this.captured5 = c5;
    }

    // Constructor for variant 0 (statistics table filter)
    public ComposeScreenContent(String title, ContentLambda3 primaryContent, FilterInput secondaryContent,
            ChartData tertiaryContent, ContentLambda3 bodyContent) {
        this.$arity = 0;
        this.captured1 = title;
        this.captured2 = primaryContent;
        // Arguments land out of parameter order: bodyContent goes to captured3 and
        // secondaryContent to captured4, which is where case 0 casts them.
        this.captured4 = secondaryContent;
        this.captured5 = tertiaryContent;
        this.captured3 = bodyContent;
    }

    // Constructor for ChartData variant
    public ComposeScreenContent(ChartData tertiaryContent, ScrollPosition primaryContent,
            MutableValueHolder secondaryContent, List ordinalList, IconSlot bodyContent) {
        this.$arity = 1;
        this.captured5 = tertiaryContent;
        this.captured1 = primaryContent;
        this.captured2 = secondaryContent;
        this.captured3 = ordinalList;
        this.captured4 = bodyContent;
    }

    @Override
    public final Object a(Object p1, Object p2, Object p3) {
        // Any $arity other than 0, 1 and 2 falls into the default branch.
        switch (this.$arity) {
            case 0: {
                ContentScope scope = (ContentScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                // getClass() is called only so that a null scope throws NullPointerException
                // before any composer call.
                scope.getClass();
                // The flags' low bit and whether (flags & 17) differs from 16 decide through
                // composer.R whether content is emitted; for flags 16 the second argument is
                // false, for 0 or 17 it is true.
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // Modifiers.c serves both as the base of the 8.0f padded container and as the
                    // modifier for the EditTextUtils.b call below.
                    FloatStyleNode fillMaxWidth10 = Modifiers.c;
                    Surface0 padding2 = Paddings.padding2(fillMaxWidth10, 8.0f);
                    // Children of this container are spaced by SpacedArrangement(8.0f, ...) and
                    // aligned with AlignmentDefaults.u.
                    Layout2 maybeCachedBoxMeasurePolicy3 = Stack.a(new SpacedArrangement(8.0f, new Transform((byte)14)), AlignmentDefaults.u, composer, 6);
                    // The same emission sequence runs in all four cases: composer.d0(), then
                    // composer.l(LayoutNodes.Z) when composer.S is true or composer.m0()
                    // otherwise, then the measure policy, local map, hash key and modifier set in
                    // that order, and after all children composer.r(true).
                    int compositeKeyHash = Long.hashCode(composer.T);
                    LocalValueMap currentCompositionLocalMap = composer.m();
                    Surface0 materialized2 = ModifierMaterializer.C(composer, padding2);
                    ComposeNodes.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(LayoutNodes.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, maybeCachedBoxMeasurePolicy3);
                    ComposeSetter.q(BidiContext.o, composer, currentCompositionLocalMap);
                    ComposeSetter.q(BidiContext.q, composer, Integer.valueOf(compositeKeyHash));
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, materialized2);
                    // The string "statistics_table_filter" goes to DrawableLoader.H on a
                    // Modifiers.c(ModifierRoot.a, 1.0f) base, and captured1 and captured2 are
                    // passed both directly and inside the TextLabelLambda built through
                    // EditTextUtils.X.
                    SaverHelper.e((String) this.captured1, (ContentLambda3) this.captured2, DrawableLoader.H(Modifiers.c(ModifierRoot.a, 1.0f), "statistics_table_filter"), false, null, ThemeColors.r, null, EditTextUtils.X(861796670, new TextLabelLambda((String) this.captured1, (ContentLambda3) this.captured2), composer), false, null, null, null, true, 0, 0, null, null, composer, 806879616, 12582912, 8256952);
                    // The filter block is a TableFilterLambda of variant 5 built from captured4,
                    // captured5 and captured3, with its style taken from the Theme read through
                    // ThemeProviders.DefaultTypography.
                    EditTextUtils.b(fillMaxWidth10, null, Coroutines.F(((Theme) composer.k(ThemeProviders.DefaultTypography)).a.J, composer), null, null, EditTextUtils.X(-1397937095, new TableFilterLambda((FilterInput) this.captured4, (ChartData) this.captured5, (ContentLambda3) this.captured3, (byte)5), composer), composer, 196614, 26);
                    // Closes the container and must come after both child calls above.
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 1: {
                ConstraintsScope constraintsScope = (ConstraintsScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                constraintsScope.getClass();
                // When neither the 2 bit nor the 4 bit is set, composer.g(constraintsScope) picks
                // one: true adds 4, false adds 2. Example: flags 0 with g true become 4, and 4 &
                // 19 = 0 differs from 18, so composer.R gets true as its second argument.
                if ((intValue & 6) == 0) {
                    intValue |= composer.g(constraintsScope) ? 4 : 2;
                }
                if (composer.R(intValue & 1, (intValue & 19) != 18)) {
                    float availableWidth = ((PixelDensity) composer.k(UiLocals.h)).u0(SizeUtils.h(constraintsScope.b));
                    Iterator iterator = ((ChartData) this.captured5).iterator();
                    // f sums every TableColumn.b in double precision before narrowing to float,
                    // giving the width all columns request together.
                    double d = 0.0d;
                    while (iterator.hasNext()) {
                        d += ((TableColumn) iterator.next()).b;
                    }
                    float f = (float) d;
                    // Using | rather than || makes both composer calls run on every pass, even
                    // when the first already reports a change.
                    boolean widthsChanged = composer.g((ChartData) this.captured5) | composer.d(availableWidth);
                    Object rememberedWidths = composer.M();
                    // Widths are rebuilt only when the columns or availableWidth changed or the
                    // stored value is EmptyMarker2.a; otherwise the value from composer.M() is
                    // reused as is.
                    if (widthsChanged || rememberedWidths == EmptyMarker2.a) {
                        ArrayList arrayList = new ArrayList(CollectionUtils.q0((ChartData) this.captured5, 10));
                        // Example: columns of 100, 120 (c set) and 80 give f = 300; with
                        // availableWidth 400 and Dp.a(400, 300) positive, the widths become 100,
                        // 220 and 80, summing to 400. Without a positive result every column keeps
                        // its own b.
                        for (TableColumn column : (Iterable<TableColumn>) this.captured5) {
                            // Columns flagged with c share the width left over beyond the summed column widths
                            arrayList.add(new Dp(column.c && Dp.a(availableWidth, f) > 0 ? column.b + (availableWidth - f) : column.b));
                        }
                        // The rebuilt list is wrapped by PersistentLists.R and stored with
                        // composer.j0, then read back as ChartData just below.
                        rememberedWidths = PersistentLists.R(arrayList);
                        composer.j0(rememberedWidths);
                    }
                    ChartData chartData = (ChartData) rememberedWidths;
                    Iterator widthIterator = chartData.iterator();
                    double d2 = 0.0d;
                    while (widthIterator.hasNext()) {
                        d2 += ((Dp) widthIterator.next()).h;
                    }
                    // f2 is the total of the stretched widths; it sizes the ResourceUtils.f call
                    // and is handed to TableBodyLambda, so both use the same overall width.
                    float f2 = (float) d2;
                    Surface0 y = ThemeColors.y(ModifierRoot.a, ThemeColors.s(composer), false);
                    Layout2 maybeCachedBoxMeasurePolicy2 = Stack.a(Paddings.h, AlignmentDefaults.u, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    LocalValueMap currentCompositionLocalMap2 = composer.m();
                    Surface0 materialized3 = ModifierMaterializer.C(composer, y);
                    ComposeNodes.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(LayoutNodes.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, maybeCachedBoxMeasurePolicy2);
                    ComposeSetter.q(BidiContext.o, composer, currentCompositionLocalMap2);
                    ComposeSetter.q(BidiContext.q, composer, Integer.valueOf(compositeKeyHash));
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, materialized3);
                    // MonthMath.d receives the original columns, the stretched widths,
                    // captured1.g() and the current TableViewState read from captured2.
                    int maxValue = ((ScrollPosition) this.captured1).g();
                    TableViewState tableViewState = (TableViewState) ((MutableValueHolder) this.captured2).getValue();
                    // The StateUpdateLambda is recreated only when captured1 or captured2 changes,
                    // so otherwise MonthMath.d gets the same handler instance across passes.
                    boolean handlerChanged = composer.g((ScrollPosition) this.captured1) | composer.g((MutableValueHolder) this.captured2);
                    Object sortHandler = composer.M();
                    if (handlerChanged || sortHandler == EmptyMarker2.a) {
                        sortHandler = new StateUpdateLambda((ScrollPosition) this.captured1, (MutableValueHolder) this.captured2, (byte)14);
                        composer.j0(sortHandler);
                    }
                    MonthMath.d((ChartData) this.captured5, chartData, maxValue, tableViewState, (ContentLambda3) sortHandler, composer, 0);
                    // Modifiers.l(f2) gives this call the full stretched table width.
                    ResourceUtils.f(Modifiers.l(f2), 0.0f, 0L, composer, 0, 6);
                    FloatStyleNode fillMaxWidth2 = Modifiers.c;
                    // The body lambda is rebuilt when any of its five inputs changes: composer.i
                    // checks the row List, composer.d the float f2, and composer.g the other
                    // three.
                    boolean contentChanged = (((composer.i((List) this.captured3) | composer.g((ChartData) this.captured5)) | composer.g((IconSlot) this.captured4)) | composer.g(chartData)) | composer.d(f2);
                    Object listContent = composer.M();
                    if (contentChanged || listContent == EmptyMarker2.a) {
                        listContent = new TableBodyLambda((List) this.captured3, f2, (ChartData) this.captured5, (IconSlot) this.captured4, chartData);
                        composer.j0(listContent);
                    }
                    // ColorSpaceConversions.n gets the remembered TableBodyLambda as its content,
                    // laid out on Modifiers.c.
                    ColorSpaceConversions.n(fillMaxWidth2, null, null, null, null, null, false, null, (ContentLambda3) listContent, composer, 6, 510);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            case 2: {
                ContentScope scope = (ContentScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                scope.getClass();
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    ModifierRoot modifierRoot = ModifierRoot.a;
                    // Case 2 pads its container by 8.0f and shows a date header, then either the
                    // no_reminders text or one row per event.
                    Surface0 padding3 = Paddings.padding2(modifierRoot, 8.0f);
                    Layout2 maybeCachedBoxMeasurePolicy4 = Stack.a(Paddings.h, AlignmentDefaults.u, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    LocalValueMap currentCompositionLocalMap3 = composer.m();
                    Surface0 materialized4 = ModifierMaterializer.C(composer, padding3);
                    ComposeNodes.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(LayoutNodes.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, maybeCachedBoxMeasurePolicy4);
                    ComposeSetter.q(BidiContext.o, composer, currentCompositionLocalMap3);
                    ComposeSetter.q(BidiContext.q, composer, Integer.valueOf(compositeKeyHash));
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, materialized4);
                    // Each composer.a0 in this case is matched by one composer.r(false) on every
                    // path; this group stays open until the end of whichever branch runs.
                    composer.a0(887800531);
                    // The header text is captured1 formatted with captured2.
                    String format = ((LocalDate) this.captured1).format((DateTimeFormatter) this.captured2);
                    Slot slot = ((Theme) composer.k(ThemeProviders.DefaultTypography)).b.i;
                    TextComposables.b(format, Paddings.G(modifierRoot, 0.0f, 0.0f, 0.0f, 4.0f, 7), 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, slot, composer, 48, 0, 131068);
                    // An empty event list shows the no_reminders string in place of any rows.
                    if (((List) this.captured3).isEmpty()) {
                        composer.a0(887946757);
                        TextComposables.b(StringResources.M(R.string.no_reminders, composer), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Theme) composer.k(ThemeProviders.DefaultTypography)).b.l, composer, 0, 0, 131070);
                        // The two r(false) calls close the a0(887946757) group and the
                        // a0(887800531) group opened before the header.
                        composer.r(false);
                        composer.r(false);
                    } else {
                        // This group closes at once; the rows that follow sit inside the 887800531
                        // group.
                        composer.a0(888152411);
                        composer.r(false);
                        // The three status labels are resolved once per pass, before the loop, and
                        // shared by every row.
                        String skippedLabel = StringResources.M(R.string.skipped, composer);
                        String raisedLabel = StringResources.M(R.string.raised, composer);
                        String takenLabel = StringResources.M(R.string.taken, composer);
                        Slot slot2 = ((Theme) composer.k(ThemeProviders.DefaultTypography)).b.l;
                        // Only captured3 and captured1 are checked here; the formatters in
                        // captured4 and captured5 are not among the keys.
                        boolean timesChanged = composer.g((List) this.captured3) | composer.g((LocalDate) this.captured1);
                        Object rememberedTimes = composer.M();
                        if (timesChanged || rememberedTimes == EmptyMarker2.a) {
                            ArrayList arrayList2 = new ArrayList(CollectionUtils.q0((List) this.captured3, 10));
                            // One IndexedWord per event, in list order, holding the event time
                            // text and the takenTime text or null; the row loop reads h as time
                            // text and i as taken text by index.
                            for (CalendarDayEvent calendarDayEvent : (List<CalendarDayEvent>) this.captured3) {
                                // Same-day times use the short formatter, other days the long one
                                String format2 = calendarDayEvent.time.format(ComposeUtils.k(calendarDayEvent.time.toLocalDate(), (LocalDate) this.captured1) ? (DateTimeFormatter) this.captured4 : (DateTimeFormatter) this.captured5);
                                LocalDateTime localDateTime = calendarDayEvent.takenTime;
                                arrayList2.add(new IndexedWord(format2, localDateTime != null ? localDateTime.format(ComposeUtils.k(localDateTime.toLocalDate(), (LocalDate) this.captured1) ? (DateTimeFormatter) this.captured4 : (DateTimeFormatter) this.captured5) : null));
                            }
                            composer.j0(arrayList2);
                            rememberedTimes = arrayList2;
                        }
                        List list = (List) rememberedTimes;
                        // Group around the row loop, closed by the first of the two r(false) calls
                        // after it.
                        composer.a0(1414151325);
                        int index = 0;
                        for (Object item : (List) this.captured3) {
                            int nextIndex = index + 1;
                            // index turns negative only by overflowing past Integer.MAX_VALUE
                            // rows; that case calls IndexChecks.j0() and then throw null raises
                            // NullPointerException.
                            if (index < 0) {
                                IndexChecks.j0();
                                throw null;
                            }
                            CalendarDayEvent event = (CalendarDayEvent) item;
                            // Labels follow the status enum's ordinal: 0 taken, 1 skipped, 2
                            // raised, 3 none, so reordering that enum's constants changes the
                            // labels shown. Any other ordinal calls WhenErrors.d() and makes a()
                            // return null.
                            int ordinal = event.status.ordinal();
                            String statusLabel;
                            if (ordinal == 0) {
                                statusLabel = takenLabel;
                            } else if (ordinal == 1) {
                                statusLabel = skippedLabel;
                            } else if (ordinal == 2) {
                                statusLabel = raisedLabel;
                            } else if (ordinal == 3) {
                                statusLabel = null;
                            } else {
                                WhenErrors.d();
                                return null;
                            }
                            // list.get(index) depends on the cached list matching captured3 in
                            // length and order.
                            IndexedWord indexedWord = (IndexedWord) list.get(index);
                            String timeText = (String) indexedWord.h;
                            String takenText = (String) indexedWord.i;
                            String formatDateForDisplay;
                            // A null interval gives no interval text; otherwise the interval_time
                            // string, formatted with CoroutineUtils.w(event.interval), is wrapped
                            // in parentheses. Each branch opens and closes its own group, with
                            // keys that differ by one.
                            if (event.interval == null) {
                                composer.a0(-1185658814);
                                composer.r(false);
                                formatDateForDisplay = null;
                            } else {
                                composer.a0(-1185658813);
                                formatDateForDisplay = "(" + StringResources.N(R.string.interval_time, new Object[]{CoroutineUtils.w(event.interval)}, composer) + ")";
                                composer.r(false);
                            }
                            // ResourceUtils.f runs before every row, the first included, with a
                            // color from the Theme.
                            ResourceUtils.f(null, 0.0f, ((Theme) composer.k(ThemeProviders.DefaultTypography)).a.B, composer, 0, 3);
                            // Throws NullPointerException if the cached time text is null.
                            timeText.getClass();
                            // Icons follow the same ordinal order as the labels: check2_circle,
                            // x_circle, bell, or none for ordinal 3.
                            int ordinal2 = event.status.ordinal();
                            Integer statusIcon;
                            if (ordinal2 == 0) {
                                statusIcon = R.drawable.check2_circle;
                            } else if (ordinal2 == 1) {
                                statusIcon = R.drawable.x_circle;
                            } else if (ordinal2 == 2) {
                                statusIcon = R.drawable.bell;
                            } else if (ordinal2 == 3) {
                                statusIcon = null;
                            } else {
                                WhenErrors.d();
                                return null;
                            }
                            // Each row gets the time and taken-time texts, interval text, icon,
                            // label, the reminder type mapped by MonthMath.E, the amount and the
                            // medicine name.
                            ColorSpaceConversions.k(timeText, takenText, formatDateForDisplay, statusIcon, statusLabel, MonthMath.E(event.reminderType), event.amount, event.medicineName, slot2, composer, 0);
                            index = nextIndex;
                        }
                        // These close the row-loop group and then the 887800531 group.
                        composer.r(false);
                        composer.r(false);
                    }
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
            default: {
                ContentScope scope = (ContentScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                scope.getClass();
                if (composer.R(intValue & 1, (intValue & 17) != 16)) {
                    // The default case pads by 16.0f, shows captured1 as text, then places two
                    // ActionButton calls.
                    Surface0 padding4 = Paddings.padding2(ModifierRoot.a, 16.0f);
                    Layout2 maybeCachedBoxMeasurePolicy5 = Stack.a(Paddings.h, AlignmentDefaults.u, composer, 0);
                    int compositeKeyHash = Long.hashCode(composer.T);
                    LocalValueMap currentCompositionLocalMap4 = composer.m();
                    Surface0 materialized5 = ModifierMaterializer.C(composer, padding4);
                    ComposeNodes.d.getClass();
                    composer.d0();
                    if (composer.S) {
                        composer.l(LayoutNodes.Z);
                    } else {
                        composer.m0();
                    }
                    ComposeSetter.q(BidiContext.p, composer, maybeCachedBoxMeasurePolicy5);
                    ComposeSetter.q(BidiContext.o, composer, currentCompositionLocalMap4);
                    ComposeSetter.q(BidiContext.q, composer, Integer.valueOf(compositeKeyHash));
                    ComposeSetter.m(composer);
                    ComposeSetter.q(BidiContext.n, composer, materialized5);
                    TextComposables.b((String) this.captured1, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((Theme) composer.k(ThemeProviders.DefaultTypography)).b.k, composer, 0, 0, 131070);
                    // The first button gets captured3, with captured2 passed to DrawableLoader.H
                    // and captured5 shown through LabelLambda variant 1; the second gets captured4
                    // with ButtonContents.q as its content.
                    ActionButton.l((Collector2) this.captured3, DrawableLoader.H(ModifierRoot.a, (String) this.captured2), false, null, null, null, EditTextUtils.X(-1799427296, new LabelLambda((String) this.captured5, (byte)1), composer), composer, 805306368, 508);
                    ActionButton.l((Collector2) this.captured4, null, false, null, null, null, ButtonContents.q, composer, 805306368, 510);
                    composer.r(true);
                } else {
                    composer.U();
                }
                return Unit.a;
            }
        }
    }
}
