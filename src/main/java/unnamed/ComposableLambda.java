/*
 * Implements two four-argument composable bodies, selected by the kind byte that each constructor
 * sets. Kind 0 emits a box filling its parent and, by a dose state's ordinal, shows a charts,
 * list, table or statistics pane read from the current values of NotificationActions state flows.
 * Kind 1 renders one row item: it looks up the item for an index, remembers a placement tracker
 * keyed on the item's key and a placed callback keyed on that tracker, and hands a row-content
 * lambda to the shared item slot. Both kinds call skipGroup when the composer declines to run the
 * body.
 */
package unnamed;

public final class ComposableLambda implements QuadFunction {
    /**
     * 0 for the dose-state pane constructor, 1 for the row item constructor. The meaning of model,
     * detail and extra changes with it, and invoke casts them to match.
     */
    public final byte kind;
    public final ContentLambda3 action;
    public final Object model;
    public final ContentLambda3 secondAction;
    public final Object detail;
    public final Object extra;

    /**
     * Kind 0: action and secondAction go to the list pane as its two callbacks, detail supplies
     * the statistics pane's current index, and extra is wrapped into the remembered statistics
     * callback.
     */
    public ComposableLambda(NotificationActions events, ContentLambda3 loadingContent, ContentLambda3 errorContent, ProgressCallback eventsContent, ProgressFlow dataContent) {
        this.kind = 0;
        this.model = events;
        this.action = loadingContent;
        this.secondAction = errorContent;
        this.detail = eventsContent;
        this.extra = dataContent;
    }

    /**
     * Kind 1: action maps an index to an ItemEntry, model picks forward or reversed layout,
     * secondAction is the callback handed to the placement tracker, and body and title go into
     * each row's content.
     */
    public ComposableLambda(ContentLambda3 loadingContent, LayerKind errorContent, ContentLambda3 eventsContent, ContentSlot body, ContentSlot title) {
        this.kind = 1;
        this.action = loadingContent;
        this.model = errorContent;
        this.secondAction = eventsContent;
        this.detail = body;
        this.extra = title;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        Unit unit = Unit.INSTANCE;
        NodeFactory nodeFactory = CompositionLocal.NODE_FACTORY;
        // Sentinel returned by rememberedValue when nothing is stored yet; every remember step
        // below compares against it by identity.
        ReminderEventAutoMigrationSpec empty = ComposerDefaults.EMPTY;
        switch (this.kind) {
            case 0:
                NotificationActions actions = (NotificationActions) this.model;
                ProgressCallback progress = (ProgressCallback) this.detail;
                ProgressFlow progressFlow = (ProgressFlow) this.extra;
                AlarmSourceScope alarmSourceScope = (AlarmSourceScope) p0;
                DoseState state = (DoseState) p1;
                Composer composer = (Composer) p2;
                int changed = ((Integer) p3).intValue();
                alarmSourceScope.getClass();
                state.getClass();
                // When bits 16 and 32 of the changed mask are both clear, the state's ordinal is
                // compared through the composer, and 32 (changed) or 16 (unchanged) is merged in.
                if ((changed & 48) == 0) {
                    changed |= composer.changedInt(state.ordinal()) ? 32 : 16;
                }
                // The second argument is false only when the masked bits are exactly 144. For
                // example, changed = 16 | 128 gives 144, while 32 | 128 gives 160.
                if (composer.shouldRun(changed & 1, (changed & 145) != 144)) {
                    FloatStyleNode fill = Modifiers.fill;
                    ProviderKey policy = ColorScheme2.boxPolicy(IconSlot.topStart, false);
                    int compoundKey = Long.hashCode(composer.compoundKey);
                    PersistentMap locals = composer.currentMap();
                    Flow modifier = FlowBuilderKt.materialize(composer, fill);
                    Density.factory.getClass();
                    // Node start, create-or-reuse and the setters must stay in this order: policy,
                    // locals and key are applied before the modifier, and endGroup(true) closes
                    // the node after the pane.
                    composer.startNode();
                    if (composer.inserting) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.reuseNode();
                    }
                    ComposeSetter.set(BidiContext.setPolicy, composer, policy);
                    ComposeSetter.set(BidiContext.setLocals, composer, locals);
                    ComposeSetter.set(BidiContext.setKey, composer, Integer.valueOf(compoundKey));
                    ComposeSetter.applyChanges(composer);
                    ComposeSetter.set(BidiContext.setModifier, composer, modifier);
                    // Each ordinal opens its own group key, so the composer can tell the branches
                    // apart when the state changes between compositions.
                    switch (state.ordinal()) {
                        case 0:
                            composer.startGroup(823999862);
                            ChartsState charts = (ChartsState) ((StateFlow) actions.chartData).getValue();
                            // Null and non-null chart data use different inner group keys. The
                            // null branch emits nothing but still opens and closes a group, which
                            // keeps the nesting balanced.
                            if (charts == null) {
                                composer.startGroup(823999861);
                            } else {
                                composer.startGroup(823999862);
                                AppLocaleHelper.chartsPane(charts, null, null, composer, 0, 6);
                            }
                            composer.endGroup(false);
                            composer.endGroup(false);
                            break;
                        case 1:
                            composer.startGroup(-666153465);
                            // The list pane gets the current list data and label plus both stored
                            // callbacks unchanged.
                            ListComponents.listPane((ListData) ((StateFlow) actions.listData).getValue(), (String) ((StateFlow) actions.label).getValue(), this.action, this.secondAction, null, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 2:
                            composer.startGroup(-666144185);
                            TableView.show((TableData) ((StateFlow) actions.tableData).getValue(), null, 0, null, composer, 0);
                            composer.endGroup(false);
                            break;
                        case 3:
                            composer.startGroup(824484361);
                            StatisticsResult statistics = (StatisticsResult) ((StateFlow) actions.statistics).getValue();
                            if (statistics == null) {
                                composer.startGroup(824484360);
                                composer.endGroup(false);
                            } else {
                                composer.startGroup(824484361);
                                int currentIndex = progress.currentIndex();
                                Object remembered = composer.rememberedValue();
                                // The statistics callback is created on first composition and
                                // reused afterwards. The remember has no key, so it stays bound to
                                // this instance's progressFlow.
                                if (remembered == empty) {
                                    remembered = new RecordState(progressFlow, (byte) 12);
                                    composer.updateRememberedValue(remembered);
                                }
                                DbCloser.statisticsPane(currentIndex, 3072, (ContentLambda3) remembered, composer, statistics, null);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        default:
                            composer.startGroup(-666157733);
                            composer.endGroup(false);
                            // An ordinal beyond 3 closes its group and then calls unreachable; the
                            // null return follows only if that call returns.
                            CoroutineErrors.unreachable();
                            return null;
                    }
                    composer.endGroup(true);
                } else {
                    composer.skipGroup();
                }
                return unit;
            default:
                LayerKind layerKind = (LayerKind) this.model;
                ContentSlot body = (ContentSlot) this.detail;
                ContentSlot title = (ContentSlot) this.extra;
                RowScope rowScope = (RowScope) p0;
                Integer index = (Integer) p1;
                int indexValue = index;
                Composer composer2 = (Composer) p2;
                int changed2 = ((Integer) p3).intValue();
                rowScope.getClass();
                int flags;
                // Bits 2 and 4 record whether rowScope changed, and bits 16 and 32 whether the
                // index did. Each pair is computed only when the caller left both of its bits
                // clear.
                if ((changed2 & 6) == 0) {
                    flags = (composer2.changed(rowScope) ? 4 : 2) | changed2;
                } else {
                    flags = changed2;
                }
                if ((changed2 & 48) == 0) {
                    flags |= composer2.changedInt(indexValue) ? 32 : 16;
                }
                // 147 adds bit 2 to the 145 mask. The second argument is false only for 2 | 16 |
                // 128 = 146, meaning rowScope and index are both unchanged, bit 128 is set and bit
                // 1 is clear.
                if (composer2.shouldRun(flags & 1, (flags & 147) != 146)) {
                    ItemEntry item = (ItemEntry) this.action.invoke(index);
                    boolean reversed;
                    // Ordinal 0 lays the row out forward and 1 reversed; any other ordinal ends in
                    // unreachable.
                    switch (layerKind.ordinal()) {
                        case 0:
                            reversed = false;
                            break;
                        case 1:
                            reversed = true;
                            break;
                        default:
                            CoroutineErrors.unreachable();
                            return null;
                    }
                    StateProvider placedState = CoroutineUtils.rememberUpdated(this.secondAction, composer2);
                    boolean keyChanged = composer2.changed(item.key);
                    Object tracker = composer2.rememberedValue();
                    // The tracker is rebuilt only on first composition or when item.key changes.
                    // It receives the callback value held in placedState at that moment.
                    if (keyChanged || tracker == empty) {
                        tracker = new PlacementTracker((ContentLambda3) placedState.getValue());
                        composer2.updateRememberedValue(tracker);
                    }
                    PlacementTracker placementTracker = (PlacementTracker) tracker;
                    // The placed callback is keyed on the tracker instance, so a new tracker for a
                    // new key also gets a new callback bound to its onItemRootPlaced.
                    boolean trackerChanged = composer2.changed(placementTracker);
                    Object placedCallback = composer2.rememberedValue();
                    if (trackerChanged || placedCallback == empty) {
                        placedCallback = new ActionHandler(1, placementTracker, PlacementTracker.class, "onItemRootPlaced", "onItemRootPlaced(Landroidx/compose/ui/layout/LayoutCoordinates;)V", 0, (byte) 4);
                        composer2.updateRememberedValue(placedCallback);
                    }
                    ContentLambda3 onPlaced = (ContentLambda3) (MapFunction) placedCallback;
                    Flow placedModifier = ListComponents.onPlaced(Dispatchers.INSTANCE, onPlaced);
                    ProviderKey policy2 = ColorScheme2.boxPolicy(IconSlot.topStart, false);
                    int compoundKey2 = Long.hashCode(composer2.compoundKey);
                    PersistentMap locals2 = composer2.currentMap();
                    Flow modifier2 = FlowBuilderKt.materialize(composer2, placedModifier);
                    Density.factory.getClass();
                    composer2.startNode();
                    if (composer2.inserting) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.reuseNode();
                    }
                    ComposeSetter.set(BidiContext.setPolicy, composer2, policy2);
                    ComposeSetter.set(BidiContext.setLocals, composer2, locals2);
                    // Unlike kind 0, the compound key goes through setCompositeKey here rather
                    // than a plain setter.
                    ComposeSetter.setCompositeKey(composer2, compoundKey2);
                    ComposeSetter.applyChanges(composer2);
                    ComposeSetter.set(BidiContext.setModifier, composer2, modifier2);
                    ContentSlot itemSlot = ListComponents.itemSlot;
                    // Row content is a composable lambda capturing rowScope, the direction, body,
                    // item, tracker and title. itemSlot receives it with only the rowScope bits of
                    // flags (mask 14), combined with 384.
                    ContentSlot content = EditTextUtils.composableLambda(791318209, new RowItemContent(false, rowScope, reversed, body, item, placementTracker, title), composer2);
                    itemSlot.render(rowScope, item, content, composer2, (flags & 14) | 384);
                    composer2.endGroup(true);
                } else {
                    composer2.skipGroup();
                }
                return unit;
        }
    }
}
