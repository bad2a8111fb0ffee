package unnamed

import android.app.PendingIntent
import android.util.Log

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
    val jobHolder = BooleanFlag()

    suspend fun scheduleNextReminders() {
        val prefs = this.userPrefs
        // The look-ahead horizon is today plus the repository's maximum duration in days.
        val maxLookAheadDate = reminderState.timeProvider.today().plusDays(reminderState.maxDurationDays())
        reminderState.queueSimulation(maxLookAheadDate)
        // This is held for the whole selection and scheduling pass. The finally block also
        // releases it on the early return or an exception.
        jobHolder.acquire()
        try {
            val candidates = eventSource.load()
            var done = false
            // Repeats with freshly resolved events until the alarms are scheduled
            while (!done) {
                val events = eventStore.eventsFor(candidates)
                Log.d("ReminderDebug", "Schedule next reminders, considering events ${events.map { it.id }}")
                val scheduledEvents = SliderAnimator(settings, prefs).selectReminders(candidates, events)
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
                var toSchedule: List<Instant3> = scheduledEvents
                // With multiple reminders off, only the first selected instant is scheduled.
                if (!prefs.store.state.value.multipleReminders) {
                    toSchedule = ListBuilder.singleton(scheduledEvents[0])
                }
                val mapped = CoroutineUtils.buildSchedule(toSchedule)
                // A false result repeats the loop, resolving events again for the same candidates.
                done = platform.schedule(mapped, dispatcher)
            }
        } finally {
            jobHolder.release(null)
        }
    }
}
