/*
 * Packs several unrelated composable bodies into one three-argument function. caseId picks the
 * body, and four untyped slots carry its captured values, which each constructor stores in its own
 * slot order. invoke takes the receiver scope, the Composer and the changed flags, casts the slots
 * back for the chosen case, and emits UI. Cases 0 to 5 return Unit, while the default case builds
 * and returns a cursor-drawing Modifier. Each case keeps its rememberedValue calls and replace
 * groups in a fixed order, so reordering them within a case misaligns remembered state across
 * recompositions.
 */
package unnamed;


import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.CanvasKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState;
import androidx.compose.foundation.lazy.layout.PrefetchScheduler;
import androidx.compose.material3.CardColors;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.draw.DrawModifierKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.layout.SubcomposeLayoutState;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.platform.WindowInfo;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import android.os.Build;
import android.view.View;

import com.torterix.medtimer.R;

public final class SwitchingComposable implements Function3 {
    /**
     * Values 0 to 5 select their own bodies, and any other value selects the default cursor case.
     * The typed constructors set only 1 to 4, so cases 0 and 5 and the default come from the
     * general constructor.
     */
    public final byte caseId;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Card case: colors go in the fourth slot and the shape in the third, matching the casts in
     * case 2.
     */
    public SwitchingComposable(CardState cardState, CardColors colors, Modifier modifier, Shape shape) {
        this.caseId = 2;
        this.first = cardState;
        this.fourth = colors;
        this.second = modifier;
        this.third = shape;
    }

    public SwitchingComposable(MedicineItem medicine, String subtitle, MutableState notesState, MutableState menuState) {
        this.caseId = 4;
        this.first = medicine;
        this.second = subtitle;
        this.third = notesState;
        this.fourth = menuState;
    }

    /**
     * Chip case: onDelete is kept in the third slot and trailing in the fourth.
     */
    public SwitchingComposable(Function2 content, LabelScope labelScope, Function3 trailing, Function0 onDelete) {
        this.caseId = 3;
        this.first = content;
        this.second = labelScope;
        this.fourth = trailing;
        this.third = onDelete;
    }

    /**
     * Takes its slot arguments in the order first, second, fourth, third, so callers must pass the
     * fourth slot's value before the third's.
     */
    public SwitchingComposable(Object first, Object second, Object fourth, Object third, byte caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
    }

    /**
     * Canvas case: the State goes in the third slot and the target in the first.
     */
    public SwitchingComposable(State state, DrawTarget target, DrawAttributes attributes, DrawOptions options) {
        this.caseId = 1;
        this.third = state;
        this.first = target;
        this.second = attributes;
        this.fourth = options;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        byte caseId = this.caseId;
        PrefetchScheduler scheduler = null;
        // rememberedValue returns this sentinel when a slot has never been written. Each case
        // compares against it to decide whether to build and store a new value.
        Object empty = Composer.Companion.getEmpty();
        Unit unit = Unit.INSTANCE;
        boolean isTrue = true;
        boolean isFalse = false;
        // Each slot is read into a local once, and each case casts the slots to its own types. A
        // slot holding a non-null object of another type fails with ClassCastException.
        Object third = this.third;
        Object fourth = this.fourth;
        Object second = this.second;
        Object first = this.first;
        switch (caseId) {
            // Lazy layout host: builds the item content factory and the subcompose state, wires an
            // optional prefetch scheduler, and runs SubcomposeLayout with a measure policy wrapped
            // around the given one.
            case 0: {
                LazyLayoutPrefetchState prefetchState = (LazyLayoutPrefetchState) first;
                Modifier modifier = (Modifier) second;
                Function2 measurePolicy = (Function2) fourth;
                State itemProvider = (State) third;
                SaveableStateHolder saveableHolder = (SaveableStateHolder) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Remembered without keys, so the factory made on first composition is kept even
                // if a different item provider State is passed in later.
                Object factoryValue = composer.rememberedValue();
                if (factoryValue == empty) {
                    factoryValue = new ItemContentFactory(saveableHolder, new ClickAction(itemProvider, (byte) 24));
                    composer.updateRememberedValue(factoryValue);
                }
                ItemContentFactory contentFactory = (ItemContentFactory) factoryValue;
                Object stateValue = composer.rememberedValue();
                if (stateValue == empty) {
                    stateValue = new SubcomposeLayoutState(new ReusePolicy(contentFactory));
                    composer.updateRememberedValue(stateValue);
                }
                SubcomposeLayoutState subcomposeState = (SubcomposeLayoutState) stateValue;
                LazyLayoutPrefetchState currentPrefetchState;
                // Prefetch setup runs only when a prefetch state is given. A null one takes the
                // empty group below and adds no prefetch modifier.
                if (prefetchState != null) {
                    composer.startReplaceGroup(1743490539);
                    composer.startReplaceGroup(887527095);
                    String fingerprint = Build.FINGERPRINT;
                    PrefetchScheduler resolvedScheduler;
                    // When the build fingerprint is exactly "robolectric", a remembered test
                    // scheduler is used; otherwise the scheduler comes from the host View.
                    if (fingerprint != null && fingerprint.equals("robolectric")) {
                        composer.startReplaceGroup(1345548711);
                        Object testScheduler = composer.rememberedValue();
                        if (testScheduler == empty) {
                            testScheduler = new TestPrefetchScheduler();
                            composer.updateRememberedValue(testScheduler);
                        }
                        resolvedScheduler = (TestPrefetchScheduler) testScheduler;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1345729441);
                        View view = (View) composer.consume(AndroidCompositionLocals_androidKt.getLocalView());
                        boolean viewChanged = composer.changed(view);
                        Object viewScheduler = composer.rememberedValue();
                        // Re-resolved whenever the host View changes. A scheduler already in the
                        // view's tag is reused, so every lookup on the same View gets one shared
                        // instance.
                        if (viewChanged || viewScheduler == empty) {
                            // The scheduler is shared through the view's tag
                            Object tag = view.getTag(R.id.compose_prefetch_scheduler);
                            if (tag instanceof PrefetchScheduler) {
                                scheduler = (PrefetchScheduler) tag;
                            }
                            if (scheduler == null) {
                                scheduler = new ViewPrefetchScheduler(view);
                                view.setTag(R.id.compose_prefetch_scheduler, scheduler);
                            }
                            viewScheduler = scheduler;
                            composer.updateRememberedValue(viewScheduler);
                        }
                        resolvedScheduler = (PrefetchScheduler) viewScheduler;
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                    Object[] keys = {prefetchState, contentFactory, subcomposeState, resolvedScheduler};
                    // The non-short-circuit | makes every changed call run, so each key records
                    // its current value in the Composer even when an earlier key already changed.
                    boolean keysChanged = composer.changed(prefetchState) | composer.changedInstance(contentFactory)
                            | composer.changedInstance(subcomposeState) | composer.changedInstance(resolvedScheduler);
                    Object effect = composer.rememberedValue();
                    // The stored lambda is reused only when no key changed and one has already
                    // been stored.
                    if (!keysChanged && effect != empty) {
                        // currentPrefetchState is set to prefetchState on both paths, so the
                        // prefetch modifier below is added only when a prefetch state was given.
                        currentPrefetchState = prefetchState;
                    } else {
                        MedicineLambda created = new MedicineLambda(currentPrefetchState = prefetchState, contentFactory,
                                subcomposeState, resolvedScheduler, (byte) 4);
                        composer.updateRememberedValue(created);
                        effect = created;
                    }
                    // The effect is keyed on the same four objects, so it is disposed and
                    // restarted when any of them changes.
                    EffectsKt.DisposableEffect(keys, (Function1) effect, composer, 0);
                    composer.endReplaceGroup();
                } else {
                    currentPrefetchState = prefetchState;
                    composer.startReplaceGroup(1744076749);
                    composer.endReplaceGroup();
                }
                int layoutStable = LazyLayoutSupport.stable;
                if (currentPrefetchState != null) {
                    // The prefetch element is appended after the caller's modifier.
                    Modifier withPrefetch = modifier.then(new TraversablePrefetchElement(currentPrefetchState));
                    if (withPrefetch != null) {
                        modifier = withPrefetch;
                    }
                }
                // The measure policy lambda is rebuilt when either the content factory or the
                // caller's policy changes.
                boolean policyChanged = composer.changed(contentFactory) | composer.changed(measurePolicy);
                Object policy = composer.rememberedValue();
                if (policyChanged || policy == empty) {
                    policy = new ReminderLambda(contentFactory, measurePolicy, (byte) 14);
                    composer.updateRememberedValue(policy);
                }
                // The layout uses the remembered subcompose state, whose reuse policy wraps the
                // same content factory.
                SubcomposeLayoutKt.SubcomposeLayout(subcomposeState, modifier, (Function2) policy, composer, 8, 0);
                return unit;
            }
            // Fills the available size with a Canvas whose draw lambda captures the four inputs
            // and is rebuilt when any of them changes.
            case 1: {
                State state = (State) third;
                DrawTarget target = (DrawTarget) first;
                DrawAttributes attributes = (DrawAttributes) second;
                DrawOptions options = (DrawOptions) fourth;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Calling getClass dereferences the receiver, so a null scope fails here with a
                // NullPointerException.
                scope.getClass();
                // The body may skip only when changed & 0x11 equals 16 and the Composer is
                // skipping. A value of 16 can skip, while 17 gives 17 and 0 gives 0, and both of
                // those run.
                if (((changed & 0x11) != 16 ? true : isFalse || !composer.getSkipping())) {
                    Modifier fill = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    boolean inputsChanged = composer.changed(state) | composer.changed(target)
                            | composer.changedInstance(attributes) | composer.changedInstance(options);
                    Object onDraw = composer.rememberedValue();
                    if (inputsChanged || onDraw == empty) {
                        MedicineLambda created = new MedicineLambda(state, target, attributes, options, (byte) 8);
                        composer.updateRememberedValue(created);
                        onDraw = created;
                    }
                    CanvasKt.Canvas(fill, (Function1) onDraw, composer, 6);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Card case: passes its four captured values to Card.show and remembers nothing of its
            // own.
            case 2: {
                CardState cardState = (CardState) first;
                CardColors colors = (CardColors) fourth;
                Modifier modifier = (Modifier) second;
                Shape shape = (Shape) third;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (((changed & 0x11) != 16 ? true : isFalse || !composer.getSkipping())) {
                    Card.show(cardState, colors, modifier, null, shape, 0.0F, composer, CardColors.$stable << 3 | 0x8180, 40);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Function2 content = (Function2) first;
                LabelScope labelScope = (LabelScope) second;
                Function3 trailing = (Function3) fourth;
                Function0 onDelete = (Function0) third;
                ChipScope chipScope = (ChipScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // When the caller set neither of bits 6 for the chip scope, they are filled here:
                // 4 if the Composer reports a change, 2 if not.
                if ((changed & 6) == 0) {
                    changed |= composer.changed(chipScope) ? 4 : 2;
                }
                // The body can skip only when changed & 0x13 equals 18. For example, 18 can skip,
                // while 20 gives 16 and runs.
                if (((changed & 0x13) != 18 ? true : isFalse || !composer.getSkipping())) {
                    // The label comes from invoking content with the Composer. A blank label is
                    // passed to Preconditions.illegalArgument before any rendering.
                    String label = (String) content.invoke(composer, 0);
                    if (StringsKt.isBlank(label)) {
                        Preconditions.illegalArgument("Label must not be blank");
                    }
                    labelScope.getClass();
                    // The shift moves the chip scope's change bits into the 0x1c00 field of
                    // render's flags; for example, changed 4 gives 4 << 9 = 0x800.
                    Switches.DEFAULT.render(label, Boolean.TRUE, chipScope, trailing, onDelete, composer,
                            changed << 9 & 0x1c00);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Medicine overflow menu, in this order: settings, optional notes, tags, stock and
            // calendar; then activate all and deactivate all; then duplicate, duplicate with
            // reminders and delete. Dividers separate the three groups.
            case 4: {
                MedicineItem medicine = (MedicineItem) first;
                String subtitle = (String) second;
                MutableState notesState = (MutableState) third;
                MutableState menuState = (MutableState) fourth;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Shared by both duplicate entries.
                Integer copyIcon = R.drawable.copy;
                scope.getClass();
                if (((changed & 0x11) != 16 || !composer.getSkipping())) {
                    Integer gearIcon = R.drawable.gear;
                    // Each medicine action is remembered with changedInstance on the medicine, so
                    // it is rebuilt only when a different MedicineItem instance is passed in.
                    boolean settingsChanged = composer.changedInstance(medicine);
                    Object settingsAction = composer.rememberedValue();
                    if (settingsChanged || settingsAction == empty) {
                        settingsAction = new MedicineMenuAction(medicine, (byte) 5);
                        composer.updateRememberedValue(settingsAction);
                    }
                    ResourceUtils.menuItem(menuState, R.string.medicine_settings, gearIcon, (Function0) settingsAction,
                            composer, 0);
                    // The notes entry appears only when subtitle is non-null, and its action is
                    // keyed on notesState rather than on the medicine.
                    if (subtitle != null) {
                        composer.startReplaceGroup(-61463498);
                        Integer notesIcon = R.drawable.journal_text;
                        boolean notesChanged = composer.changed(notesState);
                        Object notesAction = composer.rememberedValue();
                        if (notesChanged || notesAction == empty) {
                            notesAction = new ClickAction(notesState, (byte) 13);
                            composer.updateRememberedValue(notesAction);
                        }
                        ResourceUtils.menuItem(menuState, R.string.notes, notesIcon, (Function0) notesAction, composer, 0);
                        composer.endReplaceGroup();
                    } else {
                        // Gives the branch without notes its own replace group, so switching
                        // between the two branches replaces the group instead of mixing the
                        // remembered slots of the two shapes.
                        composer.startReplaceGroup(-61357788);
                        composer.endReplaceGroup();
                    }
                    Integer tagIcon = R.drawable.tag;
                    boolean tagsChanged = composer.changedInstance(medicine);
                    Object tagsAction = composer.rememberedValue();
                    if (tagsChanged || tagsAction == empty) {
                        tagsAction = new MedicineMenuAction(medicine, (byte) 6);
                        composer.updateRememberedValue(tagsAction);
                    }
                    ResourceUtils.menuItem(menuState, R.string.tags, tagIcon, (Function0) tagsAction, composer, 0);
                    Integer stockIcon = R.drawable.medication_pill_bottle;
                    boolean stockChanged = composer.changedInstance(medicine);
                    Object stockAction = composer.rememberedValue();
                    if (stockChanged || stockAction == empty) {
                        stockAction = new MedicineMenuAction(medicine, (byte) 7);
                        composer.updateRememberedValue(stockAction);
                    }
                    ResourceUtils.menuItem(menuState, R.string.medicine_stock_settings, stockIcon,
                            (Function0) stockAction, composer, 0);
                    Integer calendarIcon = R.drawable.calendar_week;
                    boolean calendarChanged = composer.changedInstance(medicine);
                    Object calendarAction = composer.rememberedValue();
                    if (calendarChanged || calendarAction == empty) {
                        calendarAction = new MedicineMenuAction(medicine, (byte) 8);
                        composer.updateRememberedValue(calendarAction);
                    }
                    ResourceUtils.menuItem(menuState, R.string.calendar, calendarIcon, (Function0) calendarAction,
                            composer, 0);
                    ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
                    boolean activateChanged = composer.changedInstance(medicine);
                    Object activateAction = composer.rememberedValue();
                    if (activateChanged || activateAction == empty) {
                        activateAction = new MedicineMenuAction(medicine, (byte) 9);
                        composer.updateRememberedValue(activateAction);
                    }
                    // The activate and deactivate entries are the only ones shown without an icon.
                    ResourceUtils.menuItem(menuState, R.string.activate_all, null, (Function0) activateAction,
                            composer, 48);
                    boolean deactivateChanged = composer.changedInstance(medicine);
                    Object deactivateAction = composer.rememberedValue();
                    if (deactivateChanged || deactivateAction == empty) {
                        deactivateAction = new MedicineMenuAction(medicine, (byte) 10);
                        composer.updateRememberedValue(deactivateAction);
                    }
                    ResourceUtils.menuItem(menuState, R.string.deactivate_all, null, (Function0) deactivateAction,
                            composer, 48);
                    ResourceUtils.divider(null, 0.0F, 0L, composer, 0, 7);
                    boolean duplicateChanged = composer.changedInstance(medicine);
                    Object duplicateAction = composer.rememberedValue();
                    if (duplicateChanged || duplicateAction == empty) {
                        // The duplicate and delete actions are DialogTaskRunner objects naming a
                        // MedicineItem method (duplicate, duplicateIncludingReminders or delete),
                        // not MedicineMenuAction objects.
                        DialogTaskRunner created = new DialogTaskRunner(0, medicine, MedicineItem.class, "duplicate",
                                "duplicate()V", 0, (byte) 8);
                        composer.updateRememberedValue(created);
                        duplicateAction = created;
                    }
                    ResourceUtils.menuItem(menuState, R.string.duplicate, copyIcon,
                            (Function0) duplicateAction, composer, 0);
                    boolean duplicateAllChanged = composer.changedInstance(medicine);
                    Object duplicateAllAction = composer.rememberedValue();
                    if (duplicateAllChanged || duplicateAllAction == empty) {
                        DialogTaskRunner created = new DialogTaskRunner(0, medicine, MedicineItem.class,
                                "duplicateIncludingReminders", "duplicateIncludingReminders()V", 0, (byte) 9);
                        composer.updateRememberedValue(created);
                        duplicateAllAction = created;
                    }
                    ResourceUtils.menuItem(menuState, R.string.duplicate_including_reminders, copyIcon,
                            (Function0) duplicateAllAction, composer, 0);
                    Integer trashIcon = R.drawable.trash;
                    boolean deleteChanged = composer.changedInstance(medicine);
                    Object deleteAction = composer.rememberedValue();
                    if (deleteChanged || deleteAction == empty) {
                        DialogTaskRunner created = new DialogTaskRunner(0, medicine, MedicineItem.class, "delete",
                                "delete()V", 0, (byte) 7);
                        composer.updateRememberedValue(created);
                        deleteAction = created;
                    }
                    ResourceUtils.menuItem(menuState, R.string.delete, trashIcon,
                            (Function0) deleteAction, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Shows a level selector whose selected value is read from the actions' default intent
            // state. Levels are shown only when the visible State holds true and the actions'
            // state is DoseState.LEVELS.
            case 5: {
                NotificationActions actions = (NotificationActions) first;
                ScrollState scrollState = (ScrollState) second;
                Function1 onSelect = (Function1) fourth;
                State visible = (State) third;
                AnimatedVisibilityScope scope = (AnimatedVisibilityScope) receiver;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                scope.getClass();
                if (((changed & 0x11) != 16 || !composer.getSkipping())) {
                    int selected = ((ScrollState) actions.defaultIntent).getValue();
                    boolean showLevels = (Boolean) visible.getValue() && actions.getState() == DoseState.LEVELS;
                    // The change callback captures actions, onSelect and scrollState, and is
                    // rebuilt when any of them changes.
                    boolean inputsChanged = composer.changedInstance(actions) | composer.changed(scrollState)
                            | composer.changed(onSelect);
                    Object onChange = composer.rememberedValue();
                    if (inputsChanged || onChange == empty) {
                        onChange = new SelectionAction(actions, onSelect, scrollState, (byte) 23);
                        composer.updateRememberedValue(onChange);
                    }
                    LevelSelector.show(selected, (Function1) onChange, null, showLevels, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            // Any other caseId builds a cursor Modifier for a text field, inside one replace group
            // that opens here and closes just before the return.
            default: {
                ErrorHolder cursorBrush = (ErrorHolder) first;
                InputState inputState = (InputState) second;
                TextLayoutState value = (TextLayoutState) fourth;
                OffsetMapping offsetMapper = (OffsetMapping) third;
                Modifier modifier = (Modifier) receiver;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                composer.startReplaceGroup(-84507373);
                // The cursor animation is rebuilt whenever the blink setting read from the
                // composition local changes.
                boolean blinkEnabled = (Boolean) composer.consume(CompositionLocals.cursorBlinkEnabled);
                boolean blinkChanged = composer.changed(blinkEnabled);
                Object animationValue = composer.rememberedValue();
                if (blinkChanged || animationValue == empty) {
                    animationValue = new CursorAnimation(blinkEnabled);
                    composer.updateRememberedValue(animationValue);
                }
                CursorAnimation animation = (CursorAnimation) animationValue;
                // 16L is the unspecified color
                boolean brushSpecified = cursorBrush.color == 16L ? false : isTrue;
                Modifier result;
                // The cursor is drawn only when the window is focused, the input has focus, the
                // selection is collapsed to a point and a brush color is specified. Failing any
                // one of these gives an empty Modifier.
                if (((WindowInfo) composer.consume(CompositionLocalsKt.getLocalWindowInfo())).isWindowFocused()
                        && inputState.hasFocus() && TextRangeForwarders.isCollapsed(value.selection) && brushSpecified) {
                    composer.startReplaceGroup(-707487962);
                    AnnotatedString text = value.text;
                    long selection = value.selection;
                    // Boxing the selection lets it serve as an effect key, so the blink effect
                    // restarts when the text or the cursor position changes.
                    Object range = TextRangeForwarders.box(selection);
                    boolean animationChanged = composer.changedInstance(animation);
                    Object blinkEffect = composer.rememberedValue();
                    if (animationChanged || blinkEffect == empty) {
                        blinkEffect = new EffectLambda(animation, null, (byte) 17);
                        composer.updateRememberedValue(blinkEffect);
                    }
                    EffectsKt.LaunchedEffect(text, range, (Function2) blinkEffect, composer, 0);
                    // The drawer captures the animation, offset mapping, layout value, input state
                    // and brush, and is rebuilt if any of them changes.
                    boolean drawChanged = composer.changedInstance(animation) | composer.changedInstance(offsetMapper)
                            | composer.changed(value) | composer.changedInstance(inputState) | composer.changed(cursorBrush);
                    Object drawer = composer.rememberedValue();
                    if (drawChanged || drawer == empty) {
                        CursorDrawer created = new CursorDrawer(animation, offsetMapper, value, inputState, cursorBrush);
                        composer.updateRememberedValue(created);
                        drawer = created;
                    }
                    // The cursor drawer is chained onto the receiver modifier rather than
                    // replacing it.
                    result = DrawModifierKt.drawWithContent(modifier, (Function1) drawer);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-705473241);
                    composer.endReplaceGroup();
                    // With no cursor to draw, the result is the empty Modifier, not the receiver.
                    result = Modifier.Companion;
                }
                // Closes the group opened at the start of this case on both paths.
                composer.endReplaceGroup();
                return result;
            }
        }
    }
}
