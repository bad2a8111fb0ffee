package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.Modifier;


import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionBase;

import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import android.view.View;

import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;
import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistryOwner;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.collections.immutable.ExtensionsKt;

import com.torterix.medtimer.R;

/**
 * One lambda class serves many content blocks. The action byte picks the case, and any value not
 * listed falls to the default calendar icon.
 */
public final class ComposeLambda implements Function2, Function3, FunctionBase
{
    public final byte action;
    /** Kind 4 of the three-argument constructor: the edit medicine screen's app bar actions. */
    public EditActions actions;
    public EditMedicineFragment fragment;

    /** Kotlin's function casts read the arity: 3 for the app bar actions, else 2. */
    @Override
    public final int getArity() {
        return this.actions != null ? 3 : 2;
    }

    public ComposeLambda(final EditActions actions, final EditMedicineFragment fragment, final byte action) {
        this.action = action;
        this.actions = actions;
        this.fragment = fragment;
    }

    /**
     * Kind 4: the edit medicine screen's app bar actions (a RowScope content of its title bar,
     * EditMedicineScreenKt.titleBarActions).
     */
    @Override
    public final Object invoke(final Object scope, final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        if ((((Integer)o2) & 0x11) != 16 || !composer.getSkipping()) {
            EditMedicineScreenKt.titleBarActions(this.actions, this.fragment, composer, 0);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
    
    public ComposeLambda(final byte action) {
        this.action = action;
    }
    
    /**
     * This constructor always selects action 10, whatever value is passed.
     */
    public ComposeLambda(int n) {
        n = 10;
        this.action = (byte)n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final byte action = this.action;
        final Unit unit = Unit.INSTANCE;
        switch (action) {
            default: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                // Skips recomposition when bit 0 allows it and (changed & 3) == 2, which means no
                // parameter changed. The same test guards every composable case.
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.calendar_week, composer, 0), StringResources_androidKt.stringResource(R.string.calendar, composer, 0), null, 0L, composer, 8, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 28: {
                final Composer composer = (Composer)o;
                final int intValue = (int)o2;
                if (((intValue & 0x3) != 0x2 || !composer.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.medication_pill_bottle, composer, 0), StringResources_androidKt.stringResource(R.string.medicine_stock, composer, 0), null, 0L, composer, 8, 12);
                }
                else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 27: {
                final Composer composer2 = (Composer)o;
                final int intValue2 = (int)o2;
                if (((intValue2 & 0x3) != 0x2 || !composer2.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.tag, composer2, 0), StringResources_androidKt.stringResource(R.string.tags, composer2, 0), null, 0L, composer2, 8, 12);
                }
                else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            }
            case 26: {
                final Composer composer3 = (Composer)o;
                final int intValue3 = (int)o2;
                if (((intValue3 & 0x3) != 0x2 || !composer3.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.journal_text, composer3, 0), StringResources_androidKt.stringResource(R.string.notes, composer3, 0), null, 0L, composer3, 8, 12);
                }
                else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            }
            case 25: {
                final Composer composer4 = (Composer)o;
                final int intValue4 = (int)o2;
                if (((intValue4 & 0x3) != 0x2 || !composer4.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.gear, composer4, 0), StringResources_androidKt.stringResource(R.string.medicine_settings, composer4, 0), null, 0L, composer4, 8, 12);
                }
                else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            }
            case 24: {
                final Composer composer5 = (Composer)o;
                final int intValue5 = (int)o2;
                if (((intValue5 & 0x3) != 0x2 || !composer5.getSkipping())) {
                    // This icon has a null content description.
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.plus_circle, composer5, 0), null, null, 0L, composer5, 56, 12);
                }
                else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            }
            case 23: {
                final Composer composer6 = (Composer)o;
                final int intValue6 = (int)o2;
                if (((intValue6 & 0x3) != 0x2 || !composer6.getSkipping())) {
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.add_reminder, composer6, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer6, 0, 0, 262142);
                }
                else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            }
            case 22: {
                final Composer composer7 = (Composer)o;
                final int intValue7 = (int)o2;
                if (((intValue7 & 0x3) != 0x2 || !composer7.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.capsule, composer7, 0), StringResources_androidKt.stringResource(R.string.medicine, composer7, 0), null, 0L, composer7, 8, 12);
                }
                else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            }
            case 21: {
                final Composer composer8 = (Composer)o;
                final int intValue8 = (int)o2;
                if (((intValue8 & 0x3) != 0x2 || !composer8.getSkipping())) {
                    // Preview chart with fixed sample data: three x values, two series of three
                    // counts each, three labels and two colours.
                    new MultiContentLambda(new ChartsState(new PerDayData(CollectionsKt.listOf(new Long[] { 20200L, 20201L, 20202L }), CollectionsKt.listOf(new MedicineSeries[] { new MedicineSeries("Vitamin X 500 mg", CollectionsKt.listOf(new Integer[] { 1, 2, 1 })), new MedicineSeries("Medicine A", CollectionsKt.listOf(new Integer[] { 0, 1, 2 })) })), ExtensionsKt.toImmutableList(new String[] { "May 26", "May 27", "May 28" }), ExtensionsKt.toImmutableList(new Integer[] { -16760996, -33725 }), 7L, 3L, 42L, 8L, 7), (byte) 3).invoke(Modifier.Companion, composer8, 0);
                }
                else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            }
            case 20: {
                final Composer composer9 = (Composer)o;
                final int intValue9 = (int)o2;
                if (((intValue9 & 0x3) != 0x2 || !composer9.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.chevron_right, composer9, 0), StringResources_androidKt.stringResource(R.string.next_month, composer9, 0), null, 0L, composer9, 8, 12);
                }
                else {
                    composer9.skipToGroupEnd();
                }
                return unit;
            }
            case 19: {
                final Composer composer10 = (Composer)o;
                final int intValue10 = (int)o2;
                if (((intValue10 & 0x3) != 0x2 || !composer10.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.chevron_left, composer10, 0), StringResources_androidKt.stringResource(R.string.previous_month, composer10, 0), null, 0L, composer10, 8, 12);
                }
                else {
                    composer10.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                final Composer composer13 = (Composer)o;
                final int intValue11 = (int)o2;
                if (((intValue11 & 0x3) != 0x2 || !composer13.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.info_circle, composer13, 0), null, null, 0L, composer13, 56, 12);
                }
                else {
                    composer13.skipToGroupEnd();
                }
                return unit;
            }
            case 17: {
                final Composer composer14 = (Composer)o;
                final int intValue12 = (int)o2;
                if (((intValue12 & 0x3) != 0x2 || !composer14.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.three_dots_vertical, composer14, 0), StringResources_androidKt.stringResource(R.string.more_options, composer14, 0), null, 0L, composer14, 8, 12);
                }
                else {
                    composer14.skipToGroupEnd();
                }
                return unit;
            }
            case 16: {
                final Composer composer15 = (Composer)o;
                final int intValue13 = (int)o2;
                // Emits nothing and only skips when allowed.
                if (!((intValue13 & 0x3) != 0x2 || !composer15.getSkipping())) {
                    composer15.skipToGroupEnd();
                }
                return unit;
            }
            case 15: {
                final Composer composer16 = (Composer)o;
                final int intValue14 = (int)o2;
                // Emits nothing and only skips when allowed.
                if (!((intValue14 & 0x3) != 0x2 || !composer16.getSkipping())) {
                    composer16.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                final Composer composer17 = (Composer)o;
                final int intValue15 = (int)o2;
                if (((intValue15 & 0x3) != 0x2 || !composer17.getSkipping())) {
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.three_dots_vertical, composer17, 0), StringResources_androidKt.stringResource(R.string.more_options, composer17, 0), null, 0L, composer17, 8, 12);
                }
                else {
                    composer17.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                final StringBuilder sb = (StringBuilder)o;
                final Modifier.Element element = (Modifier.Element)o2;
                // A comma is added only once the builder holds more than one character. For
                // example, starting from "[", "a" gives "[a" and then "b" gives "[a, b".
                if (sb.length() > 1) {
                    sb.append(", ");
                }
                return sb.append(element);
            }
            case 12: {
                final String str = (String)o;
                final CoroutineContext.Element element = (CoroutineContext.Element)o2;
                // Folds over context elements. An empty accumulator gives the element text alone,
                // and otherwise the result is "acc, element".
                return (str.length() == 0) ? element.toString() : new StringBuilder(str).append(", ").append(element).toString();
            }
            case 11: {
                final SaverScope saverScope = (SaverScope)o;
                final CalendarState calendarState = (CalendarState)o2;
                // Both arguments are null-checked first.
                saverScope.getClass();
                calendarState.getClass();
                // Saves seven values in a fixed order: current month, last month, range value,
                // first day of week, layout info, first visible index and scroll offset. Restoring
                // must read them in the same order.
                return CollectionsKt.listOf(new Object[] { calendarState.getCurrentMonth(), calendarState.lastMonth.getValue(), ((MonthRangeValue)calendarState.monthRange.getValue()).value, calendarState.firstDayOfWeek.getValue(), calendarState.layoutInfo.getValue(), calendarState.scrollState.getFirstVisibleItemIndex(), calendarState.scrollState.getFirstVisibleItemScrollOffset() });
            }
            case 10: {
                final Composer composer18 = (Composer)o;
                ((Integer)o2).getClass();
                // The Integer argument is only null-checked, and the preview is shown with changed
                // bits 1.
                PreviewContent.show(RecomposeScopeImplKt.updateChangedFlags(1), composer18);
                return unit;
            }
            case 9: {
                final CompositionLocal compositionLocal = (CompositionLocal)o;
                final Density density = (Density)o2;
                // Each node case looks up the node's view holder and applies one property to it.
                NodeViews.requireViewHolder(compositionLocal).setDensity(density);
                return unit;
            }
            case 8: {
                final CompositionLocal compositionLocal2 = (CompositionLocal)o;
                final Modifier modifier = (Modifier)o2;
                NodeViews.requireViewHolder(compositionLocal2).setModifier(modifier);
                return unit;
            }
            case 7: {
                final CompositionLocal compositionLocal3 = (CompositionLocal)o;
                final Function1 releaseBlock = (Function1)o2;
                NodeViews.requireViewHolder(compositionLocal3).setReleaseBlock(releaseBlock);
                return unit;
            }
            case 6: {
                final CompositionLocal compositionLocal4 = (CompositionLocal)o;
                final Function1 updateBlock = (Function1)o2;
                NodeViews.requireViewHolder(compositionLocal4).setUpdateBlock(updateBlock);
                return unit;
            }
            case 5: {
                final CompositionLocal compositionLocal5 = (CompositionLocal)o;
                final Function1 releaseBlock2 = (Function1)o2;
                NodeViews.requireViewHolder(compositionLocal5).setReleaseBlock(releaseBlock2);
                return unit;
            }
            case 4: {
                final CompositionLocal compositionLocal6 = (CompositionLocal)o;
                final Function1 updateBlock2 = (Function1)o2;
                NodeViews.requireViewHolder(compositionLocal6).setUpdateBlock(updateBlock2);
                return unit;
            }
            case 3: {
                final CompositionLocal compositionLocal7 = (CompositionLocal)o;
                final Function1 resetBlock = (Function1)o2;
                NodeViews.requireViewHolder(compositionLocal7).setResetBlock(resetBlock);
                return unit;
            }
            case 2: {
                final CompositionLocal compositionLocal8 = (CompositionLocal)o;
                final LayoutDirection direction = (LayoutDirection)o2;
                final View view = NodeViews.requireViewHolder(compositionLocal8);
                final int ordinal = direction.ordinal();
                // Ordinal 0 sets layout direction 0 (LTR) and ordinal 1 sets 1 (RTL). Any other
                // ordinal reaches noWhenBranchMatched and returns null.
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        view.setLayoutDirection(1);
                        return unit;
                    }
                    throw new NoWhenBranchMatchedException();
                }
                else {
                    view.setLayoutDirection(0);
                    return unit;
                }
            }
            case 1: {
                final CompositionLocal compositionLocal9 = (CompositionLocal)o;
                final SavedStateRegistryOwner savedStateRegistryOwner = (SavedStateRegistryOwner)o2;
                NodeViews.requireViewHolder(compositionLocal9).setSavedStateRegistryOwner(savedStateRegistryOwner);
                return unit;
            }
            case 0: {
                final CompositionLocal compositionLocal10 = (CompositionLocal)o;
                final LifecycleOwner lifecycleOwner = (LifecycleOwner)o2;
                NodeViews.requireViewHolder(compositionLocal10).setLifecycleOwner(lifecycleOwner);
                return unit;
            }
        }
    }
}
