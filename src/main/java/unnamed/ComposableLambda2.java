/*
 * Implements a three-argument function whose body is chosen by kind, so one class serves as many
 * different callbacks, each reading its two captured values, first and second, as the types that
 * body expects. Most bodies are Compose content: they receive a scope or modifier, the Composer
 * and change flags, skip when the flags and composer allow it, and otherwise emit menus, rows, a
 * card or text, keeping callbacks in remembered slots. Case 10 and the default body instead build
 * and return a Modifier, and case 11 works outside Compose, putting a typeface span on a Spannable
 * between two offsets.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.AnimationState;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.graphics.AndroidImageBitmap_androidKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.res.PainterResources_androidKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.material3.AndroidMenu_androidKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.platform.TestTagKt;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import com.torterix.medtimer.feature.ui.medicine.MedicinesFragment;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.CompositionLocal;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.text.Spannable;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import com.torterix.medtimer.R;
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public final class ComposableLambda2 implements Function3 {
    // Selects which lambda body invoke runs.
    public final byte kind;
    /**
     * Captured values for the chosen body; invoke casts them without checks, so a kind paired with
     * the wrong objects fails with ClassCastException when invoked.
     */
    public final Object first;
    public final Object second;

    /**
     * Stores the three values as given; any kind other than 0 to 11 runs the default pointer-input
     * body.
     */
    public ComposableLambda2(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Shortcut for the day-card body: the selected-date state goes into second and the day's
     * events into first, which is the order case 2 reads them back.
     */
    public ComposableLambda2(State selectedDate, DayEventsData dayEventsData) {
        this.kind = 2;
        this.second = selectedDate;
        this.first = dayEventsData;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // Values used by several bodies are fetched once before the switch; empty is the
        // Composer's marker for a remembered slot that has not been filled yet, and unit is the
        // result of each body that only emits content.
        byte kind = this.kind;
        // Factory for layout nodes, used only by the bodies that open nodes by hand (5 and 6) when
        // the composer is inserting.
        Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
        Modifier modifier = Modifier.Companion;
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            // Menu body: two items, duplicate and delete, each given menuState and an action bound
            // to a method of dependencies.
            case 0: {
                ScreenDependencies dependencies = (ScreenDependencies) first;
                MutableState menuState = (MutableState) second;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // Dereferences the scope so a null scope fails here; the body does not otherwise
                // use it.
                scope.getClass();
                // Runs the body unless the masked flags equal 16 and the composer is skipping;
                // with flags 16 and a skipping composer the previous output is kept through
                // skipToGroupEnd, while flags 17 masks to 17 and the body runs.
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    // Remembered slots are read in call order, so each rememberedValue here pairs
                    // with the same slot on every pass; the action is rebuilt only when
                    // dependencies is a different instance or the slot is still empty, and it is
                    // stored so later passes reuse it.
                    boolean duplicateChanged = composer.changedInstance(dependencies);
                    Object duplicateAction = composer.rememberedValue();
                    if (duplicateChanged || duplicateAction == empty) {
                        // The runner receives dependencies together with the name and signature of
                        // its no-argument duplicate method.
                        DialogTaskRunner runner = new DialogTaskRunner(0, dependencies, ScreenDependencies.class, "duplicate", "duplicate()V", 0, (byte) 0);
                        composer.updateRememberedValue(runner);
                        duplicateAction = runner;
                    }
                    ActionItems.item(menuState, R.string.duplicate, R.drawable.copy, (Function0) duplicateAction, composer);
                    // Second slot, same rule as the first, for the delete action; reordering these
                    // reads would pair each action with the other's slot.
                    boolean deleteChanged = composer.changedInstance(dependencies);
                    Object deleteAction = composer.rememberedValue();
                    if (deleteChanged || deleteAction == empty) {
                        DialogTaskRunner runner = new DialogTaskRunner(0, dependencies, ScreenDependencies.class, "delete", "delete()V", 0, (byte) 1);
                        composer.updateRememberedValue(runner);
                        deleteAction = runner;
                    }
                    ActionItems.item(menuState, R.string.delete, R.drawable.trash, (Function0) deleteAction, composer);
                } else {
                    // Keeps the items from the last pass in place without re-running them.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                // Maps the held action through ActionMappers.mapper and renders the result with
                // the captured content.
                ActionHolder actionHolder = (ActionHolder) first;
                Function2 content = (Function2) second;
                Object itemScope = p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    ContentRenderers.render(ActionMappers.mapper.map(actionHolder), content, composer, 8);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Day-card body: p1 is the modifier the caller gives the card; the date comes from
            // selectedDate and the card content from events.
            case 2: {
                State selectedDate = (State) second;
                DayEventsData events = (DayEventsData) first;
                Modifier cardModifier = (Modifier) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                cardModifier.getClass();
                // When neither bit 1 nor bit 2 is set the caller left the modifier's change state
                // open, so the composer is asked: 4 if changed, 2 if the same. Example: flags 16
                // with an unchanged modifier becomes 18, which meets the skip test below; a
                // changed one gives 20, masked to 16, and the body runs.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(cardModifier) ? 4 : 2;
                }
                if (((flags & 0x13) != 18 || !composer.getSkipping())) {
                    // Reading the state's value during composition makes this body recompose when
                    // the selected date changes.
                    LocalDate localDate = (LocalDate) selectedDate.getValue();
                    Object onClick = composer.rememberedValue();
                    // The click handler has no key, so it is created on the first pass only and
                    // then reused for the life of this slot.
                    if (onClick == empty) {
                        onClick = new FeatureDispatch((byte) 8);
                        composer.updateRememberedValue(onClick);
                    }
                    // Shifting flags left by 3 and masking with 0x70 moves the modifier's change
                    // bits from the first parameter's position to the second, where dayCard takes
                    // cardModifier; flags 20 gives 160, masked to 32. The content lambda wrapping
                    // events is remembered under a fixed key so its instance survives
                    // recompositions.
                    DayEventsCard.dayCard(localDate, cardModifier, (Function1) onClick, null, "dayEventsCard", null,
                            ComposableLambdaKt.rememberComposableLambda(-1648528997, true, new LambdaAdapter(events, (byte) 2), composer, 54), composer,
                            flags << 3 & 0x70 | 0x186180, 40);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                // Action-row body: a remembered ArrayHolder is refilled by builderContent each
                // pass and then shown against dismissState.
                Function1 builderContent = (Function1) first;
                ItemLayout dismissState = (ItemLayout) second;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    Object builderValue = composer.rememberedValue();
                    if (builderValue == empty) {
                        builderValue = new ArrayHolder();
                        composer.updateRememberedValue(builderValue);
                    }
                    ArrayHolder updateBuilder = (ArrayHolder) builderValue;
                    // Clearing first stops items from the previous pass piling up, since the same
                    // holder is reused on every recomposition.
                    updateBuilder.items.clear();
                    builderContent.invoke(updateBuilder);
                    updateBuilder.show(dismissState, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                // App-bar body: binds editMedicineState, then passes the fragment's actions,
                // export controller, tag filter and tags factory to appBarActions inside the
                // caller's row.
                EditActions editMedicineState = (EditActions) first;
                EditMedicineFragment fragment = (EditMedicineFragment) second;
                RowScope medicineHolder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                medicineHolder.getClass();
                if ((flags & 6) == 0) {
                    flags |= composer.changed(medicineHolder) ? 4 : 2;
                }
                if (((flags & 0x13) != 18 || !composer.getSkipping())) {
                    ResourceUtils.bindState(editMedicineState, composer, 8);
                    AppOptionsActions appOptionsActions = fragment.appOptionsActions;
                    // appOptionsActions and tagsFragmentFactory must be set before this body runs;
                    // a null raises UninitializedPropertyAccessException naming the property.
                    if (appOptionsActions == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("appOptionsActions");
                        throw null;
                    }
                    // These two are read through getValue on holders kept by the fragment, unlike
                    // the two fields checked for null.
                    ExportController exportController = (ExportController) fragment.exportController.getValue();
                    SettingsViewModel tagFilter = (SettingsViewModel) fragment.tagFilter.getValue();
                    TagsFragmentFactory tagsFragment = fragment.tagsFragmentFactory;
                    if (tagsFragment == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tagsFragmentFactory");
                        throw null;
                    }
                    // flags & 0xe keeps only the row scope's change bits and hands them on as the
                    // flags for appBarActions's first parameter.
                    AppBarActions.appBarActions(medicineHolder, fragment, appOptionsActions, exportController, tagFilter, tagsFragment, false, composer, flags & 0xe | 0x189000, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 5: {
                // Header body; both text lines take their style from the theme read through
                // ThemeLocals.localTheme, title style for the first and body style for the second.
                String title = (String) first;
                String subtitle = (String) second;
                RowScope medicineHolder = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                medicineHolder.getClass();
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    // Row: pencil icon followed by a column with two text lines.
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    // Opens a layout node by hand: measure policy, key hash, composition locals
                    // and materialized modifier are gathered first, then startReusableNode either
                    // creates a node when inserting or reuses the existing one, and the four
                    // setters apply them; each opened node needs a matching endNode.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Arrangement.INSTANCE.getStart(), centerVertically, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, modifier);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    // The setters are kept in locals so the nested column below can apply its own
                    // values with the same four functions.
                    ComposeSetter.set(setPolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeSetter.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeSetter.set(setKeyHash, composer, keyHashValue);
                    ComposeSetter.applyKeyHash(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeSetter.set(setModifier, composer, rowModifier);
                    // Icon first, then a spacer of width 6, so the column starts after both.
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.pencil, composer, 0), null, Sizes.size(modifier, 16.0F), 0L, composer, 440, 8);
                    SpacerKt.Spacer(Sizes.width(modifier, 6.0F), composer, 0);
                    // Weight 1 with fill gives the column all width left after the icon and
                    // spacer, rather than sizing it to its text.
                    Modifier weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(setPolicy, composer, columnPolicy);
                    ComposeSetter.set(setLocals, composer, columnLocals);
                    ComposeSetter.set(setKeyHash, composer, columnKeyHash);
                    ComposeSetter.set(setModifier, composer, columnModifier);
                    CompositionLocal themeKey = ThemeLocals.localTheme;
                    // Both lines read the theme through composer.consume, so a theme change
                    // recomposes this body.
                    TextComposables.text(title, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((AppTheme) composer.consume(themeKey)).typography.titleStyle, composer, 0, 24960, 110590);
                    TextComposables.text(subtitle, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, ((AppTheme) composer.consume(themeKey)).typography.bodyStyle, composer, 0, 24960, 110590);
                    // Closes the column, then the row, in the reverse order they were opened.
                    composer.endNode();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 6: {
                // Medicine-row body: a padded outer row holds a weighted column and, at its end, a
                // grip icon carrying dragHandle; the column holds an inner row of icon and text
                // column, with tag chips beneath it.
                Modifier dragHandle = (Modifier) first;
                StateHolder3 reminderItem = (StateHolder3) second;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    Modifier base = Modifier.Companion;
                    Modifier rowPadding = Sizes.paddingWithDefaults(base, 12.0F, 4.0F, 8.0F, 4.0F, 0);
                    Alignment.Vertical centerVertically = Alignment.Companion.getCenterVertically();
                    Arrangement.Horizontal start = Arrangement.INSTANCE.getStart();
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                    int keyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, rowPadding);
                    ComposeUiNode.Companion.getClass();
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    Function2 setPolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                    ComposeSetter.set(setPolicy, composer, rowPolicy);
                    Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                    ComposeSetter.set(setLocals, composer, locals);
                    Integer keyHashValue = keyHash;
                    Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                    ComposeSetter.set(setKeyHash, composer, keyHashValue);
                    ComposeSetter.applyKeyHash(composer);
                    Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                    ComposeSetter.set(setModifier, composer, rowModifier);
                    Modifier weight = new LayoutWeightElement(1.0F, true);
                    Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
                    Alignment.Horizontal startAlignment = Alignment.Companion.getStart();
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
                    int columnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, weight);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(setPolicy, composer, columnPolicy);
                    ComposeSetter.set(setLocals, composer, columnLocals);
                    ComposeSetter.set(setKeyHash, composer, columnKeyHash);
                    ComposeSetter.set(setModifier, composer, columnModifier);
                    MeasurePolicy innerRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
                    int innerRowKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap innerRowLocals = composer.getCurrentCompositionLocalMap();
                    Modifier innerRowModifier = ComposedModifierKt.materializeModifier(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(setPolicy, composer, innerRowPolicy);
                    ComposeSetter.set(setLocals, composer, innerRowLocals);
                    ComposeSetter.set(setKeyHash, composer, innerRowKeyHash);
                    ComposeSetter.set(setModifier, composer, innerRowModifier);
                    Bitmap bitmap = reminderItem.bitmap;
                    Collection reminderTimes = reminderItem.reminderTimes;
                    // A null bitmap is passed on as a null image rather than converted.
                    MedicineIcons.icon(bitmap != null ? AndroidImageBitmap_androidKt.asImageBitmap(bitmap) : null, reminderItem.colorTint, Sizes.paddingWithDefaults(base, 0.0F, 0.0F, 12.0F, 0.0F, 11), 0.0F, composer, 384, 8);
                    MeasurePolicy textColumnPolicy = ColumnKt.columnMeasurePolicy(top, startAlignment, composer, 0);
                    int textColumnKeyHash = composer.getCompoundKeyHash();
                    CompositionLocalMap textColumnLocals = composer.getCurrentCompositionLocalMap();
                    Modifier textColumnModifier = ComposedModifierKt.materializeModifier(composer, base);
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposeSetter.set(setPolicy, composer, textColumnPolicy);
                    ComposeSetter.set(setLocals, composer, textColumnLocals);
                    ComposeSetter.set(setKeyHash, composer, textColumnKeyHash);
                    ComposeSetter.set(setModifier, composer, textColumnModifier);
                    MedicineRows.title(reminderItem, composer, 8);
                    Object[] formatArgs = new Object[1];
                    Collection times = reminderTimes;
                    // The count picks the plural form and is also the single format argument; with
                    // three reminder times the quantity string uses the form for 3 and fills in 3.
                    int count = times.size();
                    formatArgs[0] = times.size();
                    String quantityString = ((Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext())).getResources()
                            .getQuantityString(R.plurals.sum_reminders, count, Arrays.copyOf(formatArgs, 1));
                    CompositionLocal themeKey = ThemeLocals.localTheme;
                    TextComposables.text(quantityString, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeKey)).typography.labelStyle, composer, 0, 0, 131070);
                    // An inactive item shows the inactive label instead of its times; otherwise
                    // non-empty times are joined with ", " with no limit, and an empty list shows
                    // nothing. Each branch has its own replace-group key, so switching branch
                    // replaces the content instead of reusing it.
                    if (reminderItem.inactive) {
                        composer.startReplaceGroup(1659206262);
                        TextComposables.text(StringResources_androidKt.stringResource(R.string.inactive, composer, 0), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeKey)).typography.labelStyle, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else if (!reminderTimes.isEmpty()) {
                        composer.startReplaceGroup(1659491214);
                        TextComposables.text(CollectionsKt.joinToString(reminderItem.reminderTimes, ", ", "", "", -1, "...", null), null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, ((AppTheme) composer.consume(themeKey)).typography.labelStyle, composer, 0, 0, 131070);
                        composer.endReplaceGroup();
                    } else {
                        // An empty group is still opened so this branch, too, occupies a group of
                        // its own.
                        composer.startReplaceGroup(1659729542);
                        composer.endReplaceGroup();
                    }
                    // Closes the text column and the inner row; tag chips then sit in the weighted
                    // column below the inner row.
                    composer.endNode();
                    composer.endNode();
                    MedicineRows.tagChips(reminderItem.tags, composer, 0);
                    // Closes the weighted column, so the grip icon below lands directly in the
                    // outer row, after the column.
                    composer.endNode();
                    // The grip's modifier is chained in order: padding, size 24, the caller's
                    // dragHandle, then the test tag, so dragHandle applies to the padded, sized
                    // area.
                    IconContent.icon(PainterResources_androidKt.painterResource(R.drawable.grip_horizontal, composer, 0), StringResources_androidKt.stringResource(R.string.move_medicine, composer, 0), Sizes.size(Sizes.paddingWithDefaults(base, 8.0F, 0.0F, 0.0F, 0.0F, 14), 24.0F).then(dragHandle).then(TestTagKt.testTag(Modifier.Companion, "medicine_grip")), 0L, composer, 8, 8);
                    // Closes the outer row opened at the top of this body.
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 7: {
                // Reminder menu body: activate all, deactivate all, a divider, then three sort
                // orders, each action remembered against the reminderManager instance in the same
                // slot order every pass.
                ScopeLauncher reminderManager = (ScopeLauncher) first;
                MutableState menuState = (MutableState) second;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    boolean activateChanged = composer.changedInstance(reminderManager);
                    Object activateAll = composer.rememberedValue();
                    if (activateChanged || activateAll == empty) {
                        activateAll = new ListenerLambda(reminderManager, (byte) 0);
                        composer.updateRememberedValue(activateAll);
                    }
                    ResourceComposables.menuItem(menuState, R.string.activate_all, (Function0) activateAll, composer);
                    boolean deactivateChanged = composer.changedInstance(reminderManager);
                    Object deactivateAll = composer.rememberedValue();
                    if (deactivateChanged || deactivateAll == empty) {
                        deactivateAll = new ListenerLambda(reminderManager, (byte) 1);
                        composer.updateRememberedValue(deactivateAll);
                    }
                    ResourceComposables.menuItem(menuState, R.string.deactivate_all, (Function0) deactivateAll, composer);
                    ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
                    boolean byNameChanged = composer.changedInstance(reminderManager);
                    Object sortByName = composer.rememberedValue();
                    if (byNameChanged || sortByName == empty) {
                        // Sort actions wrap reminderManager with the name and signature of its
                        // no-argument sort methods.
                        DialogTaskRunner runner = new DialogTaskRunner(0, reminderManager, ReminderManager.class, "sortByName", "sortByName()V", 0, (byte) 13);
                        composer.updateRememberedValue(runner);
                        sortByName = runner;
                    }
                    ResourceComposables.menuItem(menuState, R.string.by_name, (Function0) sortByName, composer);
                    boolean ascendingChanged = composer.changedInstance(reminderManager);
                    Object sortAscending = composer.rememberedValue();
                    if (ascendingChanged || sortAscending == empty) {
                        DialogTaskRunner runner = new DialogTaskRunner(0, reminderManager, ReminderManager.class, "sortByCreationDateAscending",
                                "sortByCreationDateAscending()V", 0, (byte) 14);
                        composer.updateRememberedValue(runner);
                        sortAscending = runner;
                    }
                    ResourceComposables.menuItem(menuState, R.string.by_creation_date_ascending, (Function0) sortAscending, composer);
                    boolean descendingChanged = composer.changedInstance(reminderManager);
                    Object sortDescending = composer.rememberedValue();
                    if (descendingChanged || sortDescending == empty) {
                        DialogTaskRunner runner = new DialogTaskRunner(0, reminderManager, ReminderManager.class, "sortByCreationDateDescending",
                                "sortByCreationDateDescending()V", 0, (byte) 15);
                        composer.updateRememberedValue(runner);
                        sortDescending = runner;
                    }
                    ResourceComposables.menuItem(menuState, R.string.by_creation_date_descending, (Function0) sortDescending, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 8: {
                // Row body that places weighted spacers around content according to the captured
                // arrangement.
                Arrangement.Horizontal arrangement = (Arrangement.Horizontal) first;
                Function2 content = (Function2) second;
                RowScope scope = (RowScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                // Same change-flag probe as in case 2, here for the row scope the weighted spacers
                // are built from.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }
                if (((flags & 0x13) != 18 || !composer.getSkipping())) {
                    // Example: center gives one spacer before and one after, each weight 1, so
                    // free width splits in half and content sits in the middle; end gives only the
                    // leading spacer, which takes all free width; start or any other arrangement
                    // adds none.
                    Arrangement.HorizontalOrVertical center = Arrangement.INSTANCE.getCenter();
                    // Leading spacer for centered and end-aligned content, trailing spacer only for centered content.
                    if (!Intrinsics.areEqual(arrangement, center) && !Intrinsics.areEqual(arrangement, Arrangement.INSTANCE.getEnd())) {
                        composer.startReplaceGroup(-1061867715);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1061932102);
                        SpacerKt.Spacer(scope.weight(modifier, 1.0F, true), composer, 0);
                        composer.endReplaceGroup();
                    }
                    content.invoke(composer, 0);
                    if (Intrinsics.areEqual(arrangement, center)) {
                        composer.startReplaceGroup(-1061769414);
                        SpacerKt.Spacer(scope.weight(modifier, 1.0F, true), composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1061705027);
                        composer.endReplaceGroup();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                // Option-menu body: one DropdownMenuItem per entry of ComposeConstants.OPTIONS,
                // each pair giving a label resource and the value passed to onSelect.
                Function1 onSelect = (Function1) first;
                MutableState menuState = (MutableState) second;
                ColumnScope scope = (ColumnScope) p1;
                Composer composer = (Composer) p2;
                int flags = (Integer) p3;
                scope.getClass();
                if (((flags & 0x11) != 16 || !composer.getSkipping())) {
                    for (IndexedWord option : (List<IndexedWord>) ComposeConstants.OPTIONS) {
                        int labelId = ((Number) option.first).intValue();
                        int optionValue = ((Number) option.second).intValue();
                        // Slots inside the loop are taken in loop order, so each option reuses its
                        // own slots only while the list keeps the same length and order.
                        Function2 label = ComposableLambdaKt.rememberComposableLambda(-251075703, true, new IntLambda(labelId, (byte) 13), composer, 54);
                        // The click action is rebuilt when onSelect or this option's value
                        // changes; the non-short-circuit | makes both changed calls run, so their
                        // slots stay in step.
                        boolean changed = composer.changed(onSelect) | composer.changed(optionValue);
                        Object onClick = composer.rememberedValue();
                        if (changed || onClick == empty) {
                            onClick = new MenuAction(onSelect, optionValue, menuState, (byte) 1);
                            composer.updateRememberedValue(onClick);
                        }
                        AndroidMenu_androidKt.DropdownMenuItem(label, (Function0) onClick, null, null, null, false, null, null, null, composer, 6, 508);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 10: {
                // Animated-modifier body: returns a Modifier built by modifierFactory from a
                // reader over an animation that follows targetProvider.
                Function0 targetProvider = (Function0) first;
                Function1 modifierFactory = (Function1) second;
                Modifier incoming = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                // A replace group wraps the remembered slots and is closed before the Modifier is
                // returned.
                composer.startReplaceGroup(759876635);
                Object targetValue = composer.rememberedValue();
                if (targetValue == empty) {
                    // derivedStateOf recomputes from targetProvider only when the states it reads
                    // change; it is created once and kept.
                    targetValue = SnapshotStateKt.derivedStateOf(targetProvider);
                    composer.updateRememberedValue(targetValue);
                }
                State target = (State) targetValue;
                Object animatedValue = composer.rememberedValue();
                if (animatedValue == empty) {
                    // The Animatable starts at the target's value and is created only on the first
                    // pass; later passes keep the same instance.
                    FlowValue initial = (FlowValue) target.getValue();
                    long packed = initial.packed;
                    TwoWayConverter converter = FlowValue.CONVERTER;
                    FlowValue threshold = new FlowValue(4333543705419175690L);
                    animatedValue = new Animatable(initial, converter, threshold, "Animatable");
                    composer.updateRememberedValue(animatedValue);
                }
                Animatable animated = (Animatable) animatedValue;
                boolean animatedChanged = composer.changedInstance(animated);
                Object effect = composer.rememberedValue();
                if (animatedChanged || effect == empty) {
                    effect = new AnimationTarget(target, animated);
                    composer.updateRememberedValue(effect);
                }
                // Keyed on Unit, the effect is launched once when this body enters composition and
                // runs until it leaves; rebuilding the effect lambda does not relaunch it.
                EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
                AnimationState state = FlowValue.state(animated);
                boolean stateChanged = composer.changed(state);
                Object stateReader = composer.rememberedValue();
                if (stateChanged || stateReader == empty) {
                    // The reader is rebuilt only when the animation state differs, so
                    // modifierFactory usually receives the same function.
                    stateReader = new ModifierFromState(state, (byte) 0);
                    composer.updateRememberedValue(stateReader);
                }
                Modifier result = (Modifier) modifierFactory.invoke((Function0) stateReader);
                composer.endReplaceGroup();
                return result;
            }
            case 11: {
                // Span body, outside Compose: p1 is a span style and p2 and p3 the start and end
                // offsets on spannable.
                Spannable spannable = (Spannable) first;
                LambdaAdapter adapter = (LambdaAdapter) second;
                SpanStyleData style = (SpanStyleData) p1;
                int start = (Integer) p2;
                int end = (Integer) p3;
                FontFamilyRef fontFamily = style.fontFamily;
                FontWeightValue styleWeight = style.fontWeight;
                // Missing style fields fall back to defaults (NORMAL weight and the fixed style
                // and synthesis values below) before the family is resolved through the holder's
                // fontResolver.
                FontWeightValue fontWeight = styleWeight == null ? FontWeightValue.NORMAL : styleWeight;
                FontStyleValue fontStyle = style.fontStyle;
                int fontStyleValue = fontStyle != null ? fontStyle.value : 0;
                FontSynthesisValue fontSynthesis = style.fontSynthesis;
                int fontSynthesisValue = fontSynthesis != null ? fontSynthesis.value : 65535;
                TypefaceHolder holder = (TypefaceHolder) adapter.state;
                ResolvedTypeface resolved = ((FontResolver) holder.fontResolver).resolve(fontFamily, fontWeight, fontStyleValue, fontSynthesisValue);
                Typeface typeface;
                if (!(resolved instanceof ResolvedTypeface)) {
                    TypefaceNode previous = holder.resolvedTypefaces;
                    Object cached = (holder.resolvedTypefaces = new TypefaceNode(resolved, previous)).typeface;
                    cached.getClass();
                    typeface = (Typeface) cached;
                } else {
                    Object value = resolved.value;
                    value.getClass();
                    typeface = (Typeface) value;
                }
                // Flag 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text later inserted at either
                // boundary is not covered by the typeface span.
                spannable.setSpan(new TypefaceSpanCompat(typeface, (byte) 1), start, end, 33);
                return unit;
            }
            default: {
                // Pointer-input body: returns a pointerInput modifier keyed on preference, with a
                // coroutine scope, a pressed state and the latest callback shared with the
                // handler.
                GestureCallback callback = (GestureCallback) first;
                PreferenceValue preference = (PreferenceValue) second;
                Modifier incoming = (Modifier) p1;
                Composer composer = (Composer) p2;
                ((Integer) p3).getClass();
                composer.startReplaceGroup(-102778667);
                Object scopeValue = composer.rememberedValue();
                if (scopeValue == empty) {
                    // The coroutine scope is tied to the composition and created once, so work
                    // launched in it is cancelled when this body leaves composition.
                    scopeValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                    composer.updateRememberedValue(scopeValue);
                }
                CoroutineScope launchScope = (CoroutineScope) scopeValue;
                Object pressedValue = composer.rememberedValue();
                if (pressedValue == empty) {
                    // Pressed state starts as null and lives across passes; the disposer and the
                    // handler both receive it.
                    pressedValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                    composer.updateRememberedValue(pressedValue);
                }
                MutableState pressedState = (MutableState) pressedValue;
                // rememberUpdatedState keeps one State whose value is replaced each pass, so the
                // handler reads the newest callback without being rebuilt for it.
                State currentCallback = SnapshotStateKt.rememberUpdatedState(callback, composer, 0);
                boolean preferenceChanged = composer.changed(preference);
                Object disposer = composer.rememberedValue();
                if (preferenceChanged || disposer == empty) {
                    disposer = new ProvidedKey(pressedState, preference, (byte) 18);
                    composer.updateRememberedValue(disposer);
                }
                // Keyed on preference: when preference changes, the previous effect is disposed
                // and the new disposer runs.
                EffectsKt.DisposableEffect(preference, (Function1) disposer, composer, 0);
                boolean handlerChanged = composer.changedInstance(launchScope) | composer.changed(preference) | composer.changed(currentCallback);
                Object handler = composer.rememberedValue();
                if (handlerChanged || handler == empty) {
                    handler = new PointerHandler(launchScope, pressedState, preference, currentCallback);
                    composer.updateRememberedValue(handler);
                }
                // pointerInput restarts its gesture coroutine when preference changes, in step
                // with the handler rebuild keyed on the same value.
                Modifier result = SuspendingPointerInputFilterKt.pointerInput(modifier, preference, (Function2) handler);
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
