package unnamed

import java.time.Instant

/**
 * The reminder selector: from the medicines and the latest reminder event of each reminder, it
 * works out when each active reminder is due next (time-based reminders on their days, linked
 * reminders after their source was taken, interval reminders, daily out-of-stock reminders while
 * the stock is low, expiration reminders) and returns the reminders due at the earliest of those
 * times. Weekend mode (from the settings) moves time-based reminders on
 * the weekend days.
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
                    ReminderType.LINKED -> LinkedSchedule(reminder, reminderEvents, events, settings)
                    ReminderType.CONTINUOUS_INTERVAL -> IntervalSchedule(reminder, reminderEvents, settings)
                    ReminderType.WINDOWED_INTERVAL -> WindowedIntervalSchedule(reminder, reminderEvents, settings)
                    else -> continue
                }
                var next = calculator.nextTime() ?: continue
                if (reminder.getType() == ReminderType.TIME_BASED) {
                    next = weekendTime(next)
                }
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

    /**
     * With weekend mode on, a time on a weekend day from the weekend start time up to the weekend
     * time moves to the weekend time of that day; other times stay.
     */
    fun weekendTime(time: Instant): Instant {
        // The weekend-mode clock (ScheduledAttributeHolder) read at the reminder's time.
        val at = object : SettingsReader {
            override fun zone() = settings.zone()
            override fun now() = time
            override fun today() = time.atZone(settings.zone()).toLocalDate()
        }
        return ScheduledAttributeHolder(at, settings, prefs).adjustedNow()
    }
}
