/*
 * A single Function1 whose caseId picks one of nine unrelated behaviours, each reading the four
 * captured objects as different types. Cases 0 to 7 cover a reminder time picker, clamping a value
 * update, filling a lazy month list, opening a menu session, storing a feature bundle, consuming a
 * float delta, pushing a navigation entry and filtering a day offset by a date range. The default
 * branch draws a pie or donut chart into a drawing scope and then rotates a per-frame cache. Most
 * branches return Unit; cases 3 and 4 return result objects, and the argument is ignored where a
 * branch never reads it.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.RectF;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;

import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesRootFragment;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import android.text.format.DateFormat;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import java.util.Collections;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

/**
 * Callers must pass objects whose types match the casts of the chosen case; a mismatch fails with
 * ClassCastException only when invoke runs.
 */
public final class FourArgLambda implements Function1 {
    /**
     * Values 0 to 7 select a case; any other byte falls through to the default chart-drawing
     * branch.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public FourArgLambda(Object first, Object second, Object third, Object fourth, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object argument) {
        byte b = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (b) {
            case 0:
                // Case 0: the argument is a Long that is handed unchanged to the time callback
                // together with the fragment and the preference.
                AdvancedReminderPreferencesRootFragment advancedReminderPreferencesRootFragment = (AdvancedReminderPreferencesRootFragment) firstValue;
                LocalDateTime localDateTime = (LocalDateTime) secondValue;
                FragmentActivity activity = (FragmentActivity) thirdValue;
                Preference preference = (Preference) fourthValue;
                long longValue = ((Long) argument).longValue();
                TimePickers timePickerFactory = advancedReminderPreferencesRootFragment.timePickerDialogFactory;
                // The factory field may be unset; a null value leads to the uninitialized-property
                // exception below instead of a dialog.
                if (timePickerFactory != null) {
                    LocalTime localTime = localDateTime.toLocalTime();
                    localTime.getClass();
                    // The picker opens at the hour and minute of the captured date-time, and its
                    // 24-hour flag is 1 or 0 following the activity's system clock format.
                    TimePickers.create(localTime.getHour(), localTime.getMinute(), null, DateFormat.is24HourFormat(activity) ? 1 : 0, new ReminderTimeCallback(longValue, advancedReminderPreferencesRootFragment, preference))
                            .show(activity.getSupportFragmentManager(), "time_picker");
                    return unit;
                }
                Intrinsics.throwUninitializedPropertyAccessException("timePickerDialogFactory");
                // Never reached, because the call above always throws.
                throw null;
            case 1:
                // Case 1: the argument is an update event whose value is clamped by the session,
                // and the resultBox flag tells the caller whether clamping happened.
                RetrySession retrySession = (RetrySession) firstValue;
                RetryState retryState = (RetryState) secondValue;
                Function1 contentLambda3 = (Function1) thirdValue;
                Ref.BooleanRef resultBox = (Ref.BooleanRef) fourthValue;
                UpdateEvent updateEvent = (UpdateEvent) argument;
                // Runs before the clamp so the session state is updated from the event first.
                SaverHelper.updateState(updateEvent, retrySession.state);
                MutableState valueState = updateEvent.valueState;
                Object clamped = retrySession.clamp(valueState.getValue());
                // Null-safe equality, so an unchanged value, including null, takes the plain
                // callback path. For example, if clamp maps 12 to 10, the values differ and the
                // branch below runs.
                if (!Intrinsics.areEqual(clamped, valueState.getValue())) {
                    // The clamped value is written to both the session state and the retry state
                    // so the two stay equal.
                    retrySession.state.valueState.setValue(clamped);
                    retryState.valueState.setValue(clamped);
                    if (contentLambda3 != null) {
                        contentLambda3.invoke(retrySession);
                    }
                    // The event is cancelled and the flag set only when clamping changed the
                    // value; the callback runs in both paths.
                    updateEvent.cancel();
                    resultBox.element = true;
                } else if (contentLambda3 != null) {
                    contentLambda3.invoke(retrySession);
                }
                return unit;
            case 2:
                // Case 2: the argument is a LazyListScope to which month items are added.
                CalendarState calendarState = (CalendarState) firstValue;
                ItemScope itemScope = (ItemScope) secondValue;
                Function4 contentSlot = (Function4) thirdValue;
                Function4 contentSlot2 = (Function4) fourthValue;
                LazyListScope itemListScope = (LazyListScope) argument;
                // Calling getClass here and in the later branches works as a null check: it throws
                // NullPointerException on null and otherwise does nothing.
                itemListScope.getClass();
                int monthIndex = ((MonthInfo) calendarState.monthState.getValue()).index;
                // These two handlers act as references to items.get(int) and to
                // itemPlacedListener.onItemPlaced, as named by the method-name and signature
                // strings they receive.
                ActionHandler actionHandler = new ActionHandler(1, calendarState.items, PendingQueue.class, "get", "get(I)Ljava/lang/Object;", 0, (byte) 1);
                ActionHandler actionHandler2 = new ActionHandler(1, calendarState.itemPlacedListener, ScrollMutex.class, "onItemPlaced", "onItemPlaced(Lcom/kizitonwose/calendar/compose/ItemCoordinates;)V", 0, (byte) 2);
                itemScope.getClass();
                // The item count is the current month value's index field. The key function always
                // returns null, and each item's content is a composable lambda that wraps both
                // handlers and both content slots.
                itemListScope.items(monthIndex, new LazyItemFactory(actionHandler, (byte) 1), index -> null, (Function4) ComposableLambdaKt.composableLambdaInstance(-868131948, true, new MonthItemContent(actionHandler, itemScope, actionHandler2, contentSlot2, contentSlot)));
                return unit;
            case 3:
                // Case 3: ignores the argument. When the handle is enabled, it registers the menu
                // callbacks and opens a session; it always returns a new RetryResult.
                ClassificationHandle classificationHandle = (ClassificationHandle) firstValue;
                MenuController menuController = (MenuController) secondValue;
                MenuCallbacks menuCallbacks = (MenuCallbacks) thirdValue;
                HostHolder hostHolder = (HostHolder) fourthValue;
                if (classificationHandle.isEnabled()) {
                    ClassificationSource classificationSource = classificationHandle.source;
                    PendingBinder pendingBinder = classificationHandle.binder;
                    PendingBinder pendingBinder2 = classificationHandle.secondaryBinder;
                    // Created empty so the action can hold it before the session exists; its value
                    // is filled in once the session is built from the same registry.
                    SelectionRef selectionRef = new SelectionRef();
                    ClassificationAction classificationAction = new ClassificationAction(classificationSource, pendingBinder, selectionRef, (byte) 25);
                    MenuRegistry menuRegistry = menuController.registry;
                    menuRegistry.register(menuCallbacks, hostHolder, classificationAction, pendingBinder2);
                    MenuSession menuSession = new MenuSession(menuController, menuRegistry);
                    // The new session is stored in three places: the controller's sessionRef, the
                    // selection reference and the handle. All three must point at the same object.
                    menuController.sessionRef.set(menuSession);
                    selectionRef.value = menuSession;
                    classificationHandle.session = menuSession;
                }
                return new RetryResult((byte) 1);
            case 4:
                // Case 4: ignores the argument, stores a bundle of the three other captured
                // objects on the dispatcher and returns a record wrapping that dispatcher.
                FeatureDispatch featureDispatch = (FeatureDispatch) firstValue;
                ViewWrapper viewWrapper = (ViewWrapper) secondValue;
                EventSource eventSource = (EventSource) thirdValue;
                ValueProvider valueProvider = (ValueProvider) fourthValue;
                featureDispatch.bundle = new Bundle2(viewWrapper, eventSource, valueProvider);
                return new ResultRecord(featureDispatch, (byte) 10);
            case 5:
                // Case 5: floatBox holds the total consumed so far. The delta is the event's value
                // minus that total, and it is offered to the scroll handler.
                Ref.FloatRef floatBox = (Ref.FloatRef) firstValue;
                ScrollHandler scrollHandler = (ScrollHandler) secondValue;
                SliderEvent sliderEvent = (SliderEvent) thirdValue;
                Function1 mapFunction = (Function1) fourthValue;
                UpdateEvent updateEvent2 = (UpdateEvent) argument;
                float floatValue = ((Number) updateEvent2.valueState.getValue()).floatValue() - floatBox.element;
                if (!CalendarContent.isNearZero(floatValue)) {
                    // If the handler consumes almost all of the delta, the total grows by it;
                    // otherwise the event is cancelled and the branch stops. For example, with a
                    // total of 10 and an event value of 25 the delta is 15. If consume returns 15
                    // the total becomes 25. If it returns 9, the remainder of 6 cancels the event.
                    if (CalendarContent.isNearZero(floatValue - scrollHandler.consume(sliderEvent, floatValue))) {
                        floatBox.element += floatValue;
                    } else {
                        updateEvent2.cancel();
                        return unit;
                    }
                }
                // This check also runs when the delta was near zero, so a stop condition on the
                // total is still applied.
                if (((Boolean) mapFunction.invoke(floatBox.element)).booleanValue()) {
                    updateEvent2.cancel();
                }
                return unit;
            case 6:
                // Case 6: the argument is a back stack entry. The flag is set before the push, so
                // it stays true even if the push throws.
                Ref.BooleanRef resultBox2 = (Ref.BooleanRef) firstValue;
                QueueStore queueStore = (QueueStore) secondValue;
                QueueItem queueItem = (QueueItem) thirdValue;
                Bundle bundle = (Bundle) fourthValue;
                NavBackStackEntry navigationEntry = (NavBackStackEntry) argument;
                navigationEntry.getClass();
                resultBox2.element = true;
                // Pushes with an empty list as the last argument.
                queueStore.push(queueItem, bundle, navigationEntry, Collections.emptyList());
                return unit;
            case 7:
                // Case 7: the argument is a day offset added to the manager's base date.
                ReminderManager reminderManager = (ReminderManager) firstValue;
                LocalDate localDate = (LocalDate) secondValue;
                LocalDate localDate2 = (LocalDate) thirdValue;
                Function1 contentLambda32 = (Function1) fourthValue;
                LocalDate plusDays = reminderManager.baseDate().plusDays(((Integer) argument).intValue());
                localDate.getClass();
                plusDays.getClass();
                // The bounds are inclusive. For example, base day D with offset 3 gives D+3, which
                // reaches the callback only when the first date is at or before D+3 and the second
                // date is at or after it.
                if (plusDays.compareTo(localDate) >= 0 && plusDays.compareTo(localDate2) <= 0) {
                    contentLambda32.invoke(plusDays);
                }
                return unit;
            default:
                // Default: the argument is a drawing scope, and a pie or donut chart is drawn into
                // it when its size is not empty.
                State progressFlow = (MutableState) firstValue;
                PieChartLayer flowOperator = (PieChartLayer) secondValue;
                ChangeContext changeContext = (ChangeContext) thirdValue;
                ViewHolderState viewHolderState = (ViewHolderState) fourthValue;
                DrawingScope drawingScope = (DrawingScope) argument;
                drawingScope.getClass();
                // The packed size holds the width's float bits in the high 32 bits and the
                // height's in the low 32 bits; the width and the full size are stored on the
                // animator state before drawing.
                if (!ComposeForwarders.isEmptySize(drawingScope.size())) {
                    ((ScrollableAnimator) progressFlow.getValue()).width = Float.intBitsToFloat((int) (drawingScope.size() >> 32));
                    ((ScrollableAnimator) progressFlow.getValue()).size = drawingScope.size();
                    SizeHolder sizeHolder = new SizeHolder(drawingScope);
                    ProgressState progressState = (ProgressState) progressFlow.getValue();
                    flowOperator.getClass();
                    progressState.getClass();
                    // The chart area runs from the top metric down to the height minus the bottom
                    // metric, across the full width. For example, a 400 by 300 scope with top 20
                    // and bottom 30 gives (0, 20, 400, 270).
                    FloatRect floatRect2 = new FloatRect(0.0F, ((ContentMetrics) changeContext.metrics).top,
                            Float.intBitsToFloat((int) (drawingScope.size() >> 32)),
                            Float.intBitsToFloat((int) (drawingScope.size() & 0xffffffffL)) - 0.0F - ((ContentMetrics) changeContext.metrics).bottom);
                    // Nothing is drawn when the metrics leave no height.
                    if (!floatRect2.isEmpty()) {
                        flowOperator.bounds = floatRect2;
                        ProgressState progressState2 = (ProgressState) progressFlow.getValue();
                        CanvasDrawer drawer = drawingScope.drawContext().canvas();
                        progressState2.getClass();
                        drawer.getClass();
                        ProgressSource progressSource = new ProgressSource(progressState2, drawer, sizeHolder);
                        ChartSpec chartSpec = flowOperator.spec;
                        SliceHelper sliceHelper = flowOperator.sliceHelper;
                        ArrayList seriesList = viewHolderState.series;
                        // The outer radius is half the width of the laid-out bounds; for example,
                        // a width of 200 gives 100.
                        FloatRect outer = flowOperator.layoutBounds(progressSource, flowOperator.bounds);
                        float outerWidth = outer.right - outer.left;
                        float outerRadius = outerWidth / 2.0F;
                        ChartStyle chartStyle = flowOperator.style;
                        float outerHeight = outer.bottom - outer.top;
                        float innerRadius = ((ChartMetrics) chartStyle).innerRadius(progressSource, outerWidth, outerHeight);
                        // Only a ring with positive thickness is drawn; an equal or larger inner
                        // radius goes to the exception below.
                        if (outerRadius > innerRadius) {
                            float spacing = progressState2.dimension(0.0F);
                            // Only a positive inner radius counts as a hole; zero or a negative
                            // value draws full wedges.
                            int innerSign = innerRadius > 0.0F ? 1 : innerRadius == 0.0F ? 0 : -1;
                            int hasHole;
                            if (innerSign > 0) {
                                hasHole = 1;
                            } else {
                                hasHole = 0;
                            }
                            // half of the gap between slices, as an angle in degrees on the outer circle
                            float outerGapAngle = spacing > 0.0F && outerRadius > 0.0F
                                    ? (float) ((float) Math.asin(RangesKt.coerceIn(spacing / 2.0F / outerRadius, -1.0F, 1.0F)) * 180.0
                                    / 3.141592653589793) : 0.0F;
                            float innerGapAngle;
                            if (hasHole != 0 && spacing > 0.0F) {
                                // Same formula as the outer gap but on the inner circle, so the
                                // gap stays the same width at both edges. For example, spacing 10
                                // gives about 2.87 degrees at radius 100 and about 5.74 degrees at
                                // radius 50. coerceIn keeps the asin argument in range when the
                                // spacing exceeds the diameter.
                                innerGapAngle = (float) ((float) Math.asin(RangesKt.coerceIn(spacing / 2.0F / innerRadius, -1.0F, 1.0F)) * 180.0
                                        / 3.141592653589793);
                            } else {
                                innerGapAngle = 0.0F;
                            }
                            float gapSweep;
                            if (outerRadius > 0.0F) {
                                // The spacing as an arc angle on the outer circle, doubled; it is
                                // used only by the non-hole path, half at each end. For example,
                                // spacing 10 at radius 100 gives 0.1 rad, or 5.73 degrees, and
                                // 11.46 after doubling.
                                gapSweep = (float) (progressState2.dimension(0.0F) / outerRadius * 180.0F / 3.141592653589793) * 2.0F;
                            } else {
                                gapSweep = 0.0F;
                            }
                            ArrayList entries = progressState2.data().entries;
                            int entryCount = entries.size();
                            // Minus 90 degrees is the top of the circle in Android's canvas
                            // angles, so the first slice begins at twelve o'clock and slices run
                            // clockwise.
                            float startAngle = -90.0F;
                            int position = 0;
                            int index = 0;
                            while (position < entryCount) {
                                Object item = entries.get(position);
                                position++;
                                int nextIndex = index + 1;
                                // index only turns negative if the counter wraps past
                                // Integer.MAX_VALUE, and that case throws.
                                if (index < 0) {
                                    CollectionsKt.throwIndexOverflow();
                                    throw null;
                                }
                                PieEntry chartEntry = (PieEntry) item;
                                PieSeries chartSeries = (PieSeries) CollectionsKt.getOrNull(seriesList, index);
                                // A series at the same index supplies the sweep; otherwise the
                                // sweep is the entry's share of 360. For example, value 25 of
                                // total 100 gives 90 degrees.
                                float sweep = chartSeries != null ? chartSeries.sweep : chartEntry.value / progressState2.data().total * 360.0F;
                                SliceStyle sliceStyle = sliceHelper.styleFor(chartEntry, index, progressState2.data().extras);
                                float halfSweep = sweep / 2.0F;
                                float midAngle = startAngle + halfSweep;
                                sliceStyle.getClass();
                                ProgressState sourceState = progressSource.state;
                                float offsetDistance = sourceState.dimension(0.0F);
                                // Each slice's rectangle is moved outward along its mid-angle by
                                // offsetDistance, so a positive distance pulls the slice away from
                                // the centre.
                                double midRadians = AngleMath.toRadians(midAngle);
                                double cos = Math.cos(midRadians);
                                double distance = offsetDistance;
                                double sin = Math.sin(midRadians);
                                // x in the high and y in the low 32 bits
                                long offset = (long) Float.floatToRawIntBits((float) (cos * distance)) << 32
                                        | Float.floatToRawIntBits((float) (sin * distance)) & 0xffffffffL;
                                PathHolder slicePath = sliceStyle.path;
                                FloatRect sliceRect = outer.translate(offset);
                                float sliceRight = sliceRect.right;
                                float sliceLeft = sliceRect.left;
                                float drawnSweep;
                                int drawn;
                                // A donut slice smaller than a full turn uses per-edge gap angles;
                                // a full circle or a chart without a hole uses the branch below.
                                if (hasHole != 0 && sweep < 360.0F) {
                                    // The sweep minus one gap angle at each side. For example, 90
                                    // minus 2 times 2.87 gives 84.26; a negative result means the
                                    // slice is too thin to draw.
                                    float arcSweep = sweep - outerGapAngle * 2.0F;
                                    if (arcSweep < 0.0F) {
                                        drawnSweep = 0.0F;
                                    } else {
                                        drawnSweep = arcSweep;
                                    }
                                    if (drawnSweep > 0.0F) {
                                        drawn = 1;
                                    } else {
                                        drawn = 0;
                                    }
                                    if (drawn != 0) {
                                        slicePath.reset();
                                        PathHolder builder = PathFactory.create();
                                        Path path = builder.path;
                                        // The outer arc begins one gap angle after the slice
                                        // start, and the true flag starts a new contour.
                                        builder.arcTo(sliceRect, startAngle + outerGapAngle, arcSweep < 0.0F ? 0.0F : arcSweep, true);
                                        // The inner arc runs backwards from the slice end to its
                                        // start, so the outline closes into a ring segment.
                                        float innerSweep = sweep - innerGapAngle * 2.0F;
                                        if (innerSign > 0 && innerSweep > 0.0F) {
                                            float innerLeft = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) - innerRadius;
                                            float innerTop = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) - innerRadius;
                                            float innerRight = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) + innerRadius;
                                            float innerBottom = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) + innerRadius;
                                            float innerStart = startAngle + sweep - innerGapAngle;
                                            float innerArcSweep = -innerSweep;
                                            RectF rect = builder.rect;
                                            if (rect == null) {
                                                rect = new RectF();
                                                builder.rect = rect;
                                            }
                                            rect.set(innerLeft, innerTop, innerRight, innerBottom);
                                            RectF arcRect = builder.rect;
                                            arcRect.getClass();
                                            path.arcTo(arcRect, innerStart, innerArcSweep, false);
                                        } else {
                                            // When the inner arc vanishes, the edges meet at a tip
                                            // on the mid-angle. Its distance d satisfies d times
                                            // sin(halfSweep) equal to the gap offset, which equals
                                            // the spacing over two when the asin was not clamped.
                                            float halfSin = (float) Math.sin(AngleMath.toRadians(halfSweep));
                                            float gapOffset = (sliceRight - sliceLeft) / 2.0F * (float) Math.sin(AngleMath.toRadians(outerGapAngle));
                                            float tipDistance;
                                            // Near-zero half sweeps would blow up the division, so
                                            // the tip falls back to the inner radius.
                                            if (halfSin > 0.0001F) {
                                                tipDistance = gapOffset / halfSin;
                                            } else {
                                                tipDistance = innerRadius;
                                            }
                                            double tipRadians = AngleMath.toRadians(midAngle);
                                            float centerX = Float.intBitsToFloat((int) (sliceRect.center() >> 32));
                                            float tipX = (float) Math.cos(tipRadians) * tipDistance + centerX;
                                            float centerY = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL));
                                            builder.lineTo(tipX, (float) Math.sin(tipRadians) * tipDistance + centerY);
                                        }
                                        path.close();
                                        slicePath.addPath(builder, 0L);
                                    }
                                } else {
                                    // The whole gap is taken from the sweep, half at each end, and
                                    // the result is clamped at zero.
                                    drawnSweep = sweep - gapSweep;
                                    if (drawnSweep < 0.0F) {
                                        drawnSweep = 0.0F;
                                    }
                                    if (drawnSweep > 0.0F) {
                                        drawn = 1;
                                    } else {
                                        drawn = 0;
                                    }
                                    if (drawn != 0) {
                                        float sinHalf;
                                        long tipOffset;
                                        // With positive spacing and a partial slice, the wedge
                                        // point moves out along the mid-angle by the spacing
                                        // divided by sin(halfSweep); otherwise it stays at the
                                        // centre with offset 0.
                                        if (!(spacing <= 0.0F) && !(sweep >= 360.0F)
                                                && !((sinHalf = (float) Math.sin(AngleMath.toRadians(halfSweep))) <= 0.001F)) {
                                            float tipDistance = spacing / sinHalf;
                                            double tipRadians = AngleMath.toRadians(midAngle);
                                            float tipX = (float) Math.cos(tipRadians) * tipDistance;
                                            float tipY = (float) Math.sin(tipRadians) * tipDistance;
                                            tipOffset = (long) Float.floatToRawIntBits(tipX) << 32
                                                    | Float.floatToRawIntBits(tipY) & 0xffffffffL;
                                        } else {
                                            tipOffset = 0L;
                                        }
                                        float arcStart = gapSweep / 2.0F + startAngle;
                                        slicePath.reset();
                                        // A drawn sweep of 360 or more is drawn as a whole oval,
                                        // plus an inner oval when there is a hole, instead of as
                                        // arcs.
                                        int fullCircle = drawnSweep >= 360.0F ? 1 : 0;
                                        PathHolder builder = PathFactory.create();
                                        Path path = builder.path;
                                        if (fullCircle != 0) {
                                            builder.setFillType(1);
                                            RectF rect = builder.rect;
                                            if (rect == null) {
                                                rect = new RectF();
                                                builder.rect = rect;
                                            }
                                            rect.set(sliceLeft, sliceRect.top, sliceRight, sliceRect.bottom);
                                            RectF ovalRect = builder.rect;
                                            ovalRect.getClass();
                                            PathDirection direction = PathDirection.CounterClockwise;
                                            path.addOval(ovalRect, PathFactory.toDirection(direction));
                                            if (innerSign > 0) {
                                                float innerLeft = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) - innerRadius;
                                                float innerTop = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) - innerRadius;
                                                float innerRight = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) + innerRadius;
                                                float innerBottom = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) + innerRadius;
                                                RectF innerRect = builder.rect;
                                                if (innerRect == null) {
                                                    innerRect = new RectF();
                                                    builder.rect = innerRect;
                                                }
                                                innerRect.set(innerLeft, innerTop, innerRight, innerBottom);
                                                RectF innerOvalRect = builder.rect;
                                                innerOvalRect.getClass();
                                                path.addOval(innerOvalRect, PathFactory.toDirection(direction));
                                            }
                                        } else {
                                            // A partial slice draws its outer arc, then either an
                                            // inner reverse arc or a line to the tip offset, then
                                            // closes.
                                            builder.arcTo(sliceRect, arcStart, drawnSweep, false);
                                            if (innerSign > 0) {
                                                float innerLeft = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) - innerRadius;
                                                float innerTop = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) - innerRadius;
                                                float innerRight = Float.intBitsToFloat((int) (sliceRect.center() >> 32)) + innerRadius;
                                                float innerBottom = Float.intBitsToFloat((int) (sliceRect.center() & 0xffffffffL)) + innerRadius;
                                                float innerStart = arcStart + drawnSweep;
                                                float innerArcSweep = -drawnSweep;
                                                RectF rect = builder.rect;
                                                if (rect == null) {
                                                    rect = new RectF();
                                                    builder.rect = rect;
                                                }
                                                rect.set(innerLeft, innerTop, innerRight, innerBottom);
                                                RectF arcRect = builder.rect;
                                                arcRect.getClass();
                                                path.arcTo(arcRect, innerStart, innerArcSweep, false);
                                            } else {
                                                float centerX = Float.intBitsToFloat((int) (sliceRect.center() >> 32));
                                                float tipX = Float.intBitsToFloat((int) (tipOffset >> 32)) + centerX;
                                                float centerY = Float.intBitsToFloat((int) (sliceRect.center()
                                                        & 0xffffffffL));
                                                builder.lineTo(tipX,
                                                        Float.intBitsToFloat((int) (tipOffset & 0xffffffffL))
                                                        + centerY);
                                            }
                                            path.close();
                                        }
                                        // The slice's own path was reset above, so it receives
                                        // only this frame's outline.
                                        slicePath.addPath(builder, 0L);
                                    }
                                }
                                if (drawn != 0) {
                                    long strokeColor = sliceStyle.stroke.color;
                                    FillPaint strokePaint = sliceStyle.strokePaint;
                                    PaintStyle paintStyle = sliceStyle.paintStyle;
                                    FillPaint fillPaint = sliceStyle.fillPaint;
                                    // The fill uses the style's colour at full alpha.
                                    fillPaint.setColor(paintStyle.color);
                                    fillPaint.setAlpha(1.0F);
                                    CanvasDrawer canvasDrawer = progressSource.canvas;
                                    canvasDrawer.drawPath(slicePath, fillPaint);
                                    if (Float.compare(0.0F, 0.0F) > 0 && ComposeForwarders.alpha(strokeColor) > 0.0F) {
                                        strokePaint.setColor(strokeColor);
                                        strokePaint.setAlpha(1.0F);
                                        strokePaint.setStyle(1);
                                        strokePaint.setStrokeWidth(sourceState.dimension(0.0F));
                                        canvasDrawer.drawPath(slicePath, strokePaint);
                                    }
                                    LabelStyle labelStyle = sliceStyle.label;
                                    if (labelStyle != null) {
                                        FloatRect labelBounds = flowOperator.bounds;
                                        float entryValue = chartEntry.value;
                                        chartSpec.getClass();
                                        // The label is the entry's percentage of the total, or
                                        // empty when the total or the value is zero; for example,
                                        // 25 of 100 gives the formatted 25 followed by a percent
                                        // sign.
                                        String label = sourceState.data().total != 0.0F && entryValue != 0.0F
                                                ? SeriesFormat.format(entryValue / sourceState.data().total * 100.0F) + "%" : "";
                                        labelBounds.getClass();
                                        // The label sits halfway across the ring. For example,
                                        // outer 100 and inner 50 give a ring width of 50 and a
                                        // label radius of 75; with no hole, the radius is 50.
                                        float ringWidth = (sliceRight - sliceLeft) / 2.0F - innerRadius;
                                        float labelRadius = ringWidth / 2.0F + innerRadius;
                                        double labelRadians = AngleMath.toRadians(midAngle);
                                        long center = sliceRect.center();
                                        float centerX = Float.intBitsToFloat((int) (center >> 32));
                                        float labelX = (float) Math.cos(labelRadians) * labelRadius + centerX;
                                        float centerY = Float.intBitsToFloat((int) (center & 0xffffffffL));
                                        float labelY = (float) Math.sin(labelRadians) * labelRadius + centerY;
                                        // Slices of 180 degrees or more allow the ring width;
                                        // smaller ones allow the chord at the label radius. For
                                        // example, 90 degrees at radius 75 gives sin(45) times
                                        // 150, about 106. The int conversion truncates, and a zero
                                        // width skips the label.
                                        int maxWidth = (drawnSweep >= 180.0F ? (Number) Float.valueOf(ringWidth)
                                                : Double.valueOf(Math.sin(AngleMath.toRadians(Float.valueOf(drawnSweep)) / 2.0)
                                                * (labelRadius * 2.0F))).intValue();
                                        if (maxWidth < 0) {
                                            maxWidth = 0;
                                        }
                                        if (maxWidth > 0) {
                                            FillPaint defaultPaint = FillPaint.DEFAULT;
                                            // The canvas state is saved before the text is drawn
                                            // and restored right after it.
                                            progressSource.drawer().save();
                                            TextPainter.drawText((TextPainter) labelStyle.painter, progressSource, label, labelX, labelY,
                                                    HorizontalAlign.Center, VerticalAlign.Center, maxWidth, 0, 0.0F, 384);
                                            canvasDrawer.restore();
                                        }
                                    }
                                }
                                // The start moves by the full sweep, gaps included, so the next
                                // slice begins where this slice's share ends.
                                startAngle += sweep;
                                index = nextIndex;
                            }
                            // After every slice is drawn, the current map becomes the previous one
                            // and a fresh map collects the next frame.
                            ChartCache chartCache = ((ScrollableAnimator) progressFlow.getValue()).cache;
                            chartCache.previous = chartCache.current;
                            chartCache.current = new LinkedHashMap<>();
                        } else {
                            // Reached when the inner radius is at least the outer one, for example
                            // a hole of radius 100 in a chart of radius 100.
                            Intrinsics.throwIllegalArgument("The outer size must be greater than the inner size.");
                            unit = null;
                        }
                    }
                }
                return unit;
        }
    }
}
