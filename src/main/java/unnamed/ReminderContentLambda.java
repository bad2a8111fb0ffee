/*
 * Builds calendar content on behalf of a composer. It runs only when the composer reports that
 * execution is needed, and otherwise skips to the end of its group. When it runs, it keeps one
 * ValueProvider per rememberKey in the composer's remembered slot. That provider, the listener,
 * the default BidiContext and the content defaults go into an input handler on a fresh modifier
 * chain. CalendarContent.render then receives that chain with the captured state, layout policy
 * and visibility.
 */
package unnamed;

public final class ReminderContentLambda implements BinaryCallback {

    public final ContentState state;
    public final UnaryCallback layoutPolicy;
    public final boolean visible;
    public final ReminderListener listener;
    public final StateSource rememberKey;

    public ReminderContentLambda(ContentState state,
                       UnaryCallback layoutPolicy,
                       boolean visible,
                       ReminderListener listener,
                       StateSource rememberKey) {

        this.state = state;
        this.layoutPolicy = layoutPolicy;
        this.visible = visible;
        this.listener = listener;
        this.rememberKey = rememberKey;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int flags = ((Number) p2).intValue();
        // skip is true unless the low two bits of flags equal 2, and shouldExecute combines it
        // with bit 0 to decide whether to run the body.
        int key3 = flags & 3;
        boolean skip = (key3 != 2);
        boolean needsRebuild = composer.shouldExecute(flags & 1, skip);

        if (!needsRebuild) {
            composer.skipToGroupEnd();
        } else {
            StateSource key = this.rememberKey;

            // reuse the remembered provider unless the key changed
            boolean changed = composer.changed(key);
            Object obj = composer.rememberedValue();
            // A provider is also created when the slot still holds EmptyMarker, which is the case
            // the first time this runs; otherwise the stored provider stays, so the input handler
            // gets the same instance on every run.
            if (changed || obj == EmptyMarker.INSTANCE) {
                obj = new ValueProviderLambda(key, (byte) 2);
                composer.updateRememberedValue(obj);
            }

            ValueProvider provider = (ValueProvider) obj;

            RemindersDefaults defaults = RemindersDefaults.contentDefault;
            BidiContext context = BidiContext.defaultContext;

            // The input handler is attached to ModifierRoot, so the chain handed to render
            // contains only this handler.
            ModifierChain modifier =
                    InputModifiers.withInput(
                            ModifierRoot.INSTANCE,
                            new InputHandlerLambda(
                                    this.listener,
                                    context,
                                    defaults,
                                    provider,
                                    (byte) 1
                            )
                    );

            CalendarContent.render(
                    this.state,
                    this.layoutPolicy,
                    this.visible,
                    modifier,
                    composer,
                    8
            );
        }
        return Unit.INSTANCE;
    }
}
