/*
 * Serves two call shapes from one set of final fields, picked by caseId. For caseId 3,
 * invoke(flow, composer, changed) gets from the composer, or builds, a coroutine scope, two state
 * holders (null and false), a StateCollector and an ActionGestureLambda. The scope and both
 * holders go into both objects, so the collector and the gesture handler share that state, and the
 * flow comes back extended with a ModifierFactory around the handler. For caseIds 0, 1 and 2, each
 * constructor parks its arguments in generic slots, and invoke(composer, changed) casts them back,
 * so the slot a constructor writes must match the slot its case reads.
 */
package unnamed;

import com.torterix.medtimer.R;

/**
 * Two roles in one class (the first commit held the second in ComposeContentLambda.2), picked by
 * invoke's arity. invoke(flow, composer, changed), caseId 3:
 * Takes the incoming flow and a composer, and returns the flow extended with a gesture modifier
 * built from cached states and handlers.
 * <p>invoke(composer, changed), material3 text-field bodies:
 * Holds one of three composable bodies, chosen by caseId. The fields are reused with different
 * meanings by each constructor.
 */
public final class ComposeContentLambda extends ComposableLambdaBase implements Function3, Function2 {
    /**
     * Used as the key of the disposable effect and passed into the ModifierFactory; null in the
     * text-field roles.
     */
    public final AlarmVolumeController volume;
    /**
     * Feeds both the StateCollector and the ActionGestureLambda, and takes part in the change
     * checks that decide when each is rebuilt.
     */
    public final Collector2 collector;
    /**
     * In the gesture role it keys the gesture handler and is boxed into the ModifierFactory; in
     * the text-field roles it is passed on as the enabled argument.
     */
    public final boolean enabled;
    public final BidiContext bidi;
    public final ContentLambda3 content;
    public final Function2 action;

    /**
     * Only this constructor sets arity 3 and caseId 3; Java demands that every final field be
     * assigned in each constructor, so all text-field slots get null, false or 0 here.
     */
    public ComposeContentLambda(AlarmVolumeController alarmVolumeController, Collector2 collector2, boolean z, BidiContext bidiContext, ContentLambda3 contentLambda3, Function2 function2) {
        super(3);
        this.volume = alarmVolumeController;
        this.collector = collector2;
        this.enabled = z;
        this.bidi = bidiContext;
        this.content = contentLambda3;
        this.action = function2;
        this.caseId = 3;
        this.value = null;
        this.onValueChange = null;
        this.onTextLayout = null;
        this.singleLine = false;
        this.visualTransformation = null;
        this.modifier = null;
        this.flag = false;
        this.decorationBox = null;
        this.textStyle = null;
        this.keyboardOptions = null;
        this.keyboardActions = null;
        this.interactionSource = null;
        this.cursorBrush = null;
        this.maxLines = 0;
        this.minLines = 0;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Flow flow = (Flow) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        // getClass throws NullPointerException at once for a null flow, before any composer call
        // is made.
        flow.getClass();
        // Each of the five a0 calls in this method is matched by one of the five r(false) calls,
        // the last r(false) pairing with this one, so any added step must keep the pairs matched
        // and nested in the same way.
        composer.a0(1321786060);
        // The result of M is compared with EmptyMarker2.empty; only on a match is a new
        // CallbackWrapper built and passed to j0, otherwise the returned object is cast and used
        // as is.
        Object objM = composer.M();
        ReminderEventAutoMigrationSpec reminderEventAutoMigrationSpec = EmptyMarker2.empty;
        if (objM == reminderEventAutoMigrationSpec) {
            CoroutineScope coroutineScopeV = Sizes.createCoroutineScope(composer);
            CallbackWrapper callbackWrapper = new CallbackWrapper(coroutineScopeV);
            composer.j0(callbackWrapper);
            objM = callbackWrapper;
        }
        // This single scope is handed to both the StateCollector and the ActionGestureLambda.
        CoroutineScope coroutineScope = ((CallbackWrapper) objM).source;
        composer.a0(-98757340);
        Object objM2 = composer.M();
        if (objM2 == reminderEventAutoMigrationSpec) {
            // The first holder starts at null and the second, below, at Boolean.FALSE; both go
            // unchanged into the collector and the gesture lambda.
            objM2 = CoroutineUtils.createState(null);
            composer.j0(objM2);
        }
        ProgressFlow progressFlow = (ProgressFlow) objM2;
        composer.r(false);
        composer.a0(-98754771);
        Object objM3 = composer.M();
        if (objM3 == reminderEventAutoMigrationSpec) {
            objM3 = CoroutineUtils.createState(Boolean.FALSE);
            composer.j0(objM3);
        }
        ProgressFlow progressFlow2 = (ProgressFlow) objM3;
        composer.r(false);
        composer.a0(-98752375);
        // The single bar makes every check call run on each pass instead of stopping at the first
        // true.
        boolean zI = composer.i(coroutineScope) | composer.g(null) | composer.g(this.collector);
        Collector2 collectorField = this.collector;
        Object objM4 = composer.M();
        // Rebuilt when any of the three check calls returned true, or when M gave the empty
        // marker.
        if (zI || objM4 == reminderEventAutoMigrationSpec) {
            StateCollector stateCollector = new StateCollector(collectorField, progressFlow2, progressFlow, coroutineScope, (byte) 0);
            composer.j0(stateCollector);
            objM4 = stateCollector;
        }
        ContentLambda3 contentLambda3H = (ContentLambda3) objM4;
        composer.r(false);
        // The effect is keyed on volume and receives the remembered StateCollector as its body.
        Sizes.disposableEffect(this.volume, contentLambda3H, composer);
        boolean z = this.enabled;
        Boolean enabledValue = Boolean.valueOf(z);
        composer.a0(-98737076);
        // Seven checks: a change reported for enabled, bidi, the scope, content, collector or
        // action leads to a new ActionGestureLambda below.
        boolean zH = composer.h(z) | composer.i(this.bidi) | composer.i(coroutineScope) | composer.g(null) | composer.g(this.content) | composer.g(collectorField) | composer.g(this.action);
        Object objM5 = composer.M();
        if (zH || objM5 == reminderEventAutoMigrationSpec) {
            ActionGestureLambda actionGestureLambda = new ActionGestureLambda(this.enabled, this.bidi, this.action, this.content, progressFlow2, coroutineScope, progressFlow, collectorField, null);
            composer.j0(actionGestureLambda);
            objM5 = actionGestureLambda;
        }
        Function2 gestureHandler = (Function2) objM5;
        composer.r(false);
        Snapshot snapshot = PointerInputModifiers.defaultSnapshot;
        // The ModifierFactory receives volume, the boxed enabled value and the remembered handler
        // wrapped in a HandlerWrapper; the flow that d returns with it is the method's result.
        Flow flowD = flow.d(new ModifierFactory(this.volume, enabledValue, new HandlerWrapper(gestureHandler), 4));
        composer.r(false);
        return flowD;
    }

    /**
     * 0 and 1 select the two explicit branches of invoke(composer, changed); any other value, such
     * as 2, takes the default branch.
     */
    public final byte caseId;
    /**
     * These slots keep the names of the caseId 0 parameters; the caseId 1 and 2 constructors store
     * other types in several of them, so the types a case casts to come from its constructor, not
     * from these names.
     */
    public final Object value;
    public final Object onValueChange;
    public final Object onTextLayout;
    public final boolean singleLine;
    public final Paddings visualTransformation;
    public final Object modifier;
    /**
     * Set to minLines != 0 by the caseId 0 and 2 constructors, but to the passed flag for caseId
     * 1.
     */
    public final boolean flag;
    public final ContentSlot decorationBox;
    public final Object textStyle;
    public final Object keyboardOptions;
    public final Object keyboardActions;
    public final Object interactionSource;
    public final Object cursorBrush;
    /**
     * For caseId 1 this holds the changed flags given to the constructor, not a line count.
     */
    public final int maxLines;
    public final int minLines;

    /**
     * The changed parameter is not stored.
     */
    public ComposeContentLambda(TextLayoutState value,
                                ContentLambda3 onValueChange,
                                Flow modifier,
                                boolean enabled,
                                Slot textStyle,
                                ShapeSpec keyboardOptions,
                                ImeActions keyboardActions,
                                boolean singleLine,
                                int maxLines,
                                int minLines,
                                Paddings visualTransformation,
                                ContentLambda3 onTextLayout,
                                ColorsHolder interactionSource,
                                ErrorHolder cursorBrush,
                                ContentSlot decorationBox,
                                int changed) {
        // Arity 2 matches invoke(composer, changed); the gesture fields are nulled because they
        // are final.
        super(2);
        this.caseId = 0;
        this.volume = null;
        this.collector = null;
        this.bidi = null;
        this.content = null;
        this.action = null;
        this.value = value;
        this.onValueChange = onValueChange;
        this.modifier = modifier;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        // Derived, not passed: minLines 1 gives true, minLines 0 gives false.
        this.flag = minLines != 0;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.onTextLayout = onTextLayout;
        this.interactionSource = interactionSource;
        this.cursorBrush = cursorBrush;
        this.decorationBox = decorationBox;
    }

    public ComposeContentLambda(Flow modifier,
                                ContentSlot label,
                                ActionsHolder colors,
                                TextLayoutState value,
                                ContentLambda3 onValueChange,
                                boolean enabled,
                                Slot textStyle,
                                ShapeSpec keyboardOptions,
                                ImeActions keyboardActions,
                                boolean singleLine,
                                int maxLines,
                                int minLines,
                                Paddings visualTransformation,
                                ColorsHolder interactionSource,
                                BorderShape shape) {
        super(2);
        this.caseId = 2;
        this.volume = null;
        this.collector = null;
        this.bidi = null;
        this.content = null;
        this.action = null;
        this.modifier = modifier;
        // The label goes into decorationBox, colors into onTextLayout and shape into cursorBrush;
        // the default branch reads them back from those slots.
        this.decorationBox = label;
        this.onTextLayout = colors;
        this.value = value;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.keyboardOptions = keyboardOptions;
        this.keyboardActions = keyboardActions;
        this.singleLine = singleLine;
        this.maxLines = maxLines;
        this.flag = minLines != 0;
        this.minLines = minLines;
        this.visualTransformation = visualTransformation;
        this.interactionSource = interactionSource;
        this.cursorBrush = shape;
    }

    public ComposeContentLambda(BidiContext defaults,
                                String text,
                                Function2 innerTextField,
                                boolean enabled,
                                boolean singleLine,
                                Paddings visualTransformation,
                                TextFieldSpec interaction,
                                boolean flag,
                                ContentSlot label,
                                ContentSlot placeholder,
                                ContentSlot leading,
                                ActionsHolder colors,
                                ContentPadding padding,
                                ContentSlot container,
                                int changed) {
        super(2);
        this.caseId = 1;
        this.volume = null;
        this.collector = null;
        this.bidi = null;
        this.content = null;
        this.action = null;
        // defaults is stored in value, text in onValueChange, innerTextField in onTextLayout,
        // interaction in modifier, placeholder in textStyle, leading in keyboardOptions, colors in
        // keyboardActions, padding in interactionSource and container in cursorBrush.
        this.value = defaults;
        this.onValueChange = text;
        this.onTextLayout = innerTextField;
        this.enabled = enabled;
        this.singleLine = singleLine;
        this.visualTransformation = visualTransformation;
        this.modifier = interaction;
        this.flag = flag;
        this.decorationBox = label;
        this.textStyle = placeholder;
        this.keyboardOptions = leading;
        this.keyboardActions = colors;
        this.interactionSource = padding;
        this.cursorBrush = container;
        // The changed flags are kept here and later OR-ed with 1 before use.
        this.maxLines = changed;
        this.minLines = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Fields are copied to locals once; each case casts them to the types its constructor
        // stored, and a mismatch throws ClassCastException.
        byte caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        Object cursorBrush = this.cursorBrush;
        Object interactionSource = this.interactionSource;
        Object keyboardActions = this.keyboardActions;
        Object keyboardOptions = this.keyboardOptions;
        Object textStyle = this.textStyle;
        Object onValueChange = this.onValueChange;
        Object value = this.value;
        Object onTextLayout = this.onTextLayout;
        Object modifier = this.modifier;
        switch (caseId) {
            case 0: {
                TextLayoutState textValue = (TextLayoutState) value;
                ContentLambda3 valueChange = (ContentLambda3) onValueChange;
                Flow layoutModifier = (Flow) modifier;
                Slot style = (Slot) textStyle;
                ShapeSpec options = (ShapeSpec) keyboardOptions;
                ImeActions actions = (ImeActions) keyboardActions;
                ContentLambda3 layoutCallback = (ContentLambda3) onTextLayout;
                ColorsHolder source = (ColorsHolder) interactionSource;
                ErrorHolder brush = (ErrorHolder) cursorBrush;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = Updater.updateChangedFlags(1);
                EncodingSet.basicTextField(textValue, valueChange, layoutModifier, this.enabled, style, options, actions,
                        this.singleLine, maxLines, minLines, this.visualTransformation, layoutCallback, source, brush,
                        this.decorationBox, composer, changed);
                return unit;
            }
            case 1: {
                BidiContext defaults = (BidiContext) value;
                String text = (String) onValueChange;
                Function2 innerTextField = (Function2) onTextLayout;
                TextFieldSpec interaction = (TextFieldSpec) modifier;
                ContentSlot placeholder = (ContentSlot) textStyle;
                ContentSlot leading = (ContentSlot) keyboardOptions;
                ActionsHolder colors = (ActionsHolder) keyboardActions;
                ContentPadding padding = (ContentPadding) interactionSource;
                ContentSlot container = (ContentSlot) cursorBrush;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The stored flags with bit 0 set: a stored 6 becomes 7 before updateChangedFlags.
                int changed = Updater.updateChangedFlags(maxLines | 1);
                defaults.decorationBox(text, innerTextField, this.enabled, this.singleLine, this.visualTransformation,
                        interaction, flag, this.decorationBox, placeholder, leading, colors, padding, container, composer,
                        changed);
                return unit;
            }
            default: {
                Flow layoutModifier = (Flow) modifier;
                ActionsHolder colors = (ActionsHolder) onTextLayout;
                TextLayoutState textValue = (TextLayoutState) value;
                ContentLambda3 valueChange = (ContentLambda3) onValueChange;
                Slot style = (Slot) textStyle;
                ShapeSpec options = (ShapeSpec) keyboardOptions;
                ImeActions actions = (ImeActions) keyboardActions;
                ColorsHolder source = (ColorsHolder) interactionSource;
                BorderShape shape = (BorderShape) cursorBrush;
                Composer composer = (Composer) composerArg;
                // Example: changed 3 gives shouldExecute(1, true), changed 2 gives (0, false),
                // changed 0 gives (0, true); when it returns false, skipToGroupEnd runs instead of
                // the body.
                int changed = (Integer) changedArg;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // A fresh DecorationState is made on each run of the body and passed to
                    // decorate together with the label.
                    DecorationState decorationState = new DecorationState();
                    ContentSlot label = this.decorationBox;
                    Flow decorated = ScreenBuilder.decorate(layoutModifier, label, decorationState, composer);
                    StringResources.stringResource(R.string.default_error_message, composer);
                    // The minimum size of 280 by 56 is applied on top of the decorated flow.
                    Flow sized = Modifiers.defaultMinSize(decorated, 280.0F, 56.0F);
                    // The cursor brush is built here from colors.cursorColor, so caseId 2 needs no
                    // stored brush.
                    ErrorHolder brush = new ErrorHolder(colors.cursorColor);
                    // The decoration is remembered under key 674541106 and captures the value,
                    // flags, transformation, interaction source, label, colors and shape.
                    ContentSlot decoration = ComposableLambdas.rememberComposableLambda(674541106,
                            new TextFieldDecoration(textValue, this.enabled, this.singleLine, this.visualTransformation,
                                    source, label, colors, shape), composer);
                    // No layout callback is passed and the flags are 0 here, unlike caseId 0.
                    EncodingSet.basicTextField(textValue, valueChange, sized, this.enabled, style, options, actions,
                            this.singleLine, maxLines, minLines, this.visualTransformation, null, source, brush,
                            decoration, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
