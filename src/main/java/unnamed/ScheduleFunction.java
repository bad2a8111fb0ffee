/*
 * Holds twelve values fixed at construction and, when b is called, forwards all of them with the
 * composer and a changed value to ScheduleContent.a, then returns h94.a.
 */
package unnamed;

public final class ScheduleFunction implements g81 {
    public final ContentSlot scope;
    public final Slot settings;
    public final long intervalMillis;
    public final ContentSlot dispatcher;
    public final long startMillis;
    public final long endMillis;
    public final d40 config;
    public final hp2 clock;
    public final mz0 onDone;
    public final mz0 onError;
    public final mz0 onCancel;
    public final mz0 onProgress;

    /**
     * The last int parameter is accepted but not stored.
     */
    public ScheduleFunction(ContentSlot scope, Slot settings, long intervalMillis, ContentSlot dispatcher, long startMillis, long endMillis, d40 config, hp2 clock, mz0 onDone, mz0 onError, mz0 onCancel, mz0 onProgress, int unused) {
        this.scope = scope;
        this.settings = settings;
        this.intervalMillis = intervalMillis;
        this.dispatcher = dispatcher;
        this.startMillis = startMillis;
        this.endMillis = endMillis;
        this.config = config;
        this.clock = clock;
        this.onDone = onDone;
        this.onError = onError;
        this.onCancel = onCancel;
        this.onProgress = onProgress;
    }

    @Override
    public final Object b(Object composer, Object changedFlags) {
        z81 currentComposer = (z81) composer;
        ((Integer) changedFlags).getClass();
        // The second argument is only cast and null-checked above; the changed value passed on
        // comes from ChangedBits.U(1), not from that argument.
        int changed = ChangedBits.U(1);
        ScheduleContent.a(this.scope, this.settings, this.intervalMillis, this.dispatcher, this.startMillis, this.endMillis, this.config, this.clock, this.onDone, this.onError, this.onCancel, this.onProgress, currentComposer, changed);
        return h94.a;
    }
}
