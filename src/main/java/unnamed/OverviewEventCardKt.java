/*
 * Composable that draws one overview event card: a full-width row holding a centered box with the
 * event icon, followed by a selectable card. The card's content is a remembered lambda over the
 * event, info and count. Its color is the theme's active or inactive color, chosen by highlighted.
 * Change flags for thirteen parameters are packed into two ints; they decide whether recomposition
 * can be skipped and are re-packed for the nested calls. A restart scope replays the call with the
 * same arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.layout.MeasurePolicy;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.material3.CardColors;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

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

    public static final void OverviewEventCard(OverviewEventContent event, EventState kind, Integer count, PriorityColor info,
            boolean highlighted, boolean enabled, ReminderActionSet icon, Function0 primaryAction, Function0 secondaryAction,
            Function0 tertiaryAction, Function1 iconAction, Modifier modifier, Function1 boxAction,
            Composer composer, int changed) {
        // getClass throws on null, so these six parameters fail fast before any group is started.
        event.getClass();
        kind.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        tertiaryAction.getClass();
        iconAction.getClass();
        composer.startRestartGroup(-727391270);
        // Each parameter gets a three-bit slot, shifted three bits per parameter from bit 1. A 4
        // in the slot means changed and a 2 means unchanged, so kind adds 32 or 16. The caller's
        // changed value is ORed in as well.
        int dirty = changed | (composer.changedInstance(event) ? 4 : 2) | (composer.changed(kind.ordinal()) ? 32 : 16)
                | (composer.changed(count) ? 256 : 128) | (composer.changed(info) ? 2048 : 1024)
                | (composer.changed(highlighted) ? 16384 : 8192) | (composer.changed(enabled) ? 131072 : 65536)
                | (composer.changed(icon) ? 1048576 : 524288) | (composer.changedInstance(primaryAction) ? 8388608 : 4194304)
                | (composer.changedInstance(secondaryAction) ? 67108864 : 33554432)
                | (composer.changedInstance(tertiaryAction) ? 536870912 : 268435456);
        int dirty1 = (composer.changedInstance(iconAction) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16)
                | (composer.changedInstance(boxAction) ? 256 : 128);
        // The body is skipped only when all thirteen slots carry the unchanged bit, bit 0 of
        // changed is clear and the composer allows skipping. Any changed argument or a set bit 0
        // forces the body to run.
        if (((dirty & 0x12492493) != 306783378 || (dirty1 & 0x93) != 146 || !composer.getSkipping())) {
            // Shifting by 12 moves highlighted's slot to bit 1 and enabled's slot to bit 4, the
            // first two slots of SelectableCard's flags.
            int shifted12 = dirty >> 12;
            int highlightedBits = shifted12 & 0xe;
            long color;
            if (highlighted) {
                // Each branch has its own replace-group key, so switching highlighted does not
                // reuse the other branch's slots.
                composer.startReplaceGroup(-1545030110);
                color = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.activeColor;
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1545028384);
                color = ((AppTheme) composer.consume(ThemeLocals.localTheme)).colors.inactiveColor;
                composer.endReplaceGroup();
            }
            // The row fills the available width and is at least 64 tall; its children are laid out
            // from the start and centered vertically.
            Modifier rowModifier = SizeModifiers.withMinHeight(SizeKt.fillMaxWidth(modifier, 1.0F), 64.0F, 1);
            Alignment.Vertical verticalAlignment = Alignment.Companion.getCenterVertically();
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), verticalAlignment, composer, 48);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            // A layout node is created on first composition and reused afterwards; the setters
            // then push the measure policy, locals, key hash and modifier into it.
            composer.startNode();
            boolean inserting = composer.getInserting();
            Function0 constructor = ComposeUiNode.Companion.getConstructor();
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            ComposeSetter.set(setMeasurePolicy, composer, rowPolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            ComposeSetter.set(setLocalMap, composer, localMap);
            Integer keyHashValue = keyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            ComposeSetter.set(setKeyHash, composer, keyHashValue);
            ComposeSetter.applyKeyHash(composer);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            ComposeSetter.set(setModifier, composer, rowMaterialized);
            Alignment boxAlignment = Alignment.Companion.getCenter();
            // Compares boxAction's slot in dirty1 with the changed value, so the remembered lambda
            // is replaced when boxAction changes or when nothing is remembered yet.
            int boxActionChanged = (dirty1 & 0x380) == 256 ? 1 : 0;
            Object remembered = composer.rememberedValue();
            if (boxActionChanged != 0 || remembered == Composer.Companion.getEmpty()) {
                remembered = boxAction;
                composer.updateRememberedValue(remembered);
            }
            Function1 boxLambda = (Function1) remembered;
            Modifier emptyModifier = Modifier.Companion;
            Modifier boxModifier = CardParts.thenWith(emptyModifier, boxLambda);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(boxAlignment, false);
            int boxKeyHash = composer.getCompoundKeyHash();
            CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposeSetter.set(setMeasurePolicy, composer, boxPolicy);
            ComposeSetter.set(setLocalMap, composer, boxLocalMap);
            ComposeSetter.set(setKeyHash, composer, boxKeyHash);
            ComposeSetter.set(setModifier, composer, boxMaterialized);
            int shifted15 = dirty >> 15;
            // Flags are re-packed into EventIcon's parameter order: kind's slot comes from dirty
            // >> 3, icon's from dirty >> 15, and iconAction's from dirty1 << 6 into the third
            // slot.
            CardParts.EventIcon(kind, icon, iconAction, null, composer, dirty1 << 6 & 0x380 | (dirty >> 3 & 0xe | shifted15 & 0x70));
            // Closes the box node, so the card that follows becomes the row's second child.
            composer.endNode();
            CardColors cardColors = CardColorFactory.containerColors(color, composer, 0);
            // The primaryAction, secondaryAction and tertiaryAction slots are moved by >> 15 into
            // the third to fifth slots of SelectableCard's flags.
            EventCards.SelectableCard(highlighted, enabled, primaryAction, secondaryAction, tertiaryAction,
                    TestTagKt.testTag(emptyModifier, "overview_event_card"), cardColors, null,
                    ComposableLambdaKt.rememberComposableLambda(1224172969, true, new CardContentLambda(event, info, count, (byte) 2), composer, 54), composer,
                    highlightedBits | 0x6030000 | shifted12 & 0x70 | shifted15 & 0x380 | shifted15 & 0x1c00 | shifted15 & 0xe000);
            composer.endNode();
        } else {
            // Leaves the previous output in place when nothing changed.
            composer.skipToGroupEnd();
        }
        // The restart scope replays this call with the original changed value when the group is
        // invalidated.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new OverviewEventCardRestart(event, kind, count, info, highlighted, enabled, icon, primaryAction,
                    secondaryAction, tertiaryAction, iconAction, modifier, boxAction, changed));
        }
    }
}
