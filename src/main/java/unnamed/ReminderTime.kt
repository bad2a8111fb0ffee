package unnamed

/**
 * Time of day of a reminder, stored as minutes after midnight in Reminder.timeInMinutes. Ordered by
 * the time of day (the medicine list sorts a medicine's times).
 */
data class ReminderTime(@JvmField val minutes: Int) : Comparable<ReminderTime> {
    override fun compareTo(other: ReminderTime): Int = minutes.compareTo(other.minutes)
}
