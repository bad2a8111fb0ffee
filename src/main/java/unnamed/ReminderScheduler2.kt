package unnamed

import java.time.Instant

class ReminderScheduler2(
    val alarmRepository: EventScheduler,
    val clock: Clock,
    val settingsSource: ReminderRepository,
    val preferences: SettingsState
) {
    suspend fun resolveNextAlarm(scheduled: ScheduledReminder, timestamp: Long): Any? {
        val next = findNextEvent(scheduled, timestamp)
        return alarmRepository.save(next)
    }

    suspend fun findNextEvent(scheduled: ScheduledReminder, timestamp: Long): ReminderEvent {
        // Matches on reminder id and scheduled epoch second.
        val existing = alarmRepository.findEvent(scheduled.reminder.id, scheduled.instant.epochSecond)
        if (existing != null) {
            // Reuses the stored event and only updates its reminded time. The timestamp is read as
            // epoch seconds.
            return existing.copy(remindedTime = Instant.ofEpochSecond(timestamp))
        }

        // Prefer the stored reminder over the one carried by the schedule entry
        val reminder = clock.findReminder(scheduled.reminder.id) ?: scheduled.reminder
        // Throws if the stored state is not UserPreferences.
        val setting = (preferences.userPreferences.state.value as UserPreferences).reminderSetting
        return ReminderCalculations.computeNextEvent(
            timestamp,
            scheduled.medicine,
            reminder,
            alarmRepository,
            setting,
            SchedulerCallback(this, 23)
        )
    }
}
