/*
 * Routes reminder and dose changes to collaborators, then asks the coordinator to reschedule.
 * Status saves and batch saves share one mutex, so they run one at a time; estimates and snoozes
 * do not take it.
 */
package unnamed

import android.util.Log

import java.time.Instant
import kotlinx.coroutines.sync.Mutex
import unnamed.AlarmHolder

class DoseReminderService(
    val store: ReminderNotificationController,
    val storage: ReminderState,
    val settings: PrefsHolder,
    val scheduler: ReminderManager,
    val coordinator: ReminderScheduler,
    val sync: ReminderSync,
    val api: DoseEstimator,
    val alarms: AlarmHolder
) {
    val mutex: Mutex = Mutex()

    /**
     * Holds the mutex only around the save, so the reschedule runs after unlocking and does not
     * delay other locked saves.
     */
    suspend fun runWithLock(dose: DoseStatus, list: List<*>) {
        mutex.lock()
        try {
            store.saveStatus(dose, list)
        } finally {
            mutex.unlock(null)
        }
        coordinator.reschedule()
    }

    suspend fun fetchEstimate(amount: Double, id: Int, seconds: Long): Double? {
        // Turns the epoch seconds into an Instant before asking the estimator, and returns null
        // when the estimator gives no result.
        val instant = Instant.ofEpochSecond(seconds)
        val result = api.estimate(amount, id, instant)
        return result?.value
    }

    suspend fun runBatch(k: Int, list: List<*>) {
        mutex.lock()
        try {
            store.saveBatch(k, list)
        } finally {
            mutex.unlock(null)
        }
    }

    suspend fun refresh() {
        coordinator.reschedule()
    }

    suspend fun sync(reminder: ReminderBatch) {
        sync.save(reminder)
        coordinator.reschedule()
    }

    suspend fun syncAndRefresh(reminder: ReminderBatch) {
        scheduler.update(reminder)
        coordinator.reschedule()
    }

    /**
     * Changes the reminder in place to fire at now plus the given seconds. It then hands the
     * reminder to the primary alarm holder and dismisses the reminder's current notification.
     */
    fun snooze(reminder: ReminderBatch, seconds: Long) {
        val state = storage
        val now = Instant.now()
        val later = now.plusSeconds(seconds)
        reminder.time = later
        Log.d("ReminderDebug", "Snoozing reminder: $reminder")
        (state.primary as AlarmHolder).schedule(reminder)
        (state.secondary as ReminderNotificationController).dismiss(reminder.notificationId)
    }
}
