package unnamed;

import androidx.compose.runtime.CompositionLocalMap;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.torterix.medtimer.R;

/**
 * A composable body chosen by kind. The five slots carry its arguments, and which slot holds what
 * differs per kind, as each case shows.
 */
public final class ComposeContent implements ComposableFunction {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public ComposeContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * The int argument is ignored, so this behaves like the five-argument constructor.
     */
    public ComposeContent(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Fixes kind 5 and stores modifier in first and the two chart data in second and third, the
     * slots case 5 reads them from.
     */
    public ComposeContent(ChartData chartData, ChartData chartData2, Modifier modifier, ChartLayout chartLayout, Function2 contentSlot, int i) {
        this.kind = (byte) 5;
        this.second = chartData;
        this.third = chartData2;
        this.first = modifier;
        this.fourth = chartLayout;
        this.fifth = contentSlot;
    }

    /**
     * Fixes kind 3. Slot order differs from parameter order: actionContent goes to third,
     * collector2 to fourth and contentSlot to fifth.
     */
    public ComposeContent(Modifier modifier, ProgressFlow progressFlow, Function2 contentSlot, ActionContent actionContent, Function0 collector2) {
        kind = (byte) 3;
        this.first = modifier;
        this.second = progressFlow;
        this.fifth = contentSlot;
        this.third = actionContent;
        this.fourth = collector2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
            Modifier modifier = (Modifier) this.first;
            BorderShape borderShape = (BorderShape) this.second;
            ColorQuad colorQuad = (ColorQuad) this.third;
            CardStyle cardStyle = (CardStyle) this.fourth;
            Function2 contentSlot = (Function2) this.fifth;
            Composer composer0 = (Composer) obj;
            // obj2 is not read here; the changed flags come from a constant.
            UiFeature.card(modifier, borderShape, colorQuad, cardStyle, contentSlot, composer0, RecomposeScopeImplKt.updateChangedFlags(24583));
            return unit;

            case 1:
            DialogState dialogState = (DialogState) this.first;
            Function1 contentLambda3 = (Function1) this.second;
            Function0 collector2 = (Function0) this.third;
            ProgressFlow progressFlow = (ProgressFlow) this.fourth;
            Function1 contentLambda32 = (Function1) this.fifth;
            Composer composer = (Composer) obj;
            int intValue = (Integer) obj2;
            // Only flags whose low two bits are 10 (for example, 2) pass false here and may skip.
            // Flags 0, 1 and 3 run the body.
            if (((intValue & 3) != 2 || !composer.getSkipping())) {
                // True when the dialog's message holds a value; null means there is no message.
                boolean z = (String) ((MonthStateHolder) dialogState.message).getValue() != null;
                boolean changed = composer.changed(progressFlow);
                Object remembered = composer.rememberedValue();
                // Rebuilt only when progressFlow changes or nothing is stored yet, so the same
                // action survives recompositions.
                if (changed || remembered == Composer.Companion.getEmpty()) {
                    remembered = new StateAction(progressFlow, (byte) 14);
                    composer.updateRememberedValue(remembered);
                }
                FlowBuilderKt.dialogContent(dialogState, contentLambda3, collector2, z, (Function0) remembered, contentLambda32, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;

            case 2:
            String str = (String) this.first;
            HeaderState headerState = (HeaderState) this.second;
            HeaderContent headerContent = (HeaderContent) this.third;
            Function1 contentLambda33 = (Function1) this.fourth;
            Function2 contentSlot2 = (Function2) this.fifth;
            Composer composer2 = (Composer) obj;
            int intValue3 = (Integer) obj2;
            if (((intValue3 & 3) != 2 || !composer2.getSkipping())) {
                // Both slots are built with fixed keys, so the composer can match them across
                // recompositions.
                ScaffoldHelpers.layout(ComposableLambdaKt.rememberComposableLambda(-1242867499, true, new ComposableContent(str, headerContent, contentLambda33, (byte) 16), composer2, 54), str, headerState,
                        ComposableLambdaKt.rememberComposableLambda(-824130446, true, new ComposableContent(headerState, str, contentSlot2, (byte) 17), composer2, 54), composer2, 3078);
            } else {
                composer2.skipToGroupEnd();
            }
            return unit;

            case 3:
            Modifier modifier3 = (Modifier) this.first;
            ProgressFlow progressFlow2 = (ProgressFlow) this.second;
            Function2 contentSlot3 = (Function2) this.fifth;
            ActionContent actionContent = (ActionContent) this.third;
            Function0 collector23 = (Function0) this.fourth;
            Composer composer3 = (Composer) obj;
            int intValue5 = (Integer) obj2;
            if (((intValue5 & 3) != 2 || !composer3.getSkipping())) {
                Object remembered3 = composer3.rememberedValue();
                // Remembered with no key, so the first progressFlow2 stays captured even if a
                // later call passes another.
                if (remembered3 == Composer.Companion.getEmpty()) {
                    remembered3 = new RecordState(progressFlow2, (byte) 9);
                    composer3.updateRememberedValue(remembered3);
                }
                Modifier layoutModifier = ComposeUtils.withLayoutCallback(modifier3, (Function1) remembered3);
                ProviderKey boxPolicy = ColorScheme2.measurePolicy(IconSlot.TOP_START, true);
                // The long compound key is folded to an int for SET_KEY.
                int hashCode = composer3.getCompoundKeyHash();
                CompositionLocalMap locals = composer3.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer3, layoutModifier);
                composer3.startReusableNode();
                // A node is created on first insertion and reused afterwards; the setters below
                // then update it.
                if (composer3.getInserting()) {
                    composer3.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer3.useNode();
                }
                // Setters run in the order policy, locals, key, modifier, and initKey follows the
                // key set.
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer3, boxPolicy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer3, locals);
                Integer integer = hashCode;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer3, integer);
                ComposeSetter.applyKeyHash(composer3);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer3, materialized);
                // contentSlot is emitted before the action content, so the action is the later
                // child.
                contentSlot3.invoke(composer3, 0);
                actionContent.render(collector23, composer3, 6);
                // Closes the node opened by startReusableNode above.
                composer3.endNode();
            } else {
                composer3.skipToGroupEnd();
            }
            return unit;

            case 4:
            String str2 = (String) this.first;
            String str3 = (String) this.second;
            String str4 = (String) this.third;
            Function0 collector24 = (Function0) this.fourth;
            Function0 collector25 = (Function0) this.fifth;
            CoroutineUtils.textDialog(str2, str3, str4, collector24, collector25, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(49));
            return unit;

            case 5:
            MonthMath.chart((ChartData) this.second, (ChartData) this.third, (Modifier) this.first, (ChartLayout) this.fourth, (Function2) this.fifth, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(196993));
            return unit;

            case 6:
            NotificationActions state = (NotificationActions) this.first;
            Function1 updateState = (Function1) this.second;
            ProgressCallback posUnLocked = (ProgressCallback) this.third;
            Function1 messageUpdate = (Function1) this.fourth;
            ProgressFlow recordState = (ProgressFlow) this.fifth;
            Composer composer4 = (Composer) obj;
            int i2 = (Integer) obj2;
            if (((i2 & 3) != 2 || !composer4.getSkipping())) {
                ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                // A full-width row with fixed padding of 16 and 4.
                Modifier rowModifier = Sizes.padding(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 16.0F, 4.0F);
                VerticalAlignment rowAlignment = IconSlot.CENTER_VERTICALLY;
                MeasurePolicy rowPolicy = RowLayouts.measurePolicy(Sizes.rowArrangement, rowAlignment, composer4, 54);
                int rowHash = composer4.getCompoundKeyHash();
                CompositionLocalMap rowLocals = composer4.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer4, rowModifier);
                composer4.startReusableNode();
                if (composer4.getInserting()) {
                    composer4.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer4.useNode();
                }
                Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                ComposeSetter.set(setPolicy, composer4, rowPolicy);
                Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                ComposeSetter.set(setLocals, composer4, rowLocals);
                Integer rowHashValue = rowHash;
                Function2 setKey = ComposeUiNode.Companion.getSetCompositeKeyHash();
                ComposeSetter.set(setKey, composer4, rowHashValue);
                ComposeSetter.applyKeyHash(composer4);
                Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                ComposeSetter.set(setModifier, composer4, rowMaterialized);
                // The inner row spaces its buttons 4 apart and aligns them to the top.
                MeasurePolicy buttonsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(4.0F, new AlignmentLambda((byte) 14)), IconSlot.TOP, composer4, 6);
                int buttonsHash = composer4.getCompoundKeyHash();
                CompositionLocalMap buttonsLocals = composer4.getCurrentCompositionLocalMap();
                Modifier buttonsMaterialized = ComposedModifierKt.materializeModifier(composer4, modifierRoot);
                // A second node nested inside the outer row. It is closed by the first
                // endGroup(true) below.
                composer4.startReusableNode();
                if (composer4.getInserting()) {
                    composer4.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer4.useNode();
                }
                ComposeSetter.set(setPolicy, composer4, buttonsPolicy);
                ComposeSetter.set(setLocals, composer4, buttonsLocals);
                // Sets the key and calls initKey like the outer row does, through one helper.
                HashHelpers.setKeyHash(buttonsHash, composer4, setKey, composer4);
                ComposeSetter.set(setModifier, composer4, buttonsMaterialized);
                // Each button reads the current state and keeps its own remembered action keyed on
                // updateState. The four rememberedValue reads must stay in this order.
                DoseState selected = state.getState();
                boolean changedCharts = composer4.changed(updateState);
                Object chartsAction = composer4.rememberedValue();
                if (changedCharts || chartsAction == Composer.Companion.getEmpty()) {
                    chartsAction = new SelectViewAction(updateState, (byte) 14);
                    composer4.updateRememberedValue(chartsAction);
                }
                Function0 onCharts = (Function0) chartsAction;
                DoseState charts = DoseState.CHARTS;
                Sizes.viewToggleButton(R.drawable.bar_chart, R.string.analysis, charts, selected, onCharts, composer4, 384);
                DoseState selected2 = state.getState();
                boolean changedTable = composer4.changed(updateState);
                Object tableAction = composer4.rememberedValue();
                if (changedTable || tableAction == Composer.Companion.getEmpty()) {
                    tableAction = new SelectViewAction(updateState, (byte) 15);
                    composer4.updateRememberedValue(tableAction);
                }
                Function0 onTable = (Function0) tableAction;
                Sizes.viewToggleButton(R.drawable.table, R.string.tabular_view, DoseState.TABLE, selected2, onTable, composer4, 384);
                DoseState selected3 = state.getState();
                boolean changedCalendar = composer4.changed(updateState);
                Object calendarAction = composer4.rememberedValue();
                if (changedCalendar || calendarAction == Composer.Companion.getEmpty()) {
                    calendarAction = new SelectViewAction(updateState, (byte) 12);
                    composer4.updateRememberedValue(calendarAction);
                }
                Function0 onCalendar = (Function0) calendarAction;
                Sizes.viewToggleButton(R.drawable.calendar3, R.string.calendar, DoseState.CALENDAR, selected3, onCalendar, composer4, 384);
                DoseState selected4 = state.getState();
                boolean changedLevels = composer4.changed(updateState);
                Object levelsAction = composer4.rememberedValue();
                if (changedLevels || levelsAction == Composer.Companion.getEmpty()) {
                    levelsAction = new SelectViewAction(updateState, (byte) 13);
                    composer4.updateRememberedValue(levelsAction);
                }
                Function0 onLevels = (Function0) levelsAction;
                DoseState levels = DoseState.LEVELS;
                Sizes.viewToggleButton(R.drawable.graph_up, R.string.levels, levels, selected4, onLevels, composer4, 384);
                // Closes the button row; the outer row stays open for the animated content.
                composer4.endNode();
                // True for CHARTS and LEVELS, so the extra content shows only for those and hides
                // for TABLE and CALENDAR.
                boolean isLevels = state.getState() == charts || state.getState() == levels;
                Function2 input = ComposableLambdaKt.rememberComposableLambda(-700757908, true, new StatisticsContentLambda(state, posUnLocked, messageUpdate, recordState, (byte) 5), composer4, 54);
                ComposeUtils.animatedVisibility(ScopeInstance.INSTANCE, isLevels, null, null, null, null, input, composer4, 1572870, 30);
                composer4.endNode();
            } else {
                composer4.skipToGroupEnd();
            }
            return unit;

            default:
            // Any kind not listed above lands here. third and fourth pass through untyped.
            ColorSet2 colorSet = (ColorSet2) this.first;
            ModelState modelState = (ModelState) this.second;
            ModifierState cellModifierState = (ModifierState) this.fifth;
            Composer composer5 = (Composer) obj;
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ComposeFactories.cell(colorSet, modelState, this.third, this.fourth, cellModifierState, composer5, flags);
            return unit;
        }
    }
}
