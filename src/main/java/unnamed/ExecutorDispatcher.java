/*
 * Adapts a java.util.concurrent Executor into a coroutine dispatcher that also supplies delays.
 * Tasks go straight to the executor. Delays and timeouts are scheduled on it when it is a
 * ScheduledExecutorService and are otherwise handed to Delays.defaultDelay. When the executor
 * rejects work, the coroutine context is cancelled with a CancellationException whose cause is the
 * rejection, and the work is passed to a fallback. Two dispatchers are equal when they wrap the
 * same executor instance.
 */
package unnamed;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ExecutorDispatcher extends DispatcherBase implements Delay {

    public final Executor executor;

    public ExecutorDispatcher(Executor executor) {
        this.executor = executor;
        Method method = ReflectionCache.removeOnCancel;
        try {
            ScheduledThreadPoolExecutor executor2;
            if (executor instanceof ScheduledThreadPoolExecutor) {
                executor2 = (ScheduledThreadPoolExecutor) executor;
            } else {
                executor2 = null;
            }
            // Only a ScheduledThreadPoolExecutor gets the cached method called with TRUE. Other
            // executors, or a null cached method, are left unchanged.
            if (executor2 != null) {
                Method method3 = ReflectionCache.removeOnCancel;
                if (method3 != null) {
                    method3.invoke(executor2, Boolean.TRUE);
                }
            }
        } catch (Throwable e) {
            // the executor keeps its default cancel policy
        }
    }

    @Override
    public final void close() {
        Executor executor2;
        ExecutorService executorService;
        executor2 = this.executor;
        // Only an ExecutorService is shut down, and shutdown lets already queued tasks finish. A
        // plain Executor has no lifecycle here and is left running.
        if (!(executor2 instanceof ExecutorService)) {
            executorService = null;
        } else {
            executorService = (ExecutorService) executor2;
        }
        if (executorService != null) {
            executorService.shutdown();
        }
    }

    @Override
    public final DisposableHandle invokeOnTimeout(long j, Runnable runnable, CoroutineContext coroutineContext) {
        Executor executor2 = this.executor;
        ScheduledFuture scheduledFuture = null;
        ScheduledExecutorService scheduledExecutorService;
        if (executor2 instanceof ScheduledExecutorService) {
            scheduledExecutorService = (ScheduledExecutorService) executor2;
        } else {
            scheduledExecutorService = null;
        }
        if (scheduledExecutorService != null) {
            try {
                // The delay j is in milliseconds.
                scheduledFuture = scheduledExecutorService.schedule(runnable, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e2);
                ColorSpaceFlags.cancel(coroutineContext, cancellationException);
            }
        }
        // A rejected schedule leaves scheduledFuture null. The timeout is then still registered
        // with the default delay after the context has been cancelled. A successful schedule is
        // returned wrapped in a FutureDisposableHandle.
        if (scheduledFuture != null) {
            return new FutureDisposableHandle(scheduledFuture);
        }
        return Delays.defaultDelay.invokeOnTimeout(j, runnable, coroutineContext);
    }

    @Override
    public final void scheduleResumeAfterDelay(long j, CancellableContinuation cancellableContinuation) {
        Executor executor2 = this.executor;
        ScheduledFuture scheduledFutureSchedule = null;
        ScheduledExecutorService scheduledExecutorService2;
        if (executor2 instanceof ScheduledExecutorService) {
            scheduledExecutorService2 = (ScheduledExecutorService) executor2;
        } else {
            scheduledExecutorService2 = null;
        }
        if (scheduledExecutorService2 != null) {
            // The resume task carries this dispatcher and the continuation, and the continuation's
            // own context is the one cancelled if scheduling is rejected.
            ResumeTask resumeTask = new ResumeTask((byte) 7, this, cancellableContinuation, false);
            CoroutineContext context = cancellableContinuation.context;
            try {
                scheduledFutureSchedule = scheduledExecutorService2.schedule(resumeTask, j, TimeUnit.MILLISECONDS);
            } catch (RejectedExecutionException e2) {
                CancellationException cancellationException = new CancellationException("The task was rejected");
                cancellationException.initCause(e2);
                ColorSpaceFlags.cancel(context, cancellationException);
            }
        }
        if (scheduledFutureSchedule != null) {
            // On success, the scheduled future is handed to the continuation's cancellation
            // handler through CancelFutureOnCancel, and the default delay is not used.
            cancellableContinuation.invokeOnCancellation(new CancelFutureOnCancel(scheduledFutureSchedule, (byte) 0));
            return;
        }
        // This line is reached when the executor cannot schedule and also when scheduling was
        // rejected, so the delay is passed on to the default delay rather than dropped.
        Delays.defaultDelay.scheduleResumeAfterDelay(j, cancellableContinuation);
    }

    @Override
    public final String toString() {
        return this.executor.toString();
    }

    @Override
    public final void dispatch(CoroutineContext coroutineContext, Runnable runnable) {
        try {
            // If the executor rejects the task, the job is cancelled and the runnable runs via
            // the default dispatcher, so it is not dropped.
            this.executor.execute(runnable);
        } catch (RejectedExecutionException e) {
            CancellationException cancellationException = new CancellationException("The task was rejected");
            cancellationException.initCause(e);
            ColorSpaceFlags.cancel(coroutineContext, cancellationException);
            DefaultDispatcher defaultDispatcher = Dispatchers.Default;
            defaultDispatcher.dispatch(coroutineContext, runnable);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity comparison of the executor matches hashCode's use of identityHashCode, so equal
        // dispatchers always hash alike even if the executor overrides equals.
        return (obj instanceof ExecutorDispatcher) && ((ExecutorDispatcher) obj).executor == this.executor;
    }

    @Override
    public final int hashCode() {
        return System.identityHashCode(this.executor);
    }
}
