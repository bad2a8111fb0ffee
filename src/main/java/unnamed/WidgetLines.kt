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
 * The next reminders widget's lines: the reminders that the reminder selector picks as due next (as
 * the scheduler does), as "time medicine (amount)".
 */
suspend fun nextReminderLines(
    eventSource: EventSource,
    eventScheduler: EventScheduler,
    selector: ReminderSelector,
    formatter: TimeFormatter,
): List<CharSequence> {
    val candidates = eventSource.load()
    val scheduled = selector.selectReminders(candidates, eventScheduler.eventsFor(candidates))
    return scheduled.map {
        "${formatter.formatTime(it.instant.epochSecond)} ${it.medicine.medicine.medicineName} (${it.reminder.amount})"
    }
}
