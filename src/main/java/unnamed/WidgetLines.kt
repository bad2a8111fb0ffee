package unnamed

import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Duration
import java.time.Instant

/**
 * The latest reminders widget's lines: the reminder events of the last day, latest first, as
 * "time medicine (amount)" with a mark for taken (✔) and skipped (✘).
 */
suspend fun latestReminderLines(database: MedicineRoomDatabase, formatter: TimeFormatter): List<CharSequence> {
    val since = Instant.now().minus(Duration.ofDays(1)).epochSecond
    @Suppress("UNCHECKED_CAST")
    val events = database.reminderEventDao().queryReminderEvents(since, DoseStatus.entries) as List<ReminderEvent>
    return events.filter { it.status != DoseStatus.DELETED }.asReversed().map { event ->
        val mark = when (event.status) {
            DoseStatus.TAKEN -> " ✔"
            DoseStatus.SKIPPED -> " ✘"
            else -> ""
        }
        "${formatter.formatTime(event.remindedTimestamp.epochSecond)} ${event.medicineName} (${event.amount})$mark"
    }
}

/**
 * The next reminders widget's lines: the next [count] doses of the future-reminders simulation (its
 * doses in time order, from now on), as "time medicine (amount)".
 */
fun nextReminderLines(futureReminders: FutureRemindersRepository, formatter: TimeFormatter, count: Int): List<CharSequence> {
    val now = Instant.now()
    return futureReminders.statusFlow.value.filter { !it.next.time.isBefore(now) }.take(count).map {
        "${formatter.formatTime(it.next.time.epochSecond)} ${it.next.medicine.medicine.medicineName} (${it.next.schedule.amount})"
    }
}
