/*
 * Compose content lambda for a day overview, called with a BoxWithConstraintsScope, the Composer
 * and the change flags. It emits a Box node whose modifier reacts to horizontal drags past a
 * quarter of the available height. Inside the box, AnimatedContent is keyed on the repository's
 * current date and renders a remembered DayContentLambda, and a floating log-dose button sits in
 * the button corner. The captured fields are fixed when the lambda is built and are read again on
 * every recomposition.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.TestTagKt;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.time.LocalDate;

public final class OverviewDayContent implements Function3 {
    /**
     * Supplies the date that keys the animated content, and is captured by both the drag lambda
     * and the day content.
     */
    public final ReminderManager doseRepository;
    public final LocalDate startDate;
    public final LocalDate endDate;
    public final Function1 dayLabelProvider;
    /**
     * Runs when the floating log-dose button is pressed.
     */
    public final Function0 actionHandler;
    public final MapRemover navigator;
    public final EventSink eventSink;
    public final Function1 headerContent;
    public final Function1 footerContent;
    public final Function2 stateHolder;
    public final Function0 onDayClick;

    public OverviewDayContent(ReminderManager doseRepository, LocalDate startDate, LocalDate endDate,
                              Function1 dayLabelProvider, Function0 overviewActions,
                              MapRemover navController, EventSink eventSink,
                              Function1 headerContent, Function1 footerContent,
                              Function2 stateHolder, Function0 onDayClick) {
        this.doseRepository = doseRepository;
        this.startDate = startDate;
        this.endDate = endDate;
        this.dayLabelProvider = dayLabelProvider;
        this.actionHandler = overviewActions;
        this.navigator = navController;
        this.eventSink = eventSink;
        this.headerContent = headerContent;
        this.footerContent = footerContent;
        this.stateHolder = stateHolder;
        this.onDayClick = onDayClick;
    }

    @Override
    public final Object invoke(Object scope, Object p2, Object p3) {
        BoxWithConstraintsScope pagerScope = (BoxWithConstraintsScope) scope;
        Composer composer = (Composer) p2;
        int changed = (Integer) p3;

        pagerScope.getClass();
        // When the caller has not said whether the scope changed, the composer is asked. 4 marks
        // the scope as changed and 2 as unchanged.
        if ((changed & 6) == 0) {
            changed |= composer.changed(pagerScope) ? 4 : 2;
        }
        // When the flags report nothing changed and the composer may skip, the earlier output is
        // reused through skipToGroupEnd.
        if (((changed & 19) != 18 || !composer.getSkipping())) {
            Modifier insets = Modifier.Companion;
            // The drag threshold is a quarter of the maximum height. For example, a maximum height
            // of 800 gives 200.
            float threshold = ConstraintsUtils.maxHeight(pagerScope) / 4.0f;
            ReminderManager doseRepository = this.doseRepository;
            LocalDate startDate = this.startDate;
            LocalDate endDate = this.endDate;
            Function1 dayLabelProvider = this.dayLabelProvider;
            // Bitwise | makes all four changed() calls run on every pass, which keeps the
            // composer's slot reads in step. A short-circuit || could skip some of them.
            boolean dependenciesChanged = composer.changed(doseRepository) | composer.changed(startDate) | composer.changed(endDate) | composer.changed(dayLabelProvider);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // The drag lambda is rebuilt on first composition and whenever any of its four
            // captured values changes. Otherwise the remembered one is reused.
            if (dependenciesChanged || remembered == empty) {
                remembered = new FourArgLambda(doseRepository, startDate, endDate, dayLabelProvider, (byte) 7);
                composer.updateRememberedValue(remembered);
            }
            Function1 onDrag = (Function1) remembered;
            int dragMarker = DragSupport.INIT;
            insets.getClass();
            onDrag.getClass();
            Modifier dragModifier = DragSupport.horizontalDrag(insets, threshold, onDrag);
            Alignment contentAlignment = IconSlot.CONTENT_ALIGNMENT;
            MeasurePolicy measurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(contentAlignment, false);
            int keyHash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, dragModifier);
            ComposeUiNode.Companion.getClass();
            // Node emission must run in this order: start the node, create it while inserting or
            // reuse it otherwise, apply the setters, and only then end it.
            composer.startNode();
            if (composer.getInserting()) {
                composer.createNode(ComposeUiNode.Companion.getConstructor());
            } else {
                composer.useNode();
            }
            ComposeSetter.set(ComposeUiNode.Companion.getSetMeasurePolicy(), composer, measurePolicy);
            ComposeSetter.set(ComposeUiNode.Companion.getSetResolvedCompositionLocals(), composer, locals);
            Integer hash = keyHash;
            ComposeSetter.set(ComposeUiNode.Companion.getSetCompositeKeyHash(), composer, hash);
            ComposeSetter.applyKeyHash(composer);
            // The modifier goes in last, after it has been materialized against this composer's
            // locals.
            ComposeSetter.set(ComposeUiNode.Companion.getSetModifier(), composer, materialized);
            LocalDate dueDate = doseRepository.date();
            Object contentKey = composer.rememberedValue();
            // The content key lambda has no dependencies, so it is built once and then reused.
            if (contentKey == empty) {
                contentKey = new ContentKeyLambda((byte) 6);
                composer.updateRememberedValue(contentKey);
            }
            // AnimatedContent animates whenever the repository date changes, and builds the day
            // content from the navigator, repository, event sink and the header, footer and state
            // callbacks.
            AnimatedContentKt.AnimatedContent(dueDate, insets, (Function1) contentKey, contentAlignment, "overview_day_content", null,
                    (Function4) ComposableLambdaKt.rememberComposableLambda(-1226303815, true, new DayContentLambda(this.navigator, doseRepository, this.eventSink, this.headerContent, this.footerContent, this.stateHolder, this.onDayClick), composer, 54),
                    composer, 1600944, 32);
            Alignment buttonAlignment = IconSlot.BUTTON_ALIGNMENT;
            // The button is placed at the button alignment with 16 of padding. The test tag lets
            // UI tests find it.
            Modifier logModifier = TestTagKt.testTag(Sizes.padding(BoxScopeInstance.INSTANCE.align(Modifier.Companion, buttonAlignment), 16.0f), "overview_log_manual_dose");
            Coroutines.floatingButton(LogDoseButton.ICON_CONTENT, LogDoseButton.TEXT_CONTENT, this.actionHandler, logModifier, false, null, 0L, 0L, null, composer, 54);
            // Closes the Box node opened by startNode above.
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
