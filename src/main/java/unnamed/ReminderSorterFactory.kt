package unnamed

/**
 * The order of a medicine's reminders in the export: by time of day; a linked reminder counts its
 * minutes from the reminder it is linked to.
 */
class ReminderSorterFactory {
    fun sortKey(reminder: Reminder, reminders: List<Reminder>): Int {
        val source = reminders.firstOrNull { it.id == reminder.linkedReminderId && it !== reminder }
        return if (reminder.linkedReminderId != 0 && source != null) {
            sortKey(source, reminders.filter { it !== reminder }) + reminder.time.minutes
        } else {
            reminder.time.minutes
        }
    }
}
