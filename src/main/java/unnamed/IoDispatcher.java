/*
 * Singleton coroutine dispatcher that names itself Dispatchers.IO and hands every task to the
 * shared default scheduler. Normal dispatches pass the flags (true, false) and yields pass (true,
 * true).
 */
package unnamed;

public final class IoDispatcher extends CoroutineDispatcher {
    public static final IoDispatcher instance = new IoDispatcher();

    @Override
    public final void dispatch(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(runnable, true, false);
    }

    @Override
    public final void dispatchYield(CoroutineContext context, Runnable runnable) {
        DefaultDispatcher.INSTANCE.scheduler.dispatch(runnable, true, true);
    }

    @Override
    public final String toString() {
        return "Dispatchers.IO";
    }

    @Override
    public final CoroutineDispatcher limitedParallelism(int i) {
        // Validates the requested parallelism before it is compared.
        EditTextUtils.checkParallelism(i);
        // A request at or above SchedulerConfig.ioParallelism returns this dispatcher itself. A
        // smaller request gets a limited view from the superclass.
        return i >= SchedulerConfig.ioParallelism ? this : super.limitedParallelism(i);
    }
}
