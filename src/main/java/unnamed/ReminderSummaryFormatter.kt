package unnamed

import java.time.DayOfWeek
import java.time.format.TextStyle
import java.util.Locale

/**
 * The one-line summary of a reminder in the medicine export: its time of day (in the settings'
 * 12 / 24 h form), the weekdays when it is not every day, and its instructions.
 */
class ReminderSummaryFormatter(private val timeFormatter: TimeFormatter) {
    fun summarize(reminder: Reminder, medicine: FullMedicine): String {
        val parts = ArrayList<String>()
        parts.add(timeFormatter.minutesToTimeString(reminder.time.minutes))
        val days = reminder.days as List<*>
        if (days.any { it == false }) {
            parts.add(days.withIndex().filter { it.value == true }
                .joinToString(", ") { DayOfWeek.of(it.index + 1).getDisplayName(TextStyle.SHORT, Locale.getDefault()) })
        }
        if (!reminder.instructions.isNullOrBlank()) {
            parts.add(reminder.instructions)
        }
        return parts.joinToString(", ")
    }
}
