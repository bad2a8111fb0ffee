/*
 * Static access to two shared dispatchers, a background one and a main one, each checked by
 * SaverHelper before it is returned.
 */
package unnamed;

public abstract class SharedSchedulers implements SchedulerProvider {
    public static TaskDispatcher getPrimaryScheduler() {
        SchedulerPool defaultDispatcher = DispatcherRegistry.DEFAULT;
        BackgroundDispatcher dispatcher = BackgroundDispatcher.INSTANCE;
        SaverHelper.check(dispatcher);
        return dispatcher;
    }

    public static TaskDispatcher getSecondaryScheduler() {
        SchedulerPool defaultDispatcher = DispatcherRegistry.DEFAULT;
        MainDispatcher mainDispatcher = MainDispatcherHolder.mainDispatcher;
        SaverHelper.check(mainDispatcher);
        return mainDispatcher;
    }
}
