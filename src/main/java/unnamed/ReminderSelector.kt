package unnamed

import java.time.Instant
import java.time.LocalDate

/**
 * The reminder selector: from the medicines and the latest reminder event of each reminder, it
 * works out when each active time-based reminder is due next and returns the reminders due at the
 * earliest of those times.
 */
class ReminderSelector(val settings: SettingsReader, val prefs: PrefsHolder) {

    fun selectReminders(candidates: List<FullMedicine>, events: List<ReminderEvent>): List<ScheduledReminder> {
        val lastEvents = HashMap<Int, Instant>()
        for (event in events) {
            val known = lastEvents[event.reminderId]
            if (known == null || event.remindedTimestamp > known) {
                lastEvents[event.reminderId] = event.remindedTimestamp
            }
        }
        val scheduled = ArrayList<ScheduledReminder>()
        for (medicine in candidates) {
            for (reminder in medicine.reminders) {
                if (!reminder.active || reminder.getType() != ReminderType.TIME_BASED) {
                    continue
                }
                val next = nextTime(reminder, lastEvents[reminder.id]) ?: continue
                scheduled.add(ScheduledReminder(reminder, medicine, next))
            }
        }
        if (scheduled.isEmpty()) {
            return scheduled
        }
        scheduled.sortBy { it.instant }
        val first = scheduled[0].instant
        return scheduled.filter { it.instant == first }
    }

    /**
     * The first time of the reminder, from today on, that is after its creation and after its
     * latest reminder event, on a day the reminder is active; null when none comes in a year.
     */
    fun nextTime(reminder: Reminder, lastEvent: Instant?): Instant? {
        val zone = settings.zone()
        var after = reminder.createdTime
        if (lastEvent != null && lastEvent > after) {
            after = lastEvent
        }
        var day = settings.today()
        val lastDay = day.plusDays(366)
        while (!day.isAfter(lastDay)) {
            val time = day.atStartOfDay(zone).plusMinutes(reminder.time.minutes.toLong()).toInstant()
            if (time > after && isActiveOn(reminder, day)) {
                return time
            }
            day = day.plusDays(1)
        }
        return null
    }

    /** Weekdays, days of the month, the period and the cycle (consecutive days, then pause days). */
    fun isActiveOn(reminder: Reminder, day: LocalDate): Boolean {
        val days = reminder.days
        if (days.size == 7 && days[day.dayOfWeek.value - 1] == false) {
            return false
        }
        val daysOfMonth = reminder.activeDaysOfMonth
        if (daysOfMonth.isNotEmpty() && !daysOfMonth.contains(day.dayOfMonth)) {
            return false
        }
        if (reminder.periodStart.toEpochDay() != 0L && day.isBefore(reminder.periodStart)) {
            return false
        }
        if (reminder.periodEnd.toEpochDay() != 0L && day.isAfter(reminder.periodEnd)) {
            return false
        }
        if (reminder.pauseDays > 0) {
            val cycle = reminder.consecutiveDays + reminder.pauseDays
            val offset = Math.floorMod(day.toEpochDay() - reminder.cycleStartDay.toEpochDay(), cycle.toLong())
            if (offset >= reminder.consecutiveDays) {
                return false
            }
        }
        return true
    }
}
