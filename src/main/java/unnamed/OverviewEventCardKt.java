package unnamed;

import java.time.LocalDate;
import java.time.ZoneId;

public abstract class OverviewEventCardKt {
    public static final float SpacingLarge;
    public static final float SpacingSmall;

    static {
        SpacingLarge = 32.0F;
        SpacingSmall = 8.0F;
        LocalDate.of(2026, 5, 28).atTime(8, 0).atZone(ZoneId.systemDefault()).toInstant().getClass();
    }

    public static final void OverviewEventCard(OverviewEvent event, OverviewEventKind kind, Integer count, CardInfo info,
            boolean highlighted, boolean enabled, LeadingIconSpec icon, Callback primaryAction, Callback secondaryAction,
            Callback tertiaryAction, ContentLambda3 iconAction, UiModifier modifier, ContentLambda3 boxAction,
            ComposeContext composer, int changed) {
        // The non-null parameters are checked up front.
        event.getClass();
        kind.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        tertiaryAction.getClass();
        iconAction.getClass();
        composer.startRestartGroup(-727391270);
        // Each parameter has a 3-bit slot, shifted 3 per parameter, with slot 0 at bits 1 to 3.
        // The high value marks a change and the low value marks no change. For example, event
        // gives 4 or 2, kind gives 32 or 16, and highlighted takes bits 13 to 15.
        int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changedInt(kind.ordinal()) ? 32 : 16)
                | (composer.changed(count) ? 256 : 128) | (composer.changed(info) ? 2048 : 1024)
                | (composer.changedBoolean(highlighted) ? 16384 : 8192) | (composer.changedBoolean(enabled) ? 131072 : 65536)
                | (composer.changed(icon) ? 1048576 : 524288) | (composer.changedInstance(primaryAction) ? 8388608 : 4194304)
                | (composer.changedInstance(secondaryAction) ? 67108864 : 33554432)
                | (composer.changedInstance(tertiaryAction) ? 536870912 : 268435456);
        // The second mask continues the slots for iconAction, modifier and boxAction.
        int dirty1 = (composer.changedInstance(iconAction) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(boxAction) ? 256 : 128);
        // 306783378 is 0x12492492. The body is skipped only when every slot reads unchanged in
        // both masks. Bit 0 of dirty is passed as the force flag.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146)) {
            // Shifting by 12 moves highlighted's slot to bits 1 to 3 and enabled's slot to bits 4
            // to 6. These match the first two parameters of SelectableCard.
            int shifted12 = dirty >> 12;
            int highlightedBits = shifted12 & 0xe;
            long color;
            // Each branch reads the colour inside its own replace group, so switching branches
            // swaps that group.
            if (highlighted) {
                composer.startReplaceGroup(-1545030110);
                color = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.activeColor;
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-1545028384);
                color = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.inactiveColor;
                composer.endGroup(false);
            }
            UiModifier rowModifier = SizeModifiers.withMinHeight(SizeModifiers.fillWidth(modifier, 1.0F), 64.0F, 1);
            VerticalAlign verticalAlignment = Alignments.centerVertically;
            RowMeasurePolicy rowPolicy = RowLayouts.rowMeasurePolicy(Sizes.rowStart, verticalAlignment, composer, 48);
            int keyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap localMap = composer.currentLocalMap();
            UiModifier rowMaterialized = ModifierMaterializer.materialize(composer, rowModifier);
            UiNodeDefaults.companion.getClass();
            // On first composition the node is created, and afterwards the existing one is reused.
            // The setters below must follow in the same order each time.
            composer.startNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = LayoutNodeFactories.nodeConstructor;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeSetter setMeasurePolicy = NodeSetters.setMeasurePolicy;
            NodeUpdater.update(setMeasurePolicy, composer, rowPolicy);
            NodeSetter setLocalMap = NodeSetters.setLocalMap;
            NodeUpdater.update(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            NodeSetter setKeyHash = NodeSetters.setCompositeKeyHash;
            NodeUpdater.update(setKeyHash, composer, keyHashValue);
            NodeUpdater.reconcileKeyHash(composer);
            NodeSetter setModifier = NodeSetters.setModifier;
            NodeUpdater.update(setModifier, composer, rowMaterialized);
            BoxAlign boxAlignment = Alignments.center;
            // Bits 7 to 9 of dirty1 hold boxAction's slot, and 256 means it changed. The
            // remembered lambda is rebuilt only then, or when nothing is stored yet.
            int boxActionChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (boxActionChanged != 0 || remembered == RememberSentinel.EMPTY) {
                remembered = new LambdaAdapter(boxAction, (byte) 9);
                composer.updateRememberedValue(remembered);
            }
            ContentLambda3 boxLambda = (ContentLambda3) remembered;
            EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
            UiModifier boxModifier = CardParts.thenWith(emptyModifier, boxLambda);
            BoxMeasurePolicy boxPolicy = BoxLayouts.boxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = Long.hashCode(composer.compoundKeyHash);
            LocalMap boxLocalMap = composer.currentLocalMap();
            UiModifier boxMaterialized = ModifierMaterializer.materialize(composer, boxModifier);
            composer.startNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            NodeUpdater.update(setMeasurePolicy, composer, boxPolicy);
            NodeUpdater.update(setLocalMap, composer, boxLocalMap);
            ComposeHelper.updateKeyHash(boxKeyHash, composer, setKeyHash, composer);
            NodeUpdater.update(setModifier, composer, boxMaterialized);
            int shifted15 = dirty >> 15;
            // The remapped bits put kind, icon and iconAction into the callee's slots 0, 1 and 2.
            CardParts.EventIcon(kind, icon, iconAction, null, composer, dirty1 << 6 & 0x380 | (dirty >> 3 & 0xe | shifted15 & 0x70));
            // Closes the box node opened above.
            composer.endGroup(true);
            CardColorsSpec cardColors = CardColorFactory.containerColors(color, composer);
            // Shifting by 15 moves primaryAction, secondaryAction and tertiaryAction into slots 2,
            // 3 and 4. Shifting by 12 moves highlighted and enabled into slots 0 and 1.
            EventCards.SelectableCard(highlighted, enabled, primaryAction, secondaryAction, tertiaryAction,
                    TestTags.withTestTag(emptyModifier, "overview_event_card"), cardColors, null,
                    ComposableLambdas.rememberLambda(1224172969, new CardContentLambda(event, info, count, (byte) 2), composer), composer,
                    highlightedBits | 0x6030000 | shifted12 & 0x70 | shifted15 & 0x380 | shifted15 & 0x1c00 | shifted15 & 0xe000);
            // Closes the row node.
            composer.endGroup(true);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // On recomposition this block reruns the function with the same arguments and the
            // original changed value.
            scope.updateBlock = new OverviewEventCardRestart(event, kind, count, info, highlighted, enabled, icon, primaryAction,
                    secondaryAction, tertiaryAction, iconAction, modifier, boxAction, changed);
        }
    }
}
