/*
 * One composable function object whose byte kind picks one of seven bodies in invoke, each casting
 * up to five captured slots and emitting UI through the composer passed as the first argument.
 * Most constructors just store their arguments positionally. The two typed constructors fix kind 5
 * and kind 3 and store arguments in a non-positional order that invoke's cases must mirror. Kinds
 * 1, 2, 3 and 6 use the int flags argument to decide whether to run or skip to the group end;
 * kinds 0, 4, 5 and the default forward to another composable with a fixed flags value. Remembered
 * callbacks are created once and cached in the composer's slot table.
 */
package unnamed;

import com.torterix.medtimer.R;

public final class ComposeContent implements ComposableFunction {
    /**
     * Selects the body in invoke: 0 to 6 have their own cases, and any other value runs the
     * default cell body.
     */
    public final byte kind;
    /**
     * The slot types depend on kind, and invoke casts each one, so a slot holding the wrong type
     * fails with ClassCastException at composition time.
     */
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
     * The int argument is ignored, so this overload stores exactly what the six-argument one does.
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
     * Kind 5: the modifier goes into first and the two chart data objects into second and third,
     * matching the casts in that case; the trailing int is not stored.
     */
    public ComposeContent(ChartData chartData, ChartData chartData2, UiModifier modifier, ChartLayout chartLayout, ContentSlot contentSlot, int i) {
        this.kind = (byte) 5;
        this.second = chartData;
        this.third = chartData2;
        this.first = modifier;
        this.fourth = chartLayout;
        this.fifth = contentSlot;
    }

    /**
     * Kind 3: the action content goes into third, the collector into fourth and the content slot
     * into fifth, which is where the layout case reads them.
     */
    public ComposeContent(UiModifier modifier, ProgressFlow progressFlow, ContentSlot contentSlot, ActionContent actionContent, Collector2 collector2) {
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
            UiModifier modifier = (UiModifier) this.first;
            BorderShape borderShape = (BorderShape) this.second;
            ColorQuad colorQuad = (ColorQuad) this.third;
            CardStyle cardStyle = (CardStyle) this.fourth;
            ContentSlot contentSlot = (ContentSlot) this.fifth;
            ComposerHandle composer0 = (ComposerHandle) obj;
            // Runs with no skip check; the second invoke argument is ignored.
            UiFeature.card(modifier, borderShape, colorQuad, cardStyle, contentSlot, composer0, ChangedFlags.update(24583));
            return unit;

            case 1:
            DialogState dialogState = (DialogState) this.first;
            ContentLambda3 contentLambda3 = (ContentLambda3) this.second;
            Collector2 collector2 = (Collector2) this.third;
            ProgressFlow progressFlow = (ProgressFlow) this.fourth;
            ContentLambda3 contentLambda32 = (ContentLambda3) this.fifth;
            ComposerHandle composer = (ComposerHandle) obj;
            int intValue = (Integer) obj2;
            // The first argument is bit 0 of the flags, and the second is whether the low two bits
            // differ from 2; for example, flags 2 passes 0 and false, and flags 3 passes 1 and
            // true.
            if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                // The dialog counts as having a message when the holder's current value is not
                // null.
                boolean z = (String) ((MonthStateHolder) dialogState.message).getValue() != null;
                boolean changed = composer.changed(progressFlow);
                Object remembered = composer.rememberedValue();
                // The StateAction is rebuilt only when progressFlow changed or nothing is stored
                // yet, so one callback instance survives recompositions that have the same flow.
                if (changed || remembered == EmptyMarker2.EMPTY) {
                    remembered = new StateAction(progressFlow, (byte) 14);
                    composer.updateRememberedValue(remembered);
                }
                FlowBuilderKt.dialogContent(dialogState, contentLambda3, collector2, z, (Collector2) remembered, contentLambda32, composer, 0);
            } else {
                composer.skipToGroupEnd();
            }
            return unit;

            case 2:
            String str = (String) this.first;
            HeaderState headerState = (HeaderState) this.second;
            HeaderContent headerContent = (HeaderContent) this.third;
            ContentLambda3 contentLambda33 = (ContentLambda3) this.fourth;
            ContentSlot contentSlot2 = (ContentSlot) this.fifth;
            ComposerHandle composer2 = (ComposerHandle) obj;
            int intValue3 = (Integer) obj2;
            if (composer2.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                // The title string reaches both the top lambda and layout itself, and headerState
                // is shared by layout and the body lambda; both lambdas use fixed keys so they
                // keep their identity across recompositions.
                ScaffoldHelpers.layout(UiFeature.composableLambda(-1242867499, new ComposableContent(str, headerContent, contentLambda33, (byte) 16), composer2), str, headerState,
                        UiFeature.composableLambda(-824130446, new ComposableContent(headerState, str, contentSlot2, (byte) 17), composer2), composer2, 3078);
            } else {
                composer2.skipToGroupEnd();
            }
            return unit;

            case 3:
            UiModifier modifier3 = (UiModifier) this.first;
            ProgressFlow progressFlow2 = (ProgressFlow) this.second;
            ContentSlot contentSlot3 = (ContentSlot) this.fifth;
            ActionContent actionContent = (ActionContent) this.third;
            Collector2 collector23 = (Collector2) this.fourth;
            ComposerHandle composer3 = (ComposerHandle) obj;
            int intValue5 = (Integer) obj2;
            if (composer3.shouldExecute(intValue5 & 1, (intValue5 & 3) != 2)) {
                // This one is created only while the slot is empty, so it keeps the progressFlow2
                // from the first composition even if a later call passes another.
                Object remembered3 = composer3.rememberedValue();
                if (remembered3 == EmptyMarker2.EMPTY) {
                    remembered3 = new RecordState(progressFlow2, (byte) 9);
                    composer3.updateRememberedValue(remembered3);
                }
                // The remembered lambda is attached as a layout callback before the modifier is
                // materialized for the box node.
                UiModifier layoutModifier = ComposeUtils.withLayoutCallback(modifier3, (ContentLambda3) remembered3);
                ProviderKey boxPolicy = ColorScheme2.measurePolicy(IconSlot.TOP_START, true);
                int hashCode = Long.hashCode(composer3.compoundKeyHash);
                LocalValues locals = composer3.currentLocals();
                UiModifier materialized = FlowBuilderKt.materialize(composer3, layoutModifier);
                // Node emission sequence: start a reusable node, create it when inserting or else
                // reuse the current one, then set the policy, locals, key hash and modifier before
                // any children; the endGroup(true) below closes this node.
                composer3.startReusableNode();
                if (composer3.inserting) {
                    composer3.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer3.useNode();
                }
                NodeUpdater.set(NodeSetters.SET_POLICY, composer3, boxPolicy);
                NodeUpdater.set(NodeSetters.SET_LOCALS, composer3, locals);
                Integer integer = hashCode;
                NodeUpdater.set(NodeSetters.SET_KEY, composer3, integer);
                NodeUpdater.initKey(composer3);
                NodeUpdater.set(NodeSetters.SET_MODIFIER, composer3, materialized);
                // Children are emitted in order inside the box: first the content slot, then the
                // action content with collector23.
                contentSlot3.invoke(composer3, 0);
                actionContent.render(collector23, composer3, 6);
                composer3.endGroup(true);
            } else {
                composer3.skipToGroupEnd();
            }
            return unit;

            case 4:
            String str2 = (String) this.first;
            String str3 = (String) this.second;
            String str4 = (String) this.third;
            Collector2 collector24 = (Collector2) this.fourth;
            Collector2 collector25 = (Collector2) this.fifth;
            // A dialog taking three strings and two callbacks, forwarded with a fixed flags value.
            CoroutineUtils.textDialog(str2, str3, str4, collector24, collector25, (ComposerHandle) obj, ChangedFlags.update(49));
            return unit;

            case 5:
            // Slots are passed back as second, third, first, fourth, fifth, the reverse of how the
            // kind-5 constructor mapped them.
            MonthMath.chart((ChartData) this.second, (ChartData) this.third, (UiModifier) this.first, (ChartLayout) this.fourth, (ContentSlot) this.fifth, (ComposerHandle) obj, ChangedFlags.update(196993));
            return unit;

            case 6:
            NotificationActions state = (NotificationActions) this.first;
            ContentLambda3 updateState = (ContentLambda3) this.second;
            ProgressCallback posUnLocked = (ProgressCallback) this.third;
            ContentLambda3 messageUpdate = (ContentLambda3) this.fourth;
            ProgressFlow recordState = (ProgressFlow) this.fifth;
            ComposerHandle composer4 = (ComposerHandle) obj;
            int i2 = (Integer) obj2;
            if (composer4.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                ModifierRoot modifierRoot = ModifierRoot.INSTANCE;
                // Outer row: full width, padded by 16 and 4, with its children centered
                // vertically.
                UiModifier rowModifier = Sizes.padding(SizeModifiers.fillMaxWidth(modifierRoot, 1.0F), 16.0F, 4.0F);
                VerticalAlignment rowAlignment = IconSlot.CENTER_VERTICALLY;
                RowPolicy rowPolicy = RowLayouts.measurePolicy(Sizes.rowArrangement, rowAlignment, composer4, 54);
                int rowHash = Long.hashCode(composer4.compoundKeyHash);
                LocalValues rowLocals = composer4.currentLocals();
                UiModifier rowMaterialized = FlowBuilderKt.materialize(composer4, rowModifier);
                composer4.startReusableNode();
                if (composer4.inserting) {
                    composer4.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer4.useNode();
                }
                NodeSetter setPolicy = NodeSetters.SET_POLICY;
                NodeUpdater.set(setPolicy, composer4, rowPolicy);
                NodeSetter setLocals = NodeSetters.SET_LOCALS;
                NodeUpdater.set(setLocals, composer4, rowLocals);
                Integer rowHashValue = rowHash;
                NodeSetter setKey = NodeSetters.SET_KEY;
                NodeUpdater.set(setKey, composer4, rowHashValue);
                NodeUpdater.initKey(composer4);
                NodeSetter setModifier = NodeSetters.SET_MODIFIER;
                NodeUpdater.set(setModifier, composer4, rowMaterialized);
                // Inner row for the four toggle buttons, 4 apart and top-aligned, nested inside
                // the outer row, which stays open.
                RowPolicy buttonsPolicy = RowLayouts.measurePolicy(new SpacedArrangement(4.0F, new AlignmentLambda((byte) 14)), IconSlot.TOP, composer4, 6);
                int buttonsHash = Long.hashCode(composer4.compoundKeyHash);
                LocalValues buttonsLocals = composer4.currentLocals();
                UiModifier buttonsMaterialized = FlowBuilderKt.materialize(composer4, modifierRoot);
                composer4.startReusableNode();
                if (composer4.inserting) {
                    composer4.createNode(NodeConstructors.DEFAULT);
                } else {
                    composer4.useNode();
                }
                NodeUpdater.set(setPolicy, composer4, buttonsPolicy);
                NodeUpdater.set(setLocals, composer4, buttonsLocals);
                // This is the same key-hash step done for the outer row, done here through a
                // helper.
                HashHelpers.setKeyHash(buttonsHash, composer4, setKey, composer4);
                NodeUpdater.set(setModifier, composer4, buttonsMaterialized);
                // Each toggle reads the current state on its own and remembers a SelectViewAction
                // built from updateState with its own tag (14, 15, 12, 13); any change to
                // updateState rebuilds all four actions.
                DoseState selected = state.getState();
                boolean changedCharts = composer4.changed(updateState);
                Object chartsAction = composer4.rememberedValue();
                if (changedCharts || chartsAction == EmptyMarker2.EMPTY) {
                    chartsAction = new SelectViewAction(updateState, (byte) 14);
                    composer4.updateRememberedValue(chartsAction);
                }
                Collector2 onCharts = (Collector2) chartsAction;
                DoseState charts = DoseState.CHARTS;
                Sizes.viewToggleButton(R.drawable.bar_chart, R.string.analysis, charts, selected, onCharts, composer4, 384);
                DoseState selected2 = state.getState();
                boolean changedTable = composer4.changed(updateState);
                Object tableAction = composer4.rememberedValue();
                if (changedTable || tableAction == EmptyMarker2.EMPTY) {
                    tableAction = new SelectViewAction(updateState, (byte) 15);
                    composer4.updateRememberedValue(tableAction);
                }
                Collector2 onTable = (Collector2) tableAction;
                Sizes.viewToggleButton(R.drawable.table, R.string.tabular_view, DoseState.TABLE, selected2, onTable, composer4, 384);
                DoseState selected3 = state.getState();
                boolean changedCalendar = composer4.changed(updateState);
                Object calendarAction = composer4.rememberedValue();
                if (changedCalendar || calendarAction == EmptyMarker2.EMPTY) {
                    calendarAction = new SelectViewAction(updateState, (byte) 12);
                    composer4.updateRememberedValue(calendarAction);
                }
                Collector2 onCalendar = (Collector2) calendarAction;
                Sizes.viewToggleButton(R.drawable.calendar3, R.string.calendar, DoseState.CALENDAR, selected3, onCalendar, composer4, 384);
                DoseState selected4 = state.getState();
                boolean changedLevels = composer4.changed(updateState);
                Object levelsAction = composer4.rememberedValue();
                if (changedLevels || levelsAction == EmptyMarker2.EMPTY) {
                    levelsAction = new SelectViewAction(updateState, (byte) 13);
                    composer4.updateRememberedValue(levelsAction);
                }
                Collector2 onLevels = (Collector2) levelsAction;
                DoseState levels = DoseState.LEVELS;
                Sizes.viewToggleButton(R.drawable.graph_up, R.string.levels, levels, selected4, onLevels, composer4, 384);
                // Closes the inner button row; the animated section below still belongs to the
                // outer row.
                composer4.endGroup(true);
                // The extra section is visible only for the charts and levels views; for example,
                // TABLE or CALENDAR gives false and hides it.
                boolean isLevels = state.getState() == charts || state.getState() == levels;
                ContentSlot input = UiFeature.composableLambda(-700757908, new StatisticsContentLambda(state, posUnLocked, messageUpdate, recordState, (byte) 5), composer4);
                ComposeUtils.animatedVisibility(ScopeInstance.INSTANCE, isLevels, null, null, null, null, input, composer4, 1572870, 30);
                // Closes the outer row opened at the start of this case.
                composer4.endGroup(true);
            } else {
                composer4.skipToGroupEnd();
            }
            return unit;

            default:
            // Any kind not matched above lands here; the third and fourth slots are passed on
            // uncast.
            ColorSet2 colorSet = (ColorSet2) this.first;
            ModelState modelState = (ModelState) this.second;
            ModifierState cellModifierState = (ModifierState) this.fifth;
            ComposerHandle composer5 = (ComposerHandle) obj;
            int flags = ChangedFlags.update(1);
            ComposeFactories.cell(colorSet, modelState, this.third, this.fourth, cellModifierState, composer5, flags);
            return unit;
        }
    }
}
