/*
 * Packs a kind code and three captured objects into one two-argument Kotlin function, so a single
 * class can stand in for many Compose content lambdas, recomposition entries and plain callbacks.
 * The constructor sets kind. invoke switches on it, casts first, second and third to the types
 * that branch expects, and reads value and extra as the call's two arguments. In most branches
 * value is the Composer and extra the boxed changed flags: some forward the stored objects to
 * another composable, while others emit a layout node with remembered helpers and then run child
 * content. The remaining branches launch a slider animation, append chart line series or dispatch
 * scroll deltas, and each branch returns Unit.INSTANCE.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.internal.PropertyReference0Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Implementing Function2 lets an instance go wherever a two-argument lambda is accepted. Because
 * the signature takes raw Objects, no type check happens until a branch casts its inputs.
 */
public final class ComposableContent implements Function2 {
    /**
     * Fixed at construction. Any value without its own case lands in the default branch, which
     * expects a sheet host, content and slot.
     */
    public final byte kind;
    /**
     * first, second and third have no fixed type, since each branch decides what they hold. A
     * constructor call that puts objects in the wrong slots for its kind fails with
     * ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Always builds kind 5, with modifier in first and content in second, which is the placement
     * case 5 reads back when calling slotLayout.
     */
    public ComposableContent(Function2 content, Modifier modifier, Function2 body, int ignored) {
        this.kind = 5;
        this.second = content;
        this.first = modifier;
        this.third = body;
    }

    /**
     * Stores the three objects in parameter order; the int parameter is not kept.
     */
    public ComposableContent(byte kind, int ignored, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * The Function2 parameter comes third but is stored in second. This matches branches such as
     * 2, 8 and 25, which read content from second and the other captured object from third.
     */
    public ComposableContent(Object first, Object third, Function2 content, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = content;
    }

    /**
     * Same placement as the constructor above; only the added int parameter differs, and it is not
     * kept.
     */
    public ComposableContent(Object first, Object third, Function2 content, int ignored, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = content;
    }

    public ComposableContent(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Always builds kind 25, with state in first, content in second and shape in third, which are
     * the slots case 25 reads.
     */
    public ComposableContent(ProgressFlow state, AnimationConfig config, ShapeSpec shape, Function2 content) {
        this.kind = 25;
        this.first = state;
        this.third = shape;
        this.second = content;
    }

    // kind selects which composable body or callback this instance runs
    @Override
    public final Object invoke(Object value, Object extra) {
        // Looked up once before the switch because every node-emitting branch hands it to
        // createNode when the composer is inserting a new node.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        // Running position used only by the chart branches 7 and 10; the other branches leave it
        // at 0.
        int index = 0;
        switch (kind) {
        case 0: {
            DurationSource insets = (DurationSource) first;
            Function3 leading = (Function3) second;
            Function3 trailing = (Function3) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            Integer slotFlags = 6;
            // Compose skip test: when the low two bits of changed equal 2 and the composer reports
            // skipping, nothing is emitted and skipToGroupEnd keeps the slot table in step. For
            // example, changed 6 gives 6 & 3 = 2 and may skip, while 7 gives 3 and always
            // recomposes.
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                Modifier padded = ClipboardExporter.attach(DbCloser.padding(SizeModifiers.fillMaxWidth(LayoutKit.insetsPadding(SizeModifiers.FILL_MAX_WIDTH, insets), 0.0F, 2), 0.0F, 4.0F, 1), new SemanticsBlock((byte) 9));
                // On first composition this reads Composer.Empty, so the block is created once and
                // stored. Later recompositions get the same instance back, which keeps the
                // modifier chain equal between passes.
                Object block = composer.rememberedValue();
                if (block == Composer.Companion.getEmpty()) {
                    block = new RememberedLambda((byte) 24);
                    composer.updateRememberedValue(block);
                }
                Modifier modifier = ClipboardExporter.attach(padded, (Function1) block);
                Color2 alignment = IconSlot.CENTER_HORIZONTALLY;
                MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(new PathOperation(4.0F, new AlignmentLambda((byte) 14)), alignment, composer, 48);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                // Node emission must follow this order: open the reusable node, then create it
                // when inserting or adopt the existing one otherwise. Next apply measure policy,
                // composition locals, key hash and modifier before any child runs, and finally
                // close with endNode after the children to balance startReusableNode.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                // leading is optional, and when given it is followed by a spacer 8.0F high. The
                // empty replace group in the else branch gives the absent case its own group, so
                // toggling leading between null and non-null swaps groups instead of misreading
                // slots.
                if (leading != null) {
                    composer.startReplaceGroup(-381511032);
                    leading.invoke(ColumnScopeObject.INSTANCE, composer, slotFlags);
                    ChangedBits.spacer(composer, SizeModifiers.height(DensityHolder.INSTANCE, 8.0F));
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-381406283);
                    composer.endReplaceGroup();
                }
                // trailing has no null check, so it must be supplied for this kind.
                trailing.invoke(ColumnScopeObject.INSTANCE, composer, slotFlags);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 1: {
            Throwable_Delegate dial = (Throwable_Delegate) first;
            Function1 onChange = (Function1) second;
            Function0 onDone = (Function0) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            // Recomposition entry that calls clockDial again with the three captured objects. The
            // flags come from updateChangedFlags applied to a constant, not from extra. Cases 3,
            // 5, 8, 9, 11, 12, 18, 22, 24 and 26 follow the same pattern with their own targets
            // and constants.
            TimePickerKt.clockDial(dial, onChange, onDone, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        case 2: {
            Modifier modifier = (Modifier) first;
            ProgressFlow state = (ProgressFlow) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                Object block = composer.rememberedValue();
                if (block == Composer.Companion.getEmpty()) {
                    // Built once from the state captured at first composition. There is no
                    // changed() key, so later compositions keep this same block.
                    block = new StateLambda(state, (byte) 0);
                    composer.updateRememberedValue(block);
                }
                // The graphics layer is added on top of the caller's modifier before the chain is
                // materialized for the node.
                Modifier layered = GraphicsModifiers.graphicsLayer(modifier, (Function1) block);
                BoxPolicy policy = ProviderKey.boxPolicy(IconSlot.TOP_START, true);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, layered);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                ContentInvoker.invokeAndEndNode(0, content, composer, true);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 3: {
            IndicatorStyle style = (IndicatorStyle) first;
            Modifier modifier = (Modifier) second;
            Function1 onClick = (Function1) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            TimePickerKt.indicatorRow(style, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(7));
            return Unit.INSTANCE;
        }
        case 4: {
            Function1 onSelect = (Function1) first;
            ProgressFlow state = (ProgressFlow) second;
            ScreenController controller = (ScreenController) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                ColorSchemeHolder.ensureInitialized(0, composer);
                WeakHashMap instances = InsetsCache.INSTANCES;
                // Padding combines navigation-bar and display-cutout insets read from the current
                // composition, so the column is padded against both.
                InsetsValue navigationBars = TextMeasure.current(composer).navigationBars;
                InsetsValue displayCutout = TextMeasure.current(composer).displayCutout;
                Modifier modifier = LayoutKit.insetsPadding(DensityHolder.INSTANCE, new InsetsUnion(navigationBars, displayCutout));
                MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(DbCloser.TOP, IconSlot.START, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                // Remembered without keys, so the default style is stored once and reused on every
                // later pass.
                Object styleValue = composer.rememberedValue();
                if (styleValue == Composer.Companion.getEmpty()) {
                    styleValue = IndicatorStyles.DEFAULT;
                    composer.updateRememberedValue(styleValue);
                }
                IndicatorStyle style = (IndicatorStyle) styleValue;
                WeightModifier weight = new WeightModifier(1.0F, true);
                // Only onSelect is compared, so the click handler is rebuilt when onSelect
                // changes. State and controller stay as they were captured when the handler was
                // last built.
                boolean selectChanged = composer.changed(onSelect);
                Object onClick = composer.rememberedValue();
                if (selectChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new ClickLambda(onSelect, state, controller, (byte) 4);
                    composer.updateRememberedValue(onClick);
                }
                TimePickerKt.indicatorRow(style, weight, (Function1) onClick, composer, 6);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 5: {
            Function2 sheetContent = (Function2) second;
            Modifier modifier = (Modifier) first;
            Function2 body = (Function2) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            LayoutKit.slotLayout(sheetContent, modifier, body, composer, RecomposeScopeImplKt.updateChangedFlags(391));
            return Unit.INSTANCE;
        }
        case 6: {
            CoroutineScope scope = (CoroutineScope) first;
            SliderTrack track = (SliderTrack) second;
            SliderController controller = (SliderController) third;
            float floatValue = (Float) value;
            DragVelocity velocity = (DragVelocity) extra;
            // Not composable: value is the target float and extra the drag velocity. The work goes
            // to a SliderAnimationTask, launched in the captured scope together with track and
            // controller.
            Coroutines.launch(scope, null, new SliderAnimationTask(track, floatValue, velocity, controller, null), 3);
            return Unit.INSTANCE;
        }
        case 7: {
            ArrayList labels = (ArrayList) first;
            List colors = (List) second;
            LineStyle style = (LineStyle) third;
            ChartBuilder builder = (ChartBuilder) value;
            ChartContext context = (ChartContext) extra;
            // Calling getClass() on builder and context acts as a null check, throwing
            // NullPointerException before any series is added.
            builder.getClass();
            context.getClass();
            int size = labels.size();
            int position = 0;
            // labels is walked by position with its size read once up front, so the loop relies on
            // the list keeping that size while series are added.
            while (position < size) {
                Object item = labels.get(position);
                position++;
                int next = index + 1;
                // index only grows from 0, so it can turn negative only after int overflow, which
                // is reported through throwIndexOverflow before any cast.
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                String label = (String) item;
                // Colors cycle through the palette by index modulo its size: with 5 labels and 3
                // colors, the series use colors 0, 1, 2, 0, 1. An empty colors list makes the
                // modulo throw ArithmeticException.
                LineSeries series = new LineSeries(new StrokeStyle(new SolidBrush(((ColorLongs) colors.get(index % colors.size())).value), LineCaps.DEFAULT, null, 0.0F, 60),
                        style, label);
                // Series are appended to the builder's entries in label order, after whatever
                // entries it already holds.
                builder.entries.add(series);
                index = next;
            }
            return Unit.INSTANCE;
        }
        case 8: {
            FocusableView view = (FocusableView) first;
            AnchorState anchor = (AnchorState) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            UiLocals.provideContent(view, anchor, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        case 9: {
            Modifier modifier = (Modifier) first;
            ContainerStyle style = (ContainerStyle) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            ComposeLambdas.styledContainer(modifier, style, content, composer, RecomposeScopeImplKt.updateChangedFlags(385));
            return Unit.INSTANCE;
        }
        case 10: {
            StatisticsResult result = (StatisticsResult) first;
            List colors = (List) second;
            LineStyle style = (LineStyle) third;
            ChartBuilder builder = (ChartBuilder) value;
            ChartContext context = (ChartContext) extra;
            builder.getClass();
            context.getClass();
            // Builds series per item the same way as case 7, but each item's name supplies the
            // label.
            for (Object item : result.items) {
                int next = index + 1;
                if (index < 0) {
                    CollectionChecks.throwIndexOverflow();
                    throw null;
                }
                MedicineStats stats = (MedicineStats) item;
                // Colors are indexed directly without wrapping, so colors needs at least as many
                // entries as result.items. With 4 items and 3 colors, the fourth lookup throws
                // IndexOutOfBoundsException.
                LineSeries series = new LineSeries(new StrokeStyle(new SolidBrush(((ColorLongs) colors.get(index)).value), LineCaps.DEFAULT, null, 0.0F, 60), style, stats.name);
                builder.entries.add(series);
                index = next;
            }
            return Unit.INSTANCE;
        }
        case 11: {
            StateHolder3 state = (StateHolder3) first;
            Modifier modifier = (Modifier) second;
            Function0 onClick = (Function0) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            MedicineListKt.medicineCard(state, modifier, onClick, composer, RecomposeScopeImplKt.updateChangedFlags(57));
            return Unit.INSTANCE;
        }
        case 12: {
            List data = (List) first;
            String title = (String) second;
            Function1 onSelect = (Function1) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            MedicineListKt.metricChart(data, title, onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        case 13: {
            CoroutineScope scope = (CoroutineScope) first;
            DismissTarget target = (DismissTarget) second;
            ProgressFlow state = (ProgressFlow) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // The non-short-circuit | makes both changedInstance calls run on every pass,
                // which Compose needs so each call keeps its own slot. The handler is rebuilt when
                // scope or target is a different instance; state is captured but not compared.
                boolean inputsChanged = composer.changedInstance(scope) | composer.changedInstance(target);
                Object onClick = composer.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new DismissLambda(scope, state, target, (byte) 0);
                    composer.updateRememberedValue(onClick);
                }
                Buttons.textButton((Function0) onClick, null, false, null, null, null, TimePickerKt.CONFIRM_CONTENT, composer, 805306368, 510);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 14: {
            Modifier modifier = (Modifier) first;
            ScrollPosition scroll = (ScrollPosition) third;
            Function3 content = (Function3) second;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // Modifier order matters: the caller's modifier is padded, then sized to full
                // width, and only then made vertically scrollable with the captured scroll
                // position.
                Modifier scrolled = ScrollAnimations.verticalScroll(ScrollAnimations.fillWidth(DbCloser.padding(modifier, 0.0F, 8.0F, 1)), scroll, true);
                MeasurePolicy policy = ColumnLayout.columnMeasurePolicy(DbCloser.TOP, IconSlot.START, composer, 0);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, scrolled);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                content.invoke(ColumnScopeObject.INSTANCE, composer, 6);
                composer.endNode();
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 15: {
            AnimatedState offsetState = (AnimatedState) first;
            IndicatorColors colors = (IndicatorColors) second;
            CornerShape shape = (CornerShape) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // layoutId tags the box as "indicator" so an enclosing custom layout can find and
                // place it by that id.
                Modifier tagged = LayoutIds.layoutId(DensityHolder.INSTANCE, "indicator");
                boolean stateChanged = composer.changed(offsetState);
                Object offset = composer.rememberedValue();
                // The offset block is rebuilt whenever offsetState changes. The background with
                // the container color and shape is added after the offset in the chain.
                if (stateChanged || offset == Composer.Companion.getEmpty()) {
                    offset = new IndicatorLambda(offsetState, (byte) 2);
                    composer.updateRememberedValue(offset);
                }
                ProviderKey.box(GraphicsModifiers.background(GraphicsModifiers.offsetBlock(tagged, (Function1) offset), colors.containerColor, shape), composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 16: {
            String label = (String) first;
            NavigationItemSpec spec = (NavigationItemSpec) second;
            Function1 onClick = (Function1) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                NavigationScaffold.navigationItem(null, label, spec, onClick, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 17: {
            NavigationBarState barState = (NavigationBarState) first;
            String layoutType = (String) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            // Starts from the default padding. Only a bar that is shown or still animating, with a
            // recognised layoutType, replaces it.
            PaddingInsets padding = NavigationScaffold.DEFAULT_PADDING;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // No insets are taken only when the bar is Hidden and its transition is not
                // running. For example, visibility Hidden while the hide transition still runs
                // goes to the else branch, so the bar still gets inset padding.
                if ((BarVisibility) barState.visibility.getValue() == BarVisibility.Hidden && !((Boolean) barState.transition.isRunning.getValue()).booleanValue()) {
                    composer.startReplaceGroup(-1636784822);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1636658001);
                    // Each layoutType gets its own replace group, so switching types never reuses
                    // another branch's slots. NavigationRail and NavigationDrawer build identical
                    // padding, and any other string leaves the default in place.
                    if (layoutType.equals("NavigationBar")) {
                        composer.startReplaceGroup(-1715358946);
                        InsetsUnion safeInsets = ResourceHelpers.safeDrawingInsets(composer);
                        DurationSource limited = new DurationSource(safeInsets, 0xf | 0x20);
                        padding = new DurationSource(limited, 0x20);
                        composer.endReplaceGroup();
                    } else if (layoutType.equals("NavigationRail")) {
                        composer.startReplaceGroup(-1715350915);
                        InsetsUnion safeInsets = ResourceHelpers.safeDrawingInsets(composer);
                        DurationSource limited = new DurationSource(safeInsets, 57);
                        padding = new DurationSource(limited, 0x9);
                        composer.endReplaceGroup();
                    } else if (layoutType.equals("NavigationDrawer")) {
                        composer.startReplaceGroup(-1715343185);
                        InsetsUnion safeInsets = ResourceHelpers.safeDrawingInsets(composer);
                        DurationSource limited = new DurationSource(safeInsets, 57);
                        padding = new DurationSource(limited, 0x9);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1715340960);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                // Whatever padding was chosen becomes the modifier of the top-start box that hosts
                // content.
                Modifier modifier = LayoutKit.insetsModifier(padding);
                BoxPolicy policy = ProviderKey.boxPolicy(IconSlot.TOP_START, false);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                ContentInvoker.invokeAndEndNode(0, content, composer, true);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 18: {
            SelectionModel selection = (SelectionModel) first;
            FilterState filterState = (FilterState) second;
            Function1 onChange = (Function1) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            FilterSheetKt.filterSheet(selection, filterState, onChange, composer, RecomposeScopeImplKt.updateChangedFlags(65));
            return Unit.INSTANCE;
        }
        case 19: {
            Function1 onConfirm = (Function1) first;
            ProgressFlow state = (ProgressFlow) second;
            Function0 onDismiss = (Function0) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                boolean inputsChanged = composer.changed(onConfirm) | composer.changed(state) | composer.changed(onDismiss);
                Object onClick = composer.rememberedValue();
                if (inputsChanged || onClick == Composer.Companion.getEmpty()) {
                    onClick = new ActionLambda(onConfirm, onDismiss, state, (byte) 16);
                    composer.updateRememberedValue(onClick);
                }
                Buttons.textButton((Function0) onClick, null, false, null, null, null, LayoutKit.CLOSE_CONTENT, composer, 805306368, 510);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 20: {
            Set set = (SelectedFilters) first;
            FilterSelection selection = (FilterSelection) second;
            Function1 onToggle = (Function1) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // One tooltip-wrapped chip per catalog entry. Each triple holds the filter type,
                // an icon resource id and a string resource id for the label.
                for (ValueTriple entry : (List<ValueTriple>) FilterCatalog.ENTRIES) {
                    FilterType type = (FilterType) entry.first;
                    int iconRes = ((Number) entry.second).intValue();
                    String label = ResourceHelpers.stringResource(((Number) entry.third).intValue(), composer);
                    // Whether type is in the captured set decides both color targets below.
                    boolean contains = set.contains(type);
                    long containerColor;
                    // Selected chips animate toward the theme's selected container color, and
                    // others toward transparent. Each path has its own replace group, even though
                    // only the selected path reads the theme.
                    if (contains) {
                        composer.startReplaceGroup(1224468917);
                        containerColor = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.selectedContainer;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1224469870);
                        composer.endReplaceGroup();
                        containerColor = ColorLongs.TRANSPARENT;
                    }
                    AnimatedState containerState = ColorAnimations.animateColor(containerColor, ScrollAnimations.tween(250, 0, null, 6), "filter_container", composer, 432, 8);
                    long contentColor;
                    // Both branches read the theme here, but under different group keys, so a
                    // change in selection is seen as a different group.
                    if (contains) {
                        composer.startReplaceGroup(-695885151);
                        contentColor = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.selectedContent;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-695786075);
                        contentColor = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.unselectedContent;
                        composer.endReplaceGroup();
                    }
                    AnimatedState contentState = ColorAnimations.animateColor(contentColor, ScrollAnimations.tween(250, 0, null, 6), "filter_content", composer, 432, 8);
                    ShapeSpec defaultSpec = TooltipKit.DEFAULT_SPEC;
                    // Tooltip spacing is 4.0F converted to whole pixels with the current density.
                    // The positioner is rebuilt whenever that pixel value or the container size
                    // changes.
                    int spacing = UiLocals.roundToPx((Density) composer.consume(UiLocals.LOCAL_DENSITY), 4.0F);
                    long windowSize = UiLocals.containerSize(composer);
                    boolean positionChanged = composer.changed(spacing) | composer.changed(1) | composer.changed(windowSize);
                    Object positioner = composer.rememberedValue();
                    if (positionChanged || positioner == Composer.Companion.getEmpty()) {
                        positioner = new TooltipPositioner(spacing, windowSize);
                        composer.updateRememberedValue(positioner);
                    }
                    TooltipPositioner tooltipPositioner = (TooltipPositioner) positioner;
                    // The tooltip text lambda is remembered through rememberComposableLambda under
                    // a fixed key and captures this entry's label.
                    Function2 tooltip = ComposableLambdaKt.rememberComposableLambda(19043224, true, new TooltipTextLambda(label, (byte) 0), composer, 54);
                    CaretSpec caret = TooltipConfig.CARET;
                    boolean caretChanged = composer.changed(false) | composer.changed(caret);
                    Object tooltipState = composer.rememberedValue();
                    // Tooltip state is rebuilt only when the caret value changes, so it survives
                    // ordinary recompositions of the chip.
                    if (caretChanged || tooltipState == Composer.Companion.getEmpty()) {
                        tooltipState = new TooltipStateHolder(caret);
                        composer.updateRememberedValue(tooltipState);
                    }
                    // The chip is the tooltip's anchor content. It receives the selection, both
                    // animated colors, the type, its selected flag, the toggle callback, the icon
                    // and the label.
                    TooltipKit.tooltipBox(tooltipPositioner, tooltip, (TooltipStateHolder) tooltipState, null, false,
                            ComposableLambdaKt.rememberComposableLambda(579862144, true, new FilterChipLambda(selection, containerState, type, contains, onToggle, contentState, iconRes, label), composer, 54), composer,
                            100663344);
                }
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 21: {
            String className = (String) first;
            String methodName = (String) second;
            Object[] args = (Object[]) third;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            int previewField = PreviewActivity.i;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // Arrays.copyOf passes a fresh array of the same length, so the callee cannot
                // alter the stored args.
                Coroutines.invokeComposable(className, methodName, composer, Arrays.copyOf(args, args.length));
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 22: {
            ManualDoseForm form = (ManualDoseForm) first;
            Function2 onResult = (Function2) second;
            Modifier modifier = (Modifier) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            DoseFormKt.doseForm(form, onResult, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        case 23: {
            ScrollAccumulator accumulator = (ScrollAccumulator) first;
            ScrollingLogic logic = (ScrollingLogic) second;
            SliderEvent event = (SliderEvent) third;
            float floatValue = (Float) value;
            ((Float) extra).floatValue();
            // value is the total scroll reached so far, and subtracting accumulator.consumed
            // leaves only the part not yet dispatched. For example, value 30 with 10 already
            // consumed dispatches 20.
            long offset = logic.toOffset(logic.reverseIfNeeded(floatValue - accumulator.consumed));
            ScrollingLogic eventLogic = event.logic;
            // The amount dispatchScroll reports through the event's nested source is converted
            // back to a float and passed through reverseIfNeeded, as the outgoing delta was.
            float consumed = logic.reverseIfNeeded(logic.toFloat(eventLogic.dispatchScroll(eventLogic.nestedSource, offset, 1)));
            // Adding the consumed part keeps the next call from resending it. If 15 of the 20 were
            // consumed, consumed becomes 25, and a next value of 30 sends 5.
            accumulator.consumed += consumed;
            return Unit.INSTANCE;
        }
        case 24: {
            SegmentOptions options = (SegmentOptions) first;
            Function1 onSelect = (Function1) second;
            Modifier modifier = (Modifier) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            DbCloser.segmentedRow(options, onSelect, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(9));
            return Unit.INSTANCE;
        }
        case 25: {
            ProgressFlow state = (ProgressFlow) first;
            ShapeSpec shape = (ShapeSpec) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                Modifier tagged = LayoutIds.layoutId(DensityHolder.INSTANCE, "Container");
                // A property reference to state.value is passed rather than the current value. The
                // layout element can therefore read the value through the reference instead of
                // holding a copy taken at composition.
                PropertyReference0Impl valueRef = new PropertyReference0Impl(state, ProgressFlow.class, "value", "getValue()Ljava/lang/Object;", 0);
                Modifier modifier = DrawableLoader.applyElement(tagged, new SpringLayoutElement(valueRef, shape, (byte) 1));
                BoxPolicy policy = ProviderKey.boxPolicy(IconSlot.TOP_START, true);
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier materialized = FlowBuilderKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, policy);
                ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localMap);
                Integer boxedKeyHash = keyHash;
                ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, boxedKeyHash);
                ComposeSetter.applyKeyHash(composer);
                ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
                ContentInvoker.invokeAndEndNode(0, content, composer, true);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        case 26: {
            ListenerRegistry registry = (ListenerRegistry) first;
            Object[] values = (Object[]) second;
            Function1 content = (Function1) third;
            Composer composer = (Composer) value;
            ((Integer) extra).intValue();
            registry.provide(values, content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
        }
        default: {
            SheetHost host = (SheetHost) first;
            HostSlot slot = (HostSlot) third;
            Function2 content = (Function2) second;
            Composer composer = (Composer) value;
            int changed = (Integer) extra;
            if (((changed & 3) != 2 || !composer.getSkipping())) {
                // Both effects below are launched with the host's focus target.
                FocusableView target = host.focusTarget;
                boolean hostChanged = composer.changedInstance(host);
                // Two remembered effects are built from the same host, differing only in their
                // final constructor argument. Each is rebuilt when host is a different instance.
                Object showEffect = composer.rememberedValue();
                if (hostChanged || showEffect == Composer.Companion.getEmpty()) {
                    showEffect = new SheetEffect(host, null, (byte) 0);
                    composer.updateRememberedValue(showEffect);
                }
                DbCloser.launchedEffect((Function2) showEffect, composer, target);
                // changedInstance is called again because each call compares against its own
                // stored slot.
                boolean hostChangedAgain = composer.changedInstance(host);
                Object hideEffect = composer.rememberedValue();
                if (hostChangedAgain || hideEffect == Composer.Companion.getEmpty()) {
                    hideEffect = new SheetEffect(host, null, (byte) 1);
                    composer.updateRememberedValue(hideEffect);
                }
                DbCloser.launchedEffect((Function2) hideEffect, composer, target);
                // The slot renders content against the same focus target after both effects are
                // registered.
                slot.render(target, content, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return Unit.INSTANCE;
        }
        }
    }
}
