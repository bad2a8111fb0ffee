package unnamed;

/**
 * Takes the incoming flow and a composer, and returns the flow extended with a gesture modifier
 * built from cached states and handlers.
 */
public final class ComposeContentLambda extends ComposableLambdaBase implements Function3 {
    public final AlarmVolumeController volume;
    public final Collector2 collector;
    public final boolean enabled;
    public final BidiContext bidi;
    public final ContentLambda3 content;
    public final Function2 action;

    public ComposeContentLambda(AlarmVolumeController alarmVolumeController, Collector2 collector2, boolean z, BidiContext bidiContext, ContentLambda3 contentLambda3, Function2 function2) {
        super(3);
        this.volume = alarmVolumeController;
        this.collector = collector2;
        this.enabled = z;
        this.bidi = bidiContext;
        this.content = contentLambda3;
        this.action = function2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Flow flow = (Flow) obj;
        Composer composer = (Composer) obj2;
        ((Number) obj3).intValue();
        flow.getClass();
        composer.a0(1321786060);
        Object objM = composer.M();
        ReminderEventAutoMigrationSpec reminderEventAutoMigrationSpec = EmptyMarker2.empty;
        // The scope wrapper is created once, when the stored value is the empty marker, and the
        // same one is reused on later passes.
        if (objM == reminderEventAutoMigrationSpec) {
            CoroutineScope coroutineScopeV = Sizes.createCoroutineScope(composer);
            CallbackWrapper callbackWrapper = new CallbackWrapper(coroutineScopeV);
            composer.j0(callbackWrapper);
            objM = callbackWrapper;
        }
        CoroutineScope coroutineScope = ((CallbackWrapper) objM).source;
        composer.a0(-98757340);
        Object objM2 = composer.M();
        if (objM2 == reminderEventAutoMigrationSpec) {
            // Two cached states, one starting at null and one at false, are shared by the
            // collector handler and the gesture handler below.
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
        // Bitwise | makes every check run on every pass, keeping the composer's call sequence the
        // same. The handler is rebuilt when any check is true or nothing is stored yet.
        boolean zI = composer.i(coroutineScope) | composer.g(null) | composer.g(this.collector);
        Collector2 collectorField = this.collector;
        Object objM4 = composer.M();
        if (zI || objM4 == reminderEventAutoMigrationSpec) {
            StateCollector stateCollector = new StateCollector(collectorField, progressFlow2, progressFlow, coroutineScope, (byte) 0);
            composer.j0(stateCollector);
            objM4 = stateCollector;
        }
        ContentLambda3 contentLambda3H = (ContentLambda3) objM4;
        composer.r(false);
        Sizes.disposableEffect(this.volume, contentLambda3H, composer);
        boolean z = this.enabled;
        Boolean enabledValue = Boolean.valueOf(z);
        composer.a0(-98737076);
        // The gesture handler is rebuilt when the enabled flag, the bidi context, the scope, the
        // content, the collector or the action changes.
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
        // The modifier is built from the volume controller, the enabled flag and the cached
        // gesture handler, so a rebuilt handler reaches it.
        Flow flowD = flow.d(new ModifierFactory(this.volume, enabledValue, new HandlerWrapper(gestureHandler), 4));
        composer.r(false);
        return flowD;
    }
}
