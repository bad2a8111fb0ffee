/*
 * Composable content lambda that lays out a padded, vertically centred line in three parts: a
 * leading slot kept hidden, a weighted centre holding the primary content, and a trailing box
 * whose secondary content animates in and out horizontally. The captured values fix the
 * arrangement, the four transition specs, the spacing and the secondary offset. invoke emits the
 * groups and nodes directly against the composer, so their sequence and pairing must stay exactly
 * as written.
 */
package unnamed;

public final class ColumnContentLambda implements Function2 {
    public final PaddingSpec $pagerState;
    public final SpacingArrangement $density;
    public final ModifierState $startPadding;
    public final ModifierState $endPadding;
    public final ModifierState $topPadding;
    public final ModifierState $bottomPadding;
    public final long $spacing;
    public final ContentSlot $primaryContent;
    public final ContentSlot $secondaryContent;
    public final long $secondaryOffset;

    public ColumnContentLambda(
            PaddingSpec pagerState, SpacingArrangement density, ModifierState startPadding,
            ModifierState endPadding, ModifierState topPadding, ModifierState bottomPadding, long spacing, ContentSlot primaryContent,
            ContentSlot secondaryContent, long secondaryOffset
    ) {
        this.$pagerState = pagerState;
        this.$density = density;
        this.$startPadding = startPadding;
        this.$endPadding = endPadding;
        this.$topPadding = topPadding;
        this.$bottomPadding = bottomPadding;
        this.$spacing = spacing;
        this.$primaryContent = primaryContent;
        this.$secondaryContent = secondaryContent;
        this.$secondaryOffset = secondaryOffset;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        int changed = (Integer) p1;
        // The body runs only when shouldExecute accepts these bits of changed. When the low two
        // bits equal 2, the second argument is false, and on a skip the else branch keeps the
        // previous output through skipToGroupEnd.
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            Dispatchers emptyModifier = Dispatchers.INSTANCE;
            Flow modifierA = Sizes.padding(
                    Modifiers.heightIn(Modifiers.widthIn(emptyModifier, 1000.0F, 1), 32.0F, 1),
                    this.$pagerState
            );
            VerticalAlignment verticalCenter = IconSlot.verticalCenter;
            ComposeUtils2 columnMeasurePolicy = Column.measurePolicy(this.$density, verticalCenter, composer, 48);
            // Each node below follows the same sequence: read the key hash and the current locals,
            // materialize the modifier, start a reusable node, create or reuse it, then set the
            // measure policy, the locals, the key hash and the modifier.
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap = composer.currentCompositionLocalMap();
            Flow composedModifier = FlowBuilderKt.materialize(composer, modifierA);
            ComposeUiNode.COMPANION.getClass();
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeFactory nodeFactory = NodeFactories.layoutNode;
            // While the composer is inserting, a new layout node is built from the factory. On
            // recomposition, the node already in place is reused.
            if (inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Key2 setMeasurePolicy = NodeSetters.setMeasurePolicy;
            ComposeSetter.set(setMeasurePolicy, composer, columnMeasurePolicy);
            Key2 setCompositionLocalMap = NodeSetters.setCompositionLocalMap;
            ComposeSetter.set(setCompositionLocalMap, composer, localMap);
            Integer boxedKeyHash = keyHash;
            Key2 setCompositeKeyHash = NodeSetters.setCompositeKeyHash;
            ComposeSetter.set(setCompositeKeyHash, composer, boxedKeyHash);
            ComposeSetter.refreshNode(composer);
            Key2 setModifier = NodeSetters.setModifier;
            ComposeSetter.set(setModifier, composer, composedModifier);
            CornerAlignment topStart = IconSlot.topStart;
            // The first child box aligns its content top-start and holds the leading animated
            // slot.
            BoxPolicy topBoxMeasurePolicy = ColorScheme2.boxPolicy(topStart, false);
            int keyHash2 = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap2 = composer.currentCompositionLocalMap();
            Flow composedModifier2 = FlowBuilderKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, topBoxMeasurePolicy);
            ComposeSetter.set(setCompositionLocalMap, composer, localMap2);
            CommonHelpers.setCompositeKeyHash(keyHash2, composer, setCompositeKeyHash, composer);
            ComposeSetter.set(setModifier, composer, composedModifier2);
            HorizontalAlignment startAlignment = IconSlot.start;
            ModifierState startPadding = this.$startPadding;
            // The enter transition pairs horizontal expansion driven by $startPadding with a
            // fade-in driven by $endPadding. The exit pairs a shrink from $topPadding with a
            // fade-out from $bottomPadding. The trailing slot rebuilds the same pairs, anchored at
            // the end instead of the start.
            EnterAnimation expand = Transitions.expandHorizontally(startPadding, startAlignment, 12);
            ModifierState endPadding = this.$endPadding;
            EnterAnimation enter = expand.plus(Transitions.fadeIn(endPadding, 2));
            ModifierState topPadding = this.$topPadding;
            ExitAnimation shrink = Transitions.shrinkHorizontally(topPadding, startAlignment, 12);
            ModifierState bottomPadding = this.$bottomPadding;
            ExitAnimation exit = shrink.plus(Transitions.fadeOut(bottomPadding, 2));
            // The spacing is wrapped in SpacedContent and remembered under a fixed key, so the
            // same content lambda is kept across recompositions.
            ContentSlot spacedContent = EditTextUtils.rememberLambda(-181659180, new SpacedContent(this.$spacing), composer);
            RowScope rowScope = RowScope.INSTANCE;
            // Visibility is passed as the constant false, so this leading slot is not shown. The
            // zero-width spacer in the following replace group is what the box actually contains.
            ComposeUtils.animatedVisibility(
                    rowScope,
                    false,
                    null,
                    enter,
                    exit,
                    null,
                    spacedContent,
                    composer,
                    0x180006,
                    18
            );
            composer.startReplaceGroup(-37113233);
            ChangedBits.spacer(composer, Modifiers.width(0.0F));
            composer.end(false);
            // end(false) closes only the replace group; this end(true) then closes the leading box
            // node.
            composer.end(true);
            // The centre node takes weight 1 of the remaining width with the fill flag false, and
            // arranges its children centred with vertical centring.
            Flow modifierA2 = rowScope.weight(emptyModifier, 1.0F, false);
            ComposeUtils2 rowMeasurePolicy = Column.measurePolicy(Sizes.centeredArrangement, verticalCenter, composer, 54);
            int keyHash3 = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap3 = composer.currentCompositionLocalMap();
            Flow composedModifier3 = FlowBuilderKt.materialize(composer, modifierA2);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, rowMeasurePolicy);
            ComposeSetter.set(setCompositionLocalMap, composer, localMap3);
            CommonHelpers.setCompositeKeyHash(keyHash3, composer, setCompositeKeyHash, composer);
            ComposeSetter.set(setModifier, composer, composedModifier3);
            // The primary content is emitted inside the weighted centre node.
            CommonHelpers.invokeContent(0, this.$primaryContent, composer, true);
            BoxPolicy topBoxMeasurePolicy2 = ColorScheme2.boxPolicy(topStart, false);
            int keyHash4 = Long.hashCode(composer.compoundKeyHash);
            PersistentMap localMap4 = composer.currentCompositionLocalMap();
            Flow composedModifier4 = FlowBuilderKt.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, topBoxMeasurePolicy2);
            ComposeSetter.set(setCompositionLocalMap, composer, localMap4);
            CommonHelpers.setCompositeKeyHash(keyHash4, composer, setCompositeKeyHash, composer);
            ComposeSetter.set(setModifier, composer, composedModifier4);
            ContentSlot secondaryContent = this.$secondaryContent;
            // The trailing slot's visibility follows whether secondary content was supplied.
            // Moving from null to non-null animates it in with the end-anchored transitions, and
            // the reverse animates it out.
            boolean visible = secondaryContent != null;
            HorizontalAlignment endAlignment = IconSlot.end;
            ComposeUtils.animatedVisibility(
                    rowScope,
                    visible,
                    null,
                    Transitions.expandHorizontally(startPadding, endAlignment, 12).plus(Transitions.fadeIn(endPadding, 2)),
                    Transitions.shrinkHorizontally(topPadding, endAlignment, 12).plus(Transitions.fadeOut(bottomPadding, 2)),
                    null,
                    EditTextUtils.rememberLambda(-1090690805, new OffsetContent(secondaryContent, this.$secondaryOffset), composer),
                    composer,
                    0x180006,
                    18
            );
            // The two branches use different group keys, so switching between having and lacking
            // secondary content replaces the group rather than reusing it. With no secondary
            // content, a zero-width spacer fills the box; otherwise the group is left empty.
            if (secondaryContent == null) {
                composer.startReplaceGroup(-1514776840);
                ChangedBits.spacer(composer, Modifiers.width(0.0F));
                composer.end(false);
            } else {
                composer.startReplaceGroup(-1514693233);
                composer.end(false);
            }
            // Node starts and end(true) calls must stay paired in this order. Moving or dropping
            // one changes which parent the later content attaches to.
            composer.end(true);
            composer.end(true);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
