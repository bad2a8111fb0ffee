/*
 * Type zero ensures the scheduler's worker; any other type releases it.
 */
package unnamed

class SchedulerLaunchAction(
    val scheduler: PendingWorkController,
    val type: Byte,
) : TransferWorker.KeepPolicy {
    override suspend fun run() { if (type.toInt() == 0) scheduler.ensureWorker() else scheduler.releaseWorker() }
}
