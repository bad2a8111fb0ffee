package unnamed

import android.app.PendingIntent
import android.util.Log
import kotlinx.coroutines.sync.Mutex
import unnamed.ScheduledReminder

/**
 * Computes the next reminder alarms and hands them to the platform. If no reminders are selected,
 * it cancels the pending reminder broadcast instead.
 */
class ReminderScheduler (
    val platform: AlarmHolder,
    val dispatcher: ReminderManager,
    val eventSource: EventSource,
    val eventStore: EventScheduler,
    val settings: SettingsReader,
    val userPrefs: PrefsHolder,
    val reminderState: FutureRemindersRepository,
) {
    val jobHolder = Mutex()

    suspend fun scheduleNextReminders() {
        val prefs = this.userPrefs
        // The look-ahead horizon is today plus the repository's maximum duration in days.
        val maxLookAheadDate = reminderState.timeProvider.today().plusDays(reminderState.maxDurationDays())
        reminderState.queueSimulation(maxLookAheadDate)
        // This is held for the whole selection and scheduling pass. The finally block also
        // releases it on the early return or an exception.
        jobHolder.lock()
        try {
            val candidates = eventSource.load()
            var done = false
            // Repeats with freshly resolved events until the alarms are scheduled
            while (!done) {
                val events = eventStore.eventsFor(candidates)
                Log.d("ReminderDebug", "Schedule next reminders, considering events ${events.map { it.reminderEventId }}")
                val scheduledEvents = ReminderSelector(settings, prefs).selectReminders(candidates, events)
                if (scheduledEvents.isEmpty()) {
                    Log.d("ReminderDebug", "No reminders scheduled")
                    val context = platform.context
                    // Cancel matches an existing alarm only when this request code and intent
                    // equal those the alarm was set with.
                    val intent = PendingIntent.getBroadcast(
                        context,
                        0,
                        ReminderIntents.create(context),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                    platform.alarmManager.cancel(intent)
                    return
                }
                var toSchedule: List<ScheduledReminder> = scheduledEvents
                // With multiple reminders off, only the first selected instant is scheduled.
                if (!prefs.state.value.multipleReminders) {
                    toSchedule = listOf(scheduledEvents[0])
                }
                val mapped = ScheduledReminder.buildSchedule(toSchedule)
                // A false result repeats the loop, resolving events again for the same candidates.
                done = platform.schedule(mapped, dispatcher)
            }
        } finally {
            jobHolder.unlock(null)
        }
    }
}

/**
 * Sets the alarm of the next reminders (request code 0, the one that scheduleNextReminders
 * cancels). A time already past fires at once, which brings the batch to the dispatcher through
 * ReminderProcessorBroadcastReceiver; the alarm is set, so the pass is done.
 */
fun AlarmHolder.schedule(batch: ReminderBatch, dispatcher: ReminderManager): Boolean {
    scheduleNext(batch)
    return true
}

/** Schedules the next reminders again (DoseReminderService after a dose was acted on). */
suspend fun ReminderScheduler.reschedule() = scheduleNextReminders()
