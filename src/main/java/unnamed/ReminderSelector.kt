package unnamed

import java.time.Instant

/**
 * The reminder selector: from the medicines and the latest reminder event of each reminder, it
 * works out when each active reminder is due next (time-based reminders on their days, daily
 * out-of-stock reminders while the stock is low, expiration reminders) and returns the reminders
 * due at the earliest of those times.
 */
class ReminderSelector(val settings: SettingsReader, val prefs: PrefsHolder) {

    fun selectReminders(candidates: List<FullMedicine>, events: List<ReminderEvent>): List<ScheduledReminder> {
        val scheduled = ArrayList<ScheduledReminder>()
        for (medicine in candidates) {
            for (reminder in medicine.reminders) {
                if (!reminder.active) {
                    continue
                }
                val reminderEvents = events.filter { it.reminderId == reminder.id }
                val calculator = when (reminder.getType()) {
                    ReminderType.TIME_BASED -> Schedule(reminder, reminderEvents, settings)
                    ReminderType.OUT_OF_STOCK -> DailySchedule(reminder, medicine.medicine, reminderEvents, settings)
                    ReminderType.EXPIRATION_DATE -> DateRangeSchedule(reminder, medicine.medicine, reminderEvents, settings)
                    else -> continue
                }
                val next = calculator.nextTime() ?: continue
                // A time that was already raised is not due again.
                if (reminderEvents.any { it.remindedTimestamp >= next }) {
                    continue
                }
                scheduled.add(ScheduledReminder(reminder, medicine, next))
            }
        }
        if (scheduled.isEmpty()) {
            return scheduled
        }
        scheduled.sortBy { it.instant }
        val first: Instant = scheduled[0].instant
        return scheduled.filter { it.instant == first }
    }
}
