package unnamed

import com.torterix.medtimer.feature.reminders.ReminderSchedulerService
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of a database flow; the kind picks what a new value sets off. Kind 7: a change of the
 * medicines or their reminders asks ReminderSchedulerService to schedule the next reminders again.
 */
class PendingTask(private val owner: Any, private val kind: Byte) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            7.toByte() -> (owner as ReminderSchedulerService).commandBus.notifyChange()
            else -> throw IllegalArgumentException("PendingTask kind $kind")
        }
    }
}
