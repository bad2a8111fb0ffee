/*
 * Shared coroutine dispatcher that hands each dispatched or yielded block to one
 * CoroutineScheduler. The single INSTANCE and its scheduler are built once, in the static
 * initializer, from the SchedulerSettings values. The dispatcher cannot be closed.
 */
package unnamed;

public final class DefaultDispatcher extends ExecutorCoroutineDispatcher {
   public static final DefaultDispatcher INSTANCE;
   public CoroutineScheduler scheduler;

   @Override
   public final void dispatch(CoroutineContext context, Runnable block) {
      CoroutineScheduler.dispatchTask(this.scheduler, block, 6);
   }

   @Override
   public final void dispatchYield(CoroutineContext context, Runnable block) {
      // Yields go to the same scheduler as normal dispatch and differ only in the flag value
      // passed.
      CoroutineScheduler.dispatchTask(this.scheduler, block, 2);
   }

   @Override
   public final void close() {
      // Closing is refused because INSTANCE is shared by every caller of this class.
      throw new UnsupportedOperationException("Dispatchers.Default cannot be closed");
   }

   @Override
   public final String toString() {
      return "Dispatchers.Default";
   }

   static {
      int corePoolSize = SchedulerSettings.corePoolSize;
      int maxPoolSize = SchedulerSettings.maxPoolSize;
      long idleWorkerKeepAliveNs = SchedulerSettings.idleWorkerKeepAliveNs;
      String schedulerName = SchedulerSettings.schedulerName;
      DefaultDispatcher dispatcher = new DefaultDispatcher();
      // The scheduler is assigned before INSTANCE is published, so anyone reading INSTANCE gets a
      // dispatcher that already has its scheduler.
      dispatcher.scheduler = new CoroutineScheduler(corePoolSize, maxPoolSize, idleWorkerKeepAliveNs, schedulerName);
      INSTANCE = dispatcher;
   }
}
