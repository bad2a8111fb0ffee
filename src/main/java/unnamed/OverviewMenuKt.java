/*
 * Builds the reminder action menu in Compose. ActionMenuOverlay decides whether a popup is shown
 * and centers it on the anchor, and ActionMenu lays out the sorted actions as one custom layout
 * node. The static block fixes three millisecond durations and the overviewActions order used for
 * sorting. Both composables follow the restart-group pattern: they build a dirty mask from the
 * changed flags and skip when nothing changed. On exit they register a restarter holding the
 * original arguments. Remembered values live in the composer's slots in a fixed order and are
 * rebuilt only when their inputs report a change.
 */
package unnamed;

import androidx.compose.ui.Modifier;


import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.CompositionLocal;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.TestTagKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.AndroidPopup_androidKt;
import androidx.compose.ui.window.PopupProperties;
import androidx.compose.ui.window.SecureFlagPolicy;
import kotlin.collections.CollectionsKt;
import kotlin.time.Duration;
import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;
import java.util.Iterator;
import java.util.List;

public abstract class OverviewMenuKt {
    public static final long longDuration;
    public static final long mediumDuration;
    /**
     * This is the reference order that ActionOrderComparator is given when ActionMenu sorts its
     * actions.
     */
    public static final List overviewActions;
    public static final long shortDuration;

    static {
        Duration.Companion reminderDataMigrationSpec = Duration.Companion;
        DurationUnit timeUnit2 = DurationUnit.MILLISECONDS;
        shortDuration = DurationKt.toDuration(23, timeUnit2);
        mediumDuration = DurationKt.toDuration(13, timeUnit2);
        longDuration = DurationKt.toDuration(220, timeUnit2);
        overviewActions = CollectionsKt.listOf(ReminderAction.TAKEN, ReminderAction.SKIPPED, ReminderAction.ACKNOWLEDGED, ReminderAction.RERAISE, ReminderAction.RESCHEDULE, ReminderAction.DELETE);
    }

    /**
     * visibleCount is how many of the last sorted actions are shown. The offset and two 48dp steps
     * feed ActionMenuMeasurePolicy, onClick handles taps on the whole menu, and onActionSelected
     * goes to each item.
     */
    public static final void ActionMenu(List actions, int visibleCount, boolean expanded, long offset, Function2 content, Function0 onClick, Function1 onActionSelected, Composer composer, int changed) {
        composer.startRestartGroup(264949521);
        // Each parameter owns a 3-bit slot in the dirty mask, three bits further up per position.
        // The larger constant of each pair marks that argument as changed and the smaller one as
        // unchanged.
        int dirty = changed | (composer.changed(actions) ? 4 : 2) | (composer.changed(visibleCount) ? 32 : 16) | (composer.changed(expanded) ? 256 : 128) | (composer.changed(offset) ? 2048 : 1024)
                | (composer.changedInstance(content) ? 16384 : 8192) | (composer.changedInstance(onClick) ? 131072 : 65536) | (composer.changedInstance(onActionSelected) ? 1048576 : 524288);
        // The body is skipped only when the masked bits show no changed argument and the composer
        // allows skipping. Otherwise everything below runs again.
        if (((0x92493 & dirty) != 599186 || !composer.getSkipping())) {
            Density density = (Density) composer.consume(CompositionLocalsKt.getLocalDensity());
            // Converts 48dp to pixels, so a density of 2.0 gives 96 px for both steps.
            float horizontalStep = density.getDensity() * 48.0F;
            float verticalStep = density.getDensity() * 48.0F;
            // This is 1 only when the actions slot holds the changed value 4, which forces a fresh
            // sort.
            int actionsChanged = (dirty & 0xe) != 4 ? 0 : 1;
            Object sorted = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // Sorting runs on first composition, when the slot is empty, or when actions changed.
            // Otherwise the remembered list is reused, so the comparator runs once per new list.
            if (actionsChanged != 0 || sorted == empty) {
                sorted = CollectionsKt.sortedWith(actions, new ActionOrderComparator(overviewActions));
                composer.updateRememberedValue(sorted);
            }
            List sortedActions = (List) sorted;
            Modifier tagged = TestTagKt.testTag(Modifier.Companion, "overview_action_menu");
            Object interaction = composer.rememberedValue();
            Modifier clickableModifier = ModifierExtensions.clickable(tagged, (MutableInteractionSource) (interaction == empty ? ComposeHelpers.newInteractionSource(composer) : interaction), null, false, null, onClick, 28);
            // The measure policy is rebuilt when the sorted list instance, either pixel step, or
            // the offset slot changes.
            boolean policyChanged = composer.changedInstance(sortedActions) | composer.changed(verticalStep) | (dirty & 0x1c00) == 2048 | composer.changed(horizontalStep);
            Object policy = composer.rememberedValue();
            if (policyChanged || policy == empty) {
                policy = new ActionMenuMeasurePolicy(sortedActions, verticalStep, offset, horizontalStep);
                composer.updateRememberedValue(policy);
            }
            MeasurePolicy layoutPolicy = (MeasurePolicy) policy;
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap localValues = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, clickableModifier);
            ComposeUiNode.Companion.getClass();
            // Creates the layout node on first insertion and reuses it afterwards. The setters
            // then apply the measure policy, locals, key hash and modifier to that node.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, layoutPolicy);
            ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, localValues);
            Integer hash = keyHash;
            ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            ComposeSetter.applyKeyHash(composer);
            ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            // The expanded bits at position 6 are shifted into the first slot so StateIndicator
            // reads them as its own parameter.
            StateIndicator.render(expanded, composer, dirty >> 6 & 0xe);
            // The loop's children sit in one replaceable group, so a different action count
            // replaces the group rather than misaligning slots.
            composer.startReplaceGroup(-1607195031);
            Iterator iterator = sortedActions.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                // The index becomes negative only after int overflow, which is reported by
                // throwing.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                // With six sorted actions and visibleCount 2, the threshold is 4, so indices 4 and
                // 5 are visible. A visibleCount at or above the size shows every action, and 0
                // shows none.
                ReminderAction action = (ReminderAction) next;
                // only the last visibleCount actions are shown
                boolean visible = index >= sortedActions.size() - visibleCount;
                CompositionLocal themeKey = ThemeLocals.localTheme;
                // Every action stays composed inside AnimatedVisibility, so toggling visibility
                // runs the theme's default enter and exit motion instead of adding or removing the
                // item.
                AnimatedVisibilityKt.AnimatedVisibility(visible, null, Transitions.enter(((AppTheme) composer.consume(themeKey)).motion.defaultSpec(), 2), Transitions.exit(((AppTheme) composer.consume(themeKey)).motion.defaultSpec(), 2), null,
                        (Function3) ComposableLambdaKt.rememberComposableLambda(1712734301, true, new ActionItemContent(onActionSelected, action, (byte) 0), composer, 54), composer, 196608, 18);
                index = nextIndex;
            }
            composer.endReplaceGroup();
            // content's bits start at position 12 and are shifted into the first slot before it is
            // emitted.
            ComposeHelpers.emitContent(dirty >> 12 & 0xe, content, composer, true);
        } else {
            composer.skipToGroupEnd();
        }
        // A restart scope exists only when recomposition may be needed. The restarter captures the
        // caller's original changed value, not dirty.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionMenuRestarter(actions, visibleCount, expanded, offset, content, onClick, onActionSelected, changed));
        }
    }

    /**
     * Shows a popup for the action menu when the menu should be visible and an anchor is known.
     * The popup's content and dismissal are handled by OverlayContent and onDismiss.
     */
    public static final void ActionMenuOverlay(boolean expanded, List actions, LayoutCoordinates anchor, Function2 content, Function0 onDismiss, Function1 onActionSelected, Composer composer, int changed) {
        // These getClass calls are null checks that throw before any composition work.
        onDismiss.getClass();
        onActionSelected.getClass();
        composer.startRestartGroup(-14221658);
        int dirty = changed | (composer.changed(expanded) ? 4 : 2) | (composer.changed(actions) ? 32 : 16) | (composer.changed(anchor) ? 256 : 128) | (composer.changedInstance(onActionSelected) ? 131072 : 65536);
        ScopeUpdateScope scope;
        ActionMenuOverlayRestarter restarter;
        if (((0x12493 & dirty) != 74898 || !composer.getSkipping())) {
            // When there are no actions nothing is composed. The group is closed here and a
            // restarter is registered, so a later recomposition with actions can run the full
            // path.
            if (actions.isEmpty()) {
                scope = composer.endRestartGroup();
                if (scope != null) {
                    restarter = new ActionMenuOverlayRestarter(expanded, actions, anchor, content, onDismiss, onActionSelected, changed, (byte) 0);
                    scope.updateScope(restarter);
                    return;
                }
                return;
            }
            Object state = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The shown flag starts false and is passed to MenuVisibilityEffect along with the
            // counter. The popup appears only after that flag becomes true.
            if (state == empty) {
                state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(state);
            }
            MutableState shown = (MutableState) state;
            Object counter = composer.rememberedValue();
            if (counter == empty) {
                counter = SnapshotIntStateKt.mutableIntStateOf(0);
                composer.updateRememberedValue(counter);
            }
            MutableIntState counterState = (MutableIntState) counter;
            Boolean effectKey = expanded;
            // A new effect lambda is created when the expanded or actions slots report a change.
            int effectChanged = ((dirty & 0xe) == 4 ? 1 : 0) | ((dirty & 0x70) != 32 ? 0 : 1);
            Object effect = composer.rememberedValue();
            if (effectChanged != 0 || effect == empty) {
                effect = new MenuVisibilityEffect(expanded, actions, shown, counterState, null);
                composer.updateRememberedValue(effect);
            }
            // The effect is keyed only on expanded. Its coroutine restarts when expanded flips and
            // otherwise keeps running.
            EffectsKt.LaunchedEffect(effectKey, (Function2) effect, composer, 0);
            // Both a true shown flag and a non-null anchor are needed to compose the popup.
            if ((Boolean) shown.getValue() && anchor != null) {
                composer.startReplaceGroup(1525533338);
                int anchorChanged = (dirty & 0x380) != 256 ? 0 : 1;
                Object center = composer.rememberedValue();
                if (anchorChanged != 0 || center == empty) {
                    // center of the anchor, packed as two float bit patterns
                    long position = ComposeHelpers.localToWindow(anchor, 0L);
                    // The position holds two float bit patterns, while the size holds ints in its
                    // high and low halves. With the anchor at (100,200) and a size of 80x40, the
                    // center is (140,220).
                    float x = Float.intBitsToFloat((int) (position >> 32));
                    float centerX = (int) (ComposeHelpers.size(anchor) >> 32) / 2.0F + x;
                    float y = Float.intBitsToFloat((int) (position & 0xffffffffL));
                    float centerY = (int) (ComposeHelpers.size(anchor) & 0xffffffffL) / 2.0F + y;
                    // x goes into the high 32 bits and y into the low 32 bits. The mask stops y's
                    // sign bits from overwriting x.
                    long packed = (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                    center = new PackedOffset(packed);
                    composer.updateRememberedValue(center);
                }
                long centerOffset = ((PackedOffset) center).packed;
                // The popup hosts OverlayContent, which receives the actions, expanded, the
                // remembered center, the shared counter and both callbacks. onDismiss is also
                // handed to the popup itself.
                AndroidPopup_androidKt.Popup(Anchors.DEFAULT_POSITION, onDismiss, new PopupProperties(true, true, true, SecureFlagPolicy.Inherit, true, true), (Function2) ComposableLambdaKt.rememberComposableLambda(-1971170378, true, new OverlayContent(actions, expanded, centerOffset, content, onDismiss, onActionSelected, counterState), composer, 54), composer, 3510, 0);
                composer.endReplaceGroup();
            } else {
                // An empty group keeps the slot layout matching the popup branch.
                composer.startReplaceGroup(1527072860);
                composer.endReplaceGroup();
            }
        } else {
            composer.skipToGroupEnd();
        }
        scope = composer.endRestartGroup();
        if (scope == null) {
            return;
        }
        restarter = new ActionMenuOverlayRestarter(expanded, actions, anchor, content, onDismiss, onActionSelected, changed, (byte) 1);
        scope.updateScope(restarter);
    }
}
