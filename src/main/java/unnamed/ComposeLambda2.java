/*
 * Implements one two-argument Kotlin function type that switches on the kind byte chosen at
 * construction, so one class serves many unrelated callbacks, each working on its own captured
 * target. Most kinds are Compose content blocks that take a Composer and change flags, and they
 * either skip their group or emit UI. The other kinds handle drag launches, preference clicks,
 * navigation, rectangle tests, modifier folding, release of remembered objects and snapshot change
 * scans. Kind and target never change after construction. The target must have the type its case
 * casts to, or invoke throws ClassCastException. Most kinds return Unit; the rest return a
 * Boolean, a String, a Modifier or an animation spec.
 */
package unnamed;

import androidx.compose.ui.text.TextStyle;

import androidx.compose.ui.res.PainterResources_androidKt;

import androidx.compose.ui.Modifier;


import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.CompositionLocal;

import kotlin.jvm.functions.Function2;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.foundation.IndicationKt;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.TextDragObserver;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.SegmentedButtonDefaults;
import androidx.compose.material3.ShapesKt;
import androidx.compose.material3.tokens.NavigationBarTokens;
import androidx.compose.runtime.ComposeNodeLifecycleCallback;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.draw.RotateKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.RectHelper_androidKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.LayoutIdKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ComposeView;
import androidx.compose.ui.platform.WindowInfoKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.window.PopupLayout;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.Continuation;
import androidx.collection.ScatterSet;
import androidx.compose.runtime.snapshots.Snapshot;
import kotlin.text.StringsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.graphics.RectF;
import android.os.Bundle;

import androidx.preference.Preference;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesCyclicFragment;
import com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences.AdvancedReminderPreferencesStockFragment;
import com.torterix.medtimer.feature.ui.overview.OverviewFragment;

import java.time.DayOfWeek;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 28 have their own cases, and any other value falls
     * through to the rotated icon branch.
     */
    public final byte kind;
    /**
     * Object captured for the selected case; the type it must have depends on kind.
     */
    public final Object target;

    public ComposeLambda2(Object target, int arity, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    public ComposeLambda2(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }


    @Override
    public final Object invoke(Object p0, Object p1) {
        byte kind = this.kind;
        // index stays 0 until case 23 uses it as a loop counter, so the index != 0 tests in cases
        // 6, 7 and the default branch always evaluate to false there.
        int index = 0;
        Object target = this.target;
        switch (kind) {
            case 0: {
                AbstractComposeView action = (AbstractComposeView) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                // When the low two change bits equal 2 and the composer allows skipping, nothing
                // needs to be recomposed, so the group is skipped. Otherwise the view's content is
                // composed with flags 0.
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    action.Content(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                DragState dragState = (DragState) target;
                float floatValue = (Float) p0;
                float floatValue1 = (Float) p1;
                // Launches a coroutine on the state's scope with both float arguments and returns
                // TRUE at once, before that coroutine has run.
                BuildersKt.launch(dragState.getCoroutineScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DragHandler(dragState, floatValue, floatValue1, null));
                return Boolean.TRUE;
            }
            case 2: {
                AdvancedReminderPreferencesCyclicFragment fragment = (AdvancedReminderPreferencesCyclicFragment) target;
                FragmentManager host = (FragmentManager) p0;
                Preference preference = (Preference) p1;
                // getClass on each argument throws NullPointerException when the argument is null,
                // before the handler is touched.
                host.getClass();
                preference.getClass();
                DateEditHandler dateEditHandler = fragment.dateEditHandler;
                if (dateEditHandler != null) {
                    dateEditHandler.editDate(host, preference);
                    return Unit.INSTANCE;
                }
                // Reached only while the handler field is still null. This call always throws, so
                // the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("dateEditHandler");
                throw null;
            }
            case 3: {
                BaseDataPreferenceFragment fragment = (AdvancedReminderPreferencesStockFragment) target;
                FragmentManager host = (FragmentManager) p0;
                Preference preference = (Preference) p1;
                host.getClass();
                preference.getClass();
                // Navigates to stock settings with the medicine id taken from the fragment's
                // current entity, which must be a Reminder or the cast fails.
                NavController holder = NavHostFragment.findNavController(fragment);
                int medicineId = ((Reminder) fragment.getDataStore().getEntity()).medicineRelId;
                HashMap map = new HashMap<>();
                map.put("medicineId", medicineId);
                holder.getClass();
                Bundle bundle = new Bundle();
                // The key was just put, so this check always passes and the id is always copied
                // into the bundle as an int.
                if (map.containsKey("medicineId")) {
                    bundle.putInt("medicineId", (Integer) map.get("medicineId"));
                }
                holder.navigate(R.id.action_advancedReminderPreferencesStockExpirationFragment_to_stockSettingsFragment, bundle, null);
                return Unit.INSTANCE;
            }
            case 4: {
                ScreenDependencies deps = (ScreenDependencies) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The incoming flags are only cast and null-checked. The screen is recomposed with
                // refreshed change flags instead.
                PreferencesScreen.content(deps, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 5: {
                ComparisonMode mode = (ComparisonMode) target;
                RectF rect = (RectF) p0;
                RectF other = (RectF) p1;
                // Both Android rectangles are converted to Compose rectangles before the test, and
                // the result is returned boxed as a Boolean.
                Rect rectA = RectHelper_androidKt.toComposeRect(rect);
                Rect rectB = RectHelper_androidKt.toComposeRect(other);
                boolean result;
                // Mode kind 6 asks only whether the rectangles overlap. Every other mode goes to
                // ComposeForwarders.containsCenter, with the second rectangle passed first.
                switch (mode.kind) {
                    case 6:
                        result = rectA.overlaps(rectB);
                        break;
                    default:
                        result = ComposeForwarders.containsCenter(rectB, rectA);
                        break;
                }
                return result;
            }
            case 6: {
                Function3 content = (Function3) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 ? true : index != 0 || !composer.getSkipping())) {
                    Arrangement.Horizontal horizontal = Arrangement.INSTANCE.getStart();
                    Alignment.Vertical vertical = Alignment.Companion.getCenterVertically();
                    Modifier dispatchers = Modifier.Companion;
                    // The Row lays out its children from the start and centers them vertically.
                    MeasurePolicy arrangement = RowKt.rowMeasurePolicy(horizontal, vertical, composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap persistentMap = composer.getCurrentCompositionLocalMap();
                    Modifier flow = ComposedModifierKt.materializeModifier(composer, dispatchers);
                    ComposeUiNode.Companion.getClass();
                    Function0 subscription = ComposeUiNode.Companion.getConstructor();
                    // Order matters here. A reusable node is opened; a new node is created only
                    // while inserting, and otherwise the existing one is reused. Measure policy,
                    // composition locals, key hash and modifier must then be set before the
                    // children compose, and endNode closes the node.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(subscription);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, arrangement);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, persistentMap);
                    Integer integer = hashCode;
                    ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, integer);
                    ComposeSetter.applyKeyHash(composer);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, flow);
                    // The captured content runs as the Row's children in RowScope.
                    content.invoke(RowScopeInstance.INSTANCE, composer, 6);
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                AppOptionsActions options = (AppOptionsActions) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 ? true : index != 0 || !composer.getSkipping())) {
                    // Shows the version string resource formatted with the captured version text;
                    // every other text parameter is left at its default.
                    TextComposables.text(StringResources_androidKt.stringResource(R.string.version, new Object[]{options.version}, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Modifier flow = (Modifier) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Draws an empty Box with the captured modifier, passing refreshed change flags.
                BoxKt.Box(flow, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                DayOfWeek week = (DayOfWeek) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Renders the captured weekday and ignores the incoming flags apart from the cast.
                WeekdayContent.render(week, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 10: {
                ComposeView block = (ComposeView) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                block.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // Fold step over modifier elements: p0 is the modifier built so far and p1 is the next
            // element.
            case 11: {
                Composer composer = (Composer) target;
                Modifier flow = (Modifier) p0;
                Modifier current = (Modifier.Element) p1;
                // A composed element runs its factory on Modifier.Companion with the captured
                // composer. The produced modifier is materialized again, so nested composed
                // elements expand too. Plain elements are appended unchanged.
                if (current instanceof ModifierBuilder) {
                    Function3 builder = ((ModifierBuilder) current).factory;
                    // Checks that the factory really is a three-argument function before invoking
                    // it.
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(builder, 3);
                    current = ComposedModifierKt.materializeModifier(composer, (Modifier) builder.invoke(Modifier.Companion, composer, 0));
                }
                return flow.then(current);
            }
            case 12: {
                androidx.compose.runtime.RememberManager controller = (androidx.compose.runtime.RememberManager) target;
                ((Integer) p0).getClass();
                // The three checks are independent, so an object that implements several of these
                // types receives every matching callback.
                if (p1 instanceof ComposeNodeLifecycleCallback) {
                    ComposeNodeLifecycleCallback action = (ComposeNodeLifecycleCallback) p1;
                    // The manager keeps the node to release it later; p0 (the slot) is its order.
                    controller.releasing(action, (Integer) p0, -1, -1);
                }
                if (p1 instanceof RememberObserver) {
                    RememberObserver event = (RememberObserver) p1;
                    controller.forgetting(event, (Integer) p0, -1, -1);
                }
                if (p1 instanceof RecomposeScopeImpl) {
                    ((RecomposeScopeImpl) p1).release();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                TextFieldSelectionManager state = (TextFieldSelectionManager) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                CoreTextFieldKt.TextFieldCursorHandle(state, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 14: {
                LabelHolder holder = (LabelHolder) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // The label read sits inside its own replace group, which keeps the slot table
                // balanced. This case returns the string instead of Unit.
                composer.startReplaceGroup(666084174);
                String label = holder.label;
                composer.endReplaceGroup();
                return label;
            }
            case 15: {
                PopupLayout group = (PopupLayout) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                group.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 16: {
                TextFieldSelectionState state = (TextFieldSelectionState) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                BasicTextFieldKt.TextFieldCursorHandle(state, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 17: {
                NavController holder = (NavController) target;
                int value = (Integer) p0;
                ReminderType type = (ReminderType) p1;
                type.getClass();
                NavDirections directions;
                if (type != ReminderType.OUT_OF_STOCK && type != ReminderType.EXPIRATION_DATE) {
                    directions = new OutOfStockDirections(value);
                } else {
                    directions = new ExpirationDirections(value);
                }
                try {
                    holder.navigate(directions.getActionId(), directions.getArguments(), null);
                } catch (IllegalArgumentException e) {
                    // Ignore failed navigation
                }
                return Unit.INSTANCE;
            }
            case 18: {
                TextDragObserver holder = (TextDragObserver) target;
                PointerInputChange item = (PointerInputChange) p0;
                // The pointer change is not used; only the offset is forwarded to the drag
                // observer.
                ComposeForwarders.onDrag(holder, (Offset) p1);
                return Unit.INSTANCE;
            }
            case 19: {
                CardContent card = (CardContent) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    Modifier dispatchers = Modifier.Companion;
                    Modifier modifier = Sizes.padding(dispatchers, 16.0f, 10.0f);
                    // The Row centers its children both horizontally and vertically, inside the
                    // padded modifier.
                    MeasurePolicy arrangement = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getCenter(), Alignment.Companion.getCenterVertically(), composer, 54);
                    int hashCode = composer.getCompoundKeyHash();
                    CompositionLocalMap persistentMap = composer.getCurrentCompositionLocalMap();
                    Modifier flow = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 subscription = ComposeUiNode.Companion.getConstructor();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(subscription);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, arrangement);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, persistentMap);
                    Integer integer = hashCode;
                    ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, integer);
                    ComposeSetter.applyKeyHash(composer);
                    ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, flow);
                    String title = card.title;
                    // Weight 1 with fill makes the title take the row space left over after the
                    // subtitle.
                    Modifier stroke = new LayoutWeightElement(1.0f, true);
                    CompositionLocal typography = ThemeLocals.localTheme;
                    TextStyle textStyle = ((AppTheme) composer.consume(typography)).typography.primaryTextStyle;
                    TextComposables.text(title, stroke, ((AppTheme) composer.consume(typography)).colors.contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, textStyle, composer, 0, 0, 131064);
                    // The subtitle is shown only when it has non-whitespace characters. Each
                    // branch opens a replace group with its own key, so switching branches
                    // replaces the slot group rather than reading stale slots.
                    if (!StringsKt.isBlank(card.subtitle)) {
                        composer.startReplaceGroup(-1519544657);
                        String subtitle = card.subtitle;
                        Modifier subtitleModifier = Sizes.paddingWithDefaults(dispatchers, 12.0f, 0.0f, 0.0f, 0.0f, 14);
                        TextStyle subtitleStyle = ((AppTheme) composer.consume(typography)).typography.secondaryTextStyle;
                        TextComposables.text(subtitle, subtitleModifier, ((AppTheme) composer.consume(typography)).colors.contentColor, 0L, null, 0L, null, 0L, 0, false, 0, 0, subtitleStyle, composer, 48, 0, 131064);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1519226845);
                        composer.endReplaceGroup();
                    }
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ReminderItem item = (ReminderItem) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                CalendarContent.render(item, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 21: {
                ScopeLauncher launcher = (ScopeLauncher) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                MedicinesMenu.render(launcher, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            case 22: {
                MovableContent scope = (MovableContent) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // Inserts the captured movable content with a null parameter.
                    composer.insertMovableContent(scope, null);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Tracker tracker = (Tracker) target;
                Set set = (Set) p0;
                Snapshot changes = (Snapshot) p1;
                // The scan action fills this in. When it stays null, no continuation is resumed.
                Ref.ObjectRef selection = new Ref.ObjectRef();
                // The table scan and all resumes run while holding the tracker's lock.
                synchronized (tracker.lock) {
                    ScatterSet table = tracker.table;
                    Function1 action = new TrackerScan(set, tracker, selection);
                    TypeIntrinsics.beforeCheckcastToFunctionOfArity(action, 1);
                    Object[] keys = table.elements;
                    long[] metadata = table.metadata;
                    // The last metadata word is not scanned as a group. A metadata array of length
                    // 1 or less gives -1, and nothing is visited.
                    int lastIndex = metadata.length - 2;
                    // Visit every occupied slot, eight metadata bytes per group
                    if (lastIndex >= 0) {
                        int groupIndex = 0;
                        while (true) {
                            long bits = metadata[groupIndex];
                            // A group is skipped when all eight of its metadata bytes mark empty
                            // or deleted slots.
                            if ((~bits << 7 & bits & 0x8080808080808080L) != -9187201950435737472L) {
                                // Worked value: before the last group, groupIndex - lastIndex is
                                // negative, its complement is non-negative and the shift gives 0,
                                // so all 8 slots are read. At groupIndex == lastIndex the
                                // difference is 0, the complement is -1 and the shift gives 1, so
                                // only 7 slots are read.
                                int slotCount = 8 - (~(groupIndex - lastIndex) >>> 31);
                                for (int slot = 0; slot < slotCount; slot++) {
                                    // A low byte under 128 has its top bit clear, which marks a
                                    // full slot; that slot's element sits at groupIndex * 8 +
                                    // slot.
                                    if ((0xffL & bits) < 128L) {
                                        action.invoke(keys[(groupIndex << 3) + slot]);
                                    }
                                    bits >>= 8;
                                }
                                // A shortened count only happens on the last group, so the scan
                                // ends here.
                                if (slotCount != 8) {
                                    break;
                                }
                            }
                            if (groupIndex == lastIndex) {
                                break;
                            }
                            groupIndex++;
                        }
                    }
                    // Each continuation the scan collected is resumed with Unit, in list order,
                    // still under the lock.
                    List list = (List) selection.element;
                    if (list != null) {
                        int size = list.size();
                        for (; index < size; index++) {
                            ((Continuation) list.get(index)).resumeWith(Unit.INSTANCE);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 24: {
                InteractionSource debounce = (InteractionSource) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    // Clips a box tagged indicatorRipple to the navigation bar's active indicator
                    // shape and shows a ripple driven by the captured interaction source.
                    Shape shape = ShapesKt.getValue(NavigationBarTokens.INSTANCE.getActiveIndicatorShape(), composer, 6);
                    BoxKt.Box(IndicationKt.indication(ClipKt.clip(LayoutIdKt.layoutId(Modifier.Companion, "indicatorRipple"), shape), debounce, ComposeForwarders.ripple(false)), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 25: {
                Function1 content = (Function1) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                WindowInfoKt.WindowFocusObserver(content, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 26: {
                FiniteAnimationSpec state = (FiniteAnimationSpec) target;
                IntSize previous = (IntSize) p0;
                IntSize next = (IntSize) p1;
                // Returns the captured spec no matter what the previous and next sizes are.
                return state;
            }
            case 27: {
                OverviewFragment fragment = (OverviewFragment) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 || !composer.getSkipping())) {
                    Object[] arguments = new Object[0];
                    // The Subscription factory is created on first composition and stored in the
                    // slot, so later recompositions reuse the same instance.
                    Object value = composer.rememberedValue();
                    if (value == Composer.Companion.getEmpty()) {
                        value = new Subscription((byte) 22);
                        composer.updateRememberedValue(value);
                    }
                    // rememberSaveable with no input keys keeps the state across recomposition and
                    // saved-state restore. The factory runs only when nothing has been saved.
                    MutableState entry = (MutableState) RememberSaveableKt.<Object>rememberSaveable(arguments, null, null, (Function0<Object>) value, composer, 48, 6);
                    // The fragment and the remembered state are captured by the themed content
                    // lambda.
                    AppThemeKt.AppTheme((Function2) ComposableLambdaKt.rememberComposableLambda(2021343318, true, new CoroutineSupplier(fragment, entry, (byte) 24), composer, 54), composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                SegmentedButtonDefaults holder = (SegmentedButtonDefaults) target;
                Composer composer = (Composer) p0;
                ((Integer) p1).getClass();
                // Composes the holder's active icon with refreshed change flags.
                holder.ActiveIcon(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                State provider = (State) target;
                Composer composer = (Composer) p0;
                int changed = (Integer) p1;
                if (((changed & 3) != 2 ? true : index != 0 || !composer.getSkipping())) {
                    // Draws the caret icon rotated by the state's current float value. Reading the
                    // state here means a change to it recomposes this block.
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.caret_down_fill, composer, 0), null, RotateKt.rotate(Modifier.Companion, ((Number) provider.getValue()).floatValue()), 0L, composer, 56, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
