/*
 * Packs many small Compose content blocks and coroutine completion callbacks into one
 * three-argument function. kind chooses the branch, and target holds the one captured object that
 * the branch casts back to its own type. Composable branches take a scope or modifier, the
 * Composer and a changed bitmask, then either run their body or skip the group. Branches 2, 7 and
 * 10 take an error, a result and a coroutine context, and they cancel a continuation, unlock a
 * mutex or release a semaphore permit. Branch 4 returns whether it moved a text selection, branch
 * 12 returns a Modifier, and the rest return Unit.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;

import kotlin.coroutines.CoroutineContext;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesRootFragment;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesStockFragment;
import com.torterix.medtimer.feature.ui.overview.OverviewFragment;
import com.torterix.medtimer.feature.ui.statistics.StatisticsFragment;

import java.util.ArrayList;
import java.util.List;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.sync.MutexImpl;
import kotlinx.coroutines.sync.Semaphore;

public final class MultiContentLambda implements Function3 {
    /**
     * Branch selector for invoke. Each value expects target to hold one particular type, and a
     * mismatch fails with ClassCastException when invoked, not when constructed.
     */
    public final byte kind;
    /**
     * The single captured object; kind fixes its type, and the chosen branch casts it back to that
     * type.
     */
    public final Object target;

    public MultiContentLambda(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    /**
     * Sets kind to 7, the branch that unlocks the given mutex when invoked.
     */
    public MultiContentLambda(MutexImpl booleanFlag, CancellableContinuation lockRequest) {
        this.kind = 7;
        this.target = booleanFlag;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        Object captured = this.target;
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // Values 0 through 12 have their own branch; 13 and above fall to the default branch.
        switch (b) {
            // Branches 0 and 1 render the preferences screen for the root fragment or the stock
            // fragment. The fragment's screenDependencies is resolved through getValue only when
            // the body actually runs.
            case 0:
                AdvancedReminderPreferencesRootFragment advancedReminderPreferencesRootFragment = (AdvancedReminderPreferencesRootFragment) captured;
                RowScope rowScope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Number) p3).intValue();
                rowScope.getClass();
                // Skip rule for these composable branches: when the changed mask ANDed with 17
                // equals 16 and the composer allows skipping, skipToGroupEnd keeps the earlier
                // output; otherwise the whole body runs again.
                if (((intValue & 17) != 16 || !composer.getSkipping())) {
                    PreferencesScreen.content((ScreenDependencies) advancedReminderPreferencesRootFragment.screenDependencies.getValue(), composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            case 1:
                AdvancedReminderPreferencesStockFragment advancedReminderPreferencesStockFragment = (AdvancedReminderPreferencesStockFragment) captured;
                RowScope rowScope2 = (RowScope) p1;
                Composer composer2 = (Composer) p2;
                int intValue2 = ((Number) p3).intValue();
                rowScope2.getClass();
                if (((intValue2 & 17) != 16 || !composer2.getSkipping())) {
                    PreferencesScreen.content((ScreenDependencies) advancedReminderPreferencesStockFragment.screenDependencies.getValue(), composer2, 8);
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
            // Completion callback: passes the incoming error on to cancel the captured
            // continuation.
            case 2:
                CancellableContinuation cancellable = (CancellableContinuation) captured;
                Throwable error = (Throwable) p1;
                CoroutineContext context = (CoroutineContext) p3;
                cancellable.cancel(error);
                return unit;
            // Branch 3 draws a column chart card from the ChartsState's per-day data, with p1 as
            // the Modifier.
            case 3:
                ChartsState chartsState = (ChartsState) captured;
                PerDayData chartData = chartsState.perDay;
                Modifier modifierChain = (Modifier) p1;
                Composer composer3 = (Composer) p2;
                int intValue3 = ((Number) p3).intValue();
                modifierChain.getClass();
                // Bits 1 to 3 describe the modifier. When both the 2 and 4 bits are clear its
                // state is unknown, so composer.changed decides: 4 if it differs from last time, 2
                // if it is the same.
                if ((intValue3 & 6) == 0) {
                    intValue3 |= composer3.changed(modifierChain) ? 4 : 2;
                }
                // With mask 19, only a value of exactly 18 may skip. For example, p3 = 16 with an
                // unchanged modifier becomes 18 and can skip, while p3 = 0 becomes 2 and always
                // runs.
                if (((intValue3 & 19) != 18 || !composer3.getSkipping())) {
                    List list = chartData.days;
                    Iterable iterable = chartData.series;
                    // collectionSizeOrDefault presizes the list with the series count, or 10 if
                    // the series is not a Collection. Values and names are filled in the same
                    // iteration order, so index i of both lists describes the same series.
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                    for (Object entry : iterable) {
                        arrayList.add(((MedicineSeries) entry).values);
                    }
                    Iterable iterable2 = chartData.series;
                    ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable2, 10));
                    for (Object entry2 : iterable2) {
                        arrayList2.add(((MedicineSeries) entry2).name);
                    }
                    // Shifting by 15 moves the modifier's change bits from bits 1–3 into bits
                    // 16–18, the slot of the sixth argument, where the modifier is passed. The
                    // mask 458752 (0x70000) keeps only those bits; for example, 4 becomes 131072.
                    ColumnChartCards.columnChartCard(list, arrayList, arrayList2, chartsState.dayLabels, chartsState.seriesColors, modifierChain, composer3, (intValue3 << 15) & 458752);
                } else {
                    composer3.skipToGroupEnd();
                }
                return unit;
            // Branch 4 handles a selection request on a text field. p1 and p2 are the start and
            // end offsets, and p3 true means they are already untransformed offsets, so the
            // mapping back from transformed offsets is skipped. It returns true only when it sends
            // a new selection.
            case 4:
                TextFieldSemanticsNode reminderScheduleConfigurator = (TextFieldSemanticsNode) captured;
                int intValue4 = ((Number) p1).intValue();
                int intValue5 = ((Number) p2).intValue();
                boolean booleanValue = ((Boolean) p3).booleanValue();
                if (!booleanValue) {
                    intValue4 = reminderScheduleConfigurator.offsetMapping.transformedToOriginal(intValue4);
                    intValue5 = reminderScheduleConfigurator.offsetMapping.transformedToOriginal(intValue5);
                }
                boolean selectionChanged = false;
                // A disabled field, or a request equal to the current selection, leaves everything
                // untouched and returns false.
                if (reminderScheduleConfigurator.enabled) {
                    long selection = reminderScheduleConfigurator.value.selection;
                    TextRange.Companion rangeMarker = TextRange.Companion;
                    // The selection is packed as start in the high and end in the low 32 bits
                    if (intValue4 != ((int) (selection >> 32)) || intValue5 != ((int) (selection & 4294967295L))) {
                        int min = Math.min(intValue4, intValue5);
                        ClassificationState classificationState = reminderScheduleConfigurator.classificationState;
                        HandleState handleState = HandleState.None;
                        // A request out of range only hides the toolbar and clears the handle. For
                        // example, with text length 5, (2, 7) has a max of 7 > 5, so nothing is
                        // sent and the result is false.
                        if (min < 0 || Math.max(intValue4, intValue5) > reminderScheduleConfigurator.value.text.content.length()) {
                            classificationState.setToolbarVisible(false);
                            classificationState.setHandleState(handleState);
                        } else {
                            // A collapsed range such as (2, 2), or a request with p3 set, hides
                            // the toolbar and clears the handle. A real range given in transformed
                            // offsets puts the state into selecting instead.
                            if (booleanValue || intValue4 == intValue5) {
                                classificationState.setToolbarVisible(false);
                                classificationState.setHandleState(handleState);
                            } else {
                                classificationState.setSelecting(true);
                            }
                            // The text is kept and only the range is replaced. The new value goes
                            // out through onValueChange, so the owner of the text state applies
                            // it.
                            reminderScheduleConfigurator.textState.onValueChange.accept(new TextValue(reminderScheduleConfigurator.value.text, TextRangeKt.TextRange(intValue4, intValue5), null));
                            selectionChanged = true;
                        }
                    }
                }
                // Boxed to Boolean because invoke returns Object.
                return selectionChanged;
            // Branch 5 shows the log-at-current-time label, formatted with the medicine name.
            case 5:
                ManualDoseUiState medicineState = (ManualDoseUiState) captured;
                RowScope rowScope3 = (RowScope) p1;
                Composer composer4 = (Composer) p2;
                int intValue6 = ((Number) p3).intValue();
                rowScope3.getClass();
                if (((intValue6 & 17) != 16 || !composer4.getSkipping())) {
                    String str = medicineState.name;
                    // A null name is replaced by an empty string, so the format argument is never
                    // null.
                    if (str == null) {
                        str = "";
                    }
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.log_at_current_time, new Object[]{str}, composer4, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer4, 0, 0, 262142);
                } else {
                    composer4.skipToGroupEnd();
                }
                return unit;
            // Branches 6, 9 and 11 fill an app bar row with the shared option actions for the
            // medicines, overview and statistics fragments. Branch 6 also renders the medicines
            // menu first.
            case 6:
                MedicinesFragment medicinesFragment = (MedicinesFragment) captured;
                RowScope rowScope4 = (RowScope) p1;
                Composer composer5 = (Composer) p2;
                int intValue7 = ((Number) p3).intValue();
                rowScope4.getClass();
                int changedBits = intValue7 & 6;
                if (changedBits == 0) {
                    intValue7 |= composer5.changed(rowScope4) ? 4 : 2;
                }
                if (((intValue7 & 19) != 18 || !composer5.getSkipping())) {
                    ScopeLauncher scopeLauncher = medicinesFragment.medicinesMenu;
                    // These fields are set after the fragment is built. Reading one before it is
                    // assigned throws UninitializedPropertyAccessException naming the field, so
                    // this content must compose only after the fragment fills them.
                    if (scopeLauncher == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("medicinesMenu");
                        throw null;
                    }
                    MedicinesMenu.render(scopeLauncher, composer5, 8);
                    AppOptionsActions appOptionsActions = medicinesFragment.appOptionsActions;
                    if (appOptionsActions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOptionsActions");
                        throw null;
                    }
                    ExportController exportController = (ExportController) medicinesFragment.actionsViewModelDelegate.getValue();
                    SettingsViewModel tagFilter = (SettingsViewModel) medicinesFragment.settingsViewModelDelegate.getValue();
                    TagsFragmentFactory tagsFragmentFactory = medicinesFragment.tagsFragmentFactory;
                    if (tagsFragmentFactory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagsFragmentFactory");
                        throw null;
                    }
                    // (bits & 14) passes the row scope's own change bits on in the first slot,
                    // matching rowScope's position as the first argument.
                    AppBarActions.appBarActions(rowScope4, medicinesFragment, appOptionsActions, exportController, tagFilter, tagsFragmentFactory, false, composer5, (intValue7 & 14) | 36864, 32);
                } else {
                    composer5.skipToGroupEnd();
                }
                return unit;
            case 7:
                // Branch 7 is reached only through the mutex constructor, or through the general
                // one called with kind 7.
                MutexImpl booleanFlag = (MutexImpl) captured;
                Throwable error2 = (Throwable) p1;
                Unit resultValue = (Unit) p2;
                CoroutineContext context2 = (CoroutineContext) p3;
                // Runs when the guarded work completes, with or without an error: the owner is
                // cleared, then the flag is unlocked.
                // (the served MutexImpl.unlock(null) clears the owner itself; its owner field is private)
                booleanFlag.unlock(null);
                return unit;
            // Branch 8 lays out one reminder-type row: a 40-unit icon tinted with the theme's
            // primary colour, then a column with the type's title and help text, all inside
            // 12-unit padding with 12-unit spacing.
            case 8:
                ReminderType reminderType = (ReminderType) captured;
                ColumnScope columnContent = (ColumnScope) p1;
                Composer composer6 = (Composer) p2;
                int intValue8 = ((Number) p3).intValue();
                columnContent.getClass();
                if (((intValue8 & 17) != 16 || !composer6.getSkipping())) {
                    Modifier.Companion modifierRoot = Modifier.Companion;
                    Modifier paddedModifier = Sizes.padding(modifierRoot, 12.0f);
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(Sizes.spacedBy(12.0f), Alignment.Companion.getCenterVertically(), composer6, 54);
                    int keyHash = composer6.getCompoundKeyHash();
                    CompositionLocalMap localMap = composer6.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer6, paddedModifier);
                    ComposeUiNode.Companion.getClass();
                    // A node is created only while the composer is inserting. On recomposition,
                    // useNode reuses the existing node and the setters below update it.
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    // Measure policy, composition locals, key hash and modifier are all applied to
                    // the node just opened, before any child content is emitted into it.
                    ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer6, rowMeasurePolicy);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6, localMap);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6, Integer.valueOf(keyHash));
                    ComposeSetter.applyKeyHash(composer6);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer6, materialized);
                    int ordinal = reminderType.ordinal();
                    // Ordinals 2, 3, 4 and 5 each pick their own icon; ordinal 0 and every other
                    // ordinal use calendar_week.
                    Painter icon = PainterResources_androidKt.painterResource(ordinal != 0 ? ordinal != 2 ? ordinal != 3 ? ordinal != 4 ? ordinal != 5 ? R.drawable.calendar_week : R.drawable.ban : R.drawable.medication_pill_bottle : R.drawable.interval : R.drawable.repeat : R.drawable.calendar_week, composer6, 0);
                    CompositionLocal providedKey = ThemeLocals.localTheme;
                    // The theme is read from the ThemeLocals.localTheme composition local, which
                    // supplies the tint here and the title and body styles below.
                    long tint = ((AppTheme) composer6.consume(providedKey)).colors.primary;
                    IconContent.icon(icon, null, Sizes.size(modifierRoot, 40.0f), tint, composer6, 440, 0);
                    // The inner column stacks the title above the help text, from the top and
                    // aligned to the start.
                    MeasurePolicy layout = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer6, 0);
                    int keyHash2 = composer6.getCompoundKeyHash();
                    CompositionLocalMap localMap2 = composer6.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer6, modifierRoot);
                    composer6.startReusableNode();
                    if (composer6.getInserting()) {
                        composer6.createNode(ComposeUiNode.Companion.getConstructor());
                    } else {
                        composer6.useNode();
                    }
                    ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer6, layout);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer6, localMap2);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer6, Integer.valueOf(keyHash2));
                    ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer6, materialized2);
                    TextComposables.text(StringResources_androidKt.stringResource(ReminderTypeLabels.titleRes(reminderType), composer6, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer6.consume(providedKey)).typography.titleStyle, composer6, 0, 0, 131070);
                    int ordinal2 = reminderType.ordinal();
                    // The help text follows a similar ordinal test: 0, 2, 3 and 4 have their own
                    // help string, and every other ordinal uses the expiration-date help.
                    TextComposables.text(StringResources_androidKt.stringResource(ordinal2 != 0 ? ordinal2 != 2 ? ordinal2 != 3 ? ordinal2 != 4 ? R.string.expiration_date_reminder_help : R.string.out_of_stock_reminder_help : R.string.windowed_interval_reminder_help : R.string.continuous_interval_reminder_help : R.string.time_based_reminder_help, composer6, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer6.consume(providedKey)).typography.bodyStyle, composer6, 0, 0, 131070);
                    // The first endNode closes the column and the second closes the row; they pair
                    // with the two startReusableNode calls in reverse order.
                    composer6.endNode();
                    composer6.endNode();
                } else {
                    composer6.skipToGroupEnd();
                }
                return unit;
            // Branch 9 is the overview fragment's app bar: the same field checks and call as
            // branch 6, without the medicines menu.
            case 9:
                OverviewFragment overviewFragment = (OverviewFragment) captured;
                RowScope rowScope5 = (RowScope) p1;
                Composer composer7 = (Composer) p2;
                int intValue9 = ((Number) p3).intValue();
                rowScope5.getClass();
                if ((intValue9 & 6) == 0) {
                    intValue9 |= composer7.changed(rowScope5) ? 4 : 2;
                }
                if (((intValue9 & 19) != 18 || !composer7.getSkipping())) {
                    AppOptionsActions appOptionsActions2 = overviewFragment.appOptionsActions;
                    if (appOptionsActions2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOptionsActions");
                        throw null;
                    }
                    ExportController exportController2 = (ExportController) overviewFragment.actionsViewModelDelegate.getValue();
                    SettingsViewModel tagFilter2 = (SettingsViewModel) overviewFragment.settingsViewModelDelegate.getValue();
                    TagsFragmentFactory tagsFragmentFactory2 = overviewFragment.tagsFragmentFactory;
                    if (tagsFragmentFactory2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagsFragmentFactory");
                        throw null;
                    }
                    AppBarActions.appBarActions(rowScope5, overviewFragment, appOptionsActions2, exportController2, tagFilter2, tagsFragmentFactory2, false, composer7, (intValue9 & 14) | 36864, 32);
                } else {
                    composer7.skipToGroupEnd();
                }
                return unit;
            // Completion callback that returns one permit to the captured semaphore, whatever
            // error or result arrives.
            case 10:
                Semaphore permitPool = (Semaphore) captured;
                Throwable error3 = (Throwable) p1;
                Unit resultValue2 = (Unit) p2;
                CoroutineContext context3 = (CoroutineContext) p3;
                permitPool.release();
                return unit;
            // Branch 11 is the statistics fragment's app bar; it passes its own fixed flag values
            // to appBarActions.
            case 11:
                StatisticsFragment statisticsFragment = (StatisticsFragment) captured;
                RowScope rowScope6 = (RowScope) p1;
                Composer composer8 = (Composer) p2;
                int intValue10 = ((Number) p3).intValue();
                rowScope6.getClass();
                if ((intValue10 & 6) == 0) {
                    intValue10 |= composer8.changed(rowScope6) ? 4 : 2;
                }
                if (((intValue10 & 19) != 18 || !composer8.getSkipping())) {
                    AppOptionsActions appOptionsActions3 = statisticsFragment.appOptionsActions;
                    if (appOptionsActions3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOptionsActions");
                        throw null;
                    }
                    ExportController exportController3 = (ExportController) statisticsFragment.actionsViewModelDelegate.getValue();
                    SettingsViewModel tagFilter3 = (SettingsViewModel) statisticsFragment.settingsViewModelDelegate.getValue();
                    TagsFragmentFactory tagsFragmentFactory3 = statisticsFragment.tagsFragmentFactory;
                    if (tagsFragmentFactory3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagsFragmentFactory");
                        throw null;
                    }
                    AppBarActions.appBarActions(rowScope6, statisticsFragment, appOptionsActions3, exportController3, tagFilter3, tagsFragmentFactory3, false, composer8, (intValue10 & 14) | 1609728, 0);
                } else {
                    composer8.skipToGroupEnd();
                }
                return unit;
            // Branch 12 returns a Modifier instead of Unit: it adds an animated selection
            // magnifier for the captured TextFieldSelectionManager to p1.
            case 12:
                TextFieldSelectionManager classificationState2 = (TextFieldSelectionManager) captured;
                Modifier modifierChain2 = (Modifier) p1;
                Composer composer9 = (Composer) p2;
                ((Integer) p3).getClass();
                // The replace group brackets three remembered slots. rememberedValue reads the
                // slots in call order, so the three remember steps must keep this order, and the
                // group must end before returning.
                composer9.startReplaceGroup(1980580247);
                Density density = (Density) composer9.consume(CompositionLocalsKt.getLocalDensity());
                Object remembered = composer9.rememberedValue();
                Object stringListConverter = Composer.Companion.getEmpty();
                // The empty sentinel means the slot has not been written yet, as on first
                // composition. The position state starts at PackedOffset(0) and persists across
                // recompositions.
                if (remembered == stringListConverter) {
                    remembered = SnapshotStateKt.mutableStateOf(new PackedOffset(0L), SnapshotStateKt.structuralEqualityPolicy());
                    composer9.updateRememberedValue(remembered);
                }
                MutableState mutableEntry = (MutableState) remembered;
                // The selection lambda is rebuilt whenever a different manager instance arrives,
                // and it is given the same position state.
                boolean instanceChanged = composer9.changedInstance(classificationState2);
                Object remembered2 = composer9.rememberedValue();
                if (instanceChanged || remembered2 == stringListConverter) {
                    remembered2 = new SelectionStateLambda(classificationState2, mutableEntry, (byte) 14);
                    composer9.updateRememberedValue(remembered2);
                }
                Function0 contentFunction = (Function0) remembered2;
                // The density lambda is rebuilt only when density changes, and it is also given
                // the shared position state.
                boolean densityChanged = composer9.changed(density);
                Object remembered3 = composer9.rememberedValue();
                if (densityChanged || remembered3 == stringListConverter) {
                    remembered3 = new DensityStateLambda(density, mutableEntry, (byte) 0);
                    composer9.updateRememberedValue(remembered3);
                }
                Function1 listenerKey = (Function1) remembered3;
                Modifier attached = SelectionMagnifierKt.animatedSelectionMagnifier(modifierChain2, contentFunction, listenerKey);
                composer9.endReplaceGroup();
                return attached;
            // The default branch renders the Enable label in the theme's accent colour; the
            // captured object is only checked for null.
            default:
                Object enableOption = captured;
                RowScope rowScope7 = (RowScope) p1;
                Composer composer10 = (Composer) p2;
                int intValue12 = ((Number) p3).intValue();
                rowScope7.getClass();
                if (((intValue12 & 17) != 16 || !composer10.getSkipping())) {
                    enableOption.getClass();
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.enable, composer10, 0), null, ((AppTheme) composer10.consume(ThemeLocals.localTheme)).colors.accent, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer10, 0, 0, 262138);
                } else {
                    composer10.skipToGroupEnd();
                }
                return unit;
        }
    }
}
