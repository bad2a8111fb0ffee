/*
 * Works out the reminder event for a scheduled reminder at a given epoch-second timestamp and
 * saves it through the EventScheduler. An event already stored for the same reminder and instant
 * is reused with its time replaced. Otherwise a new event is built from the freshest reminder and
 * the current settings.
 */
package unnamed

import java.time.Instant
import unnamed.ReminderRepository

class ScheduledReminderEvents(
    val alarmRepository: EventScheduler,
    val reminderRepository: ReminderRepository,
    val settingsSource: ReminderRepository,
    val preferences: PrefsHolder
) {
    suspend fun resolveNextAlarm(scheduled: ScheduledReminder, timestamp: Long): Any? {
        val next = findNextEvent(scheduled, timestamp)
        // The result is whatever save returns.
        return alarmRepository.save(next)
    }

    suspend fun findNextEvent(scheduled: ScheduledReminder, timestamp: Long): ReminderEvent {
        // Events are looked up by reminder id plus the scheduled instant in epoch seconds.
        val existing = alarmRepository.findEvent(scheduled.reminder.id, scheduled.instant.epochSecond)
        if (existing != null) {
            // Only the instant comes from timestamp here; the other arguments go with the mask to
            // copy.
            return ReminderEvent.copy(existing, 0, 0, null, null, 0, false, 0, null, null, Instant.ofEpochSecond(timestamp), null, 0, null, false, 0.0, 0.0, null, 0x1ffdff)
        }

        // Prefer the stored reminder over the one carried by the schedule entry
        val reminder = reminderRepository.getReminder(scheduled.reminder.id) ?: scheduled.reminder
        // The current settings (repeats of the new event).
        val setting = preferences.state.value
        return ReminderEventCreator.createFallbackEvent(
            timestamp,
            scheduled.medicine,
            reminder,
            alarmRepository,
            setting,
            { time -> Instant.ofEpochSecond(time).toString() }
        )
    }
}
