/*
 * Tracks at most one pending interaction holder for this node. Main-pass pointer events of type 4
 * or 5 launch scheduler work. Stopping or detaching the node releases any held holder without
 * suspending.
 */
package unnamed

class PendingWorkController:
    ModifierNode(), PointerInputNode
{
    lateinit var scheduler: InteractionEmitter
    var pending: EmptyHolder? = null

    override fun onStop() {
        cancelPending()
    }

    override fun onEvent(snapshot: Snapshot, pass: EventPass, size: Long)
    {
        if (pass == EventPass.Main) {
            val type = snapshot.type
            if (type == 4.toByte()) {
                Coroutines.launch(nodeScope(), null, SchedulerLaunchAction(this, null, 0), 3)
                return
            } else if (type == 5.toByte()) {
                Coroutines.launch(nodeScope(), null, SchedulerLaunchAction(this, null, 1), 3)
                return
            }
        }
    }

    suspend fun ensureWorker()
    {
        if (pending == null) {
            // Emits before storing the holder, so later calls while a holder is pending emit
            // nothing.
            val holder = EmptyHolder()

            this.scheduler.emit(holder)
            this.pending = holder
        }
    }

    suspend fun releaseWorker()
    {
        val holder = this@PendingWorkController.pending
        if (holder != null) {
            val released = ReleasedHolder(holder)
            this@PendingWorkController.scheduler.emit(released)
            this@PendingWorkController.pending = null
        }
    }

    // Uses tryEmit rather than emit because onStop and onDetach cannot suspend.
    fun cancelPending()
    {
        val holder = this@PendingWorkController.pending
        if (holder != null) {
            val released = ReleasedHolder(holder)
            this@PendingWorkController.scheduler.tryEmit(released)
            this@PendingWorkController.pending = null
        }
    }

    override fun onDetach() {
        cancelPending()
    }
}
