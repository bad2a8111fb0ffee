package unnamed

import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/**
 * The reminder deletes of the edit medicine screen, one after the other: each delete is a job
 * (DeleteJobAction, launched by SuspendTask kind 3) that waits for the one before it, which it takes
 * out of [_deleteJob], then deletes the next reminder id of [ids].
 */
class ReminderDeleter(private val delete: suspend (Int) -> Unit) {
    @JvmField
    val _deleteJob = AtomicReference<Job?>(null)

    @JvmField
    val ids = ConcurrentLinkedQueue<Int>()

    suspend fun deleteNext() {
        ids.poll()?.let { delete(it) }
    }
}

/** A delete job of [ReminderDeleter] (kind 6): the job before it first, then the next delete. */
class DeleteJobAction(
    private val previousJob: Job?,
    private val deleter: ReminderDeleter,
    @Suppress("UNUSED_PARAMETER") continuation: kotlin.coroutines.Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        previousJob?.join()
        deleter.deleteNext()
    }
}
