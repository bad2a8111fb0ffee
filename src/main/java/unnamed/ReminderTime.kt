package unnamed

/** Time of day of a reminder, stored as minutes after midnight in Reminder.timeInMinutes. */
data class ReminderTime(@JvmField val minutes: Int)
