package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Reads reminders for the reminder processing. */
class ReminderRepository(@JvmField val database: MedicineRoomDatabase) {
    /** The reminder with this reminderId, or null. */
    suspend fun getReminder(id: Int): Reminder? {
        return performSuspending(database, true, false) { connection ->
            val statement = connection.prepare("SELECT * FROM Reminder WHERE reminderId = ?")
            try {
                statement.bindLong(1, id.toLong())
                if (statement.step()) readReminder(statement) else null
            } finally {
                statement.close()
            }
        }
    }

    /**
     * Gives the events the status, processed now (CoroutineStateMachine kinds 2 / 3 acknowledge an
     * event this way); the caller's continuation comes first, as those kinds call it.
     */
    fun setEventStatus(continuation: Continuation<Any?>, status: DoseStatus, eventIds: List<*>): Any? =
        suspend { saveStatus(status, eventIds) as Any? }.startCoroutineUninterceptedOrReturn(continuation)

    private suspend fun saveStatus(status: DoseStatus, eventIds: List<*>) {
        val events = EventScheduler(database)
        for (id in eventIds) {
            val event = events.loadEvent(id as Int) ?: continue
            // Bits kept: all but status (256) and processedTimestamp (1024).
            events.save(ReminderEvent.copy(event, 0, 0, null, null, 0, false, 0, null, status, null, Instant.now(), 0, null,
                false, 0.0, 0.0, null, 0x1fffff and (0x100 or 0x400).inv()))
        }
    }

    /** Acknowledges the events of a notification's batch (CoroutineStateMachine kind 4). */
    fun processBatch(batch: ReminderBatch, continuation: Continuation<Any?>): Any? =
        setEventStatus(continuation, DoseStatus.ACKNOWLEDGED, batch.existingEventIds)

    /** Stores the reminder event: inserted when it has no id yet, else its row is updated. */
    suspend fun insert(event: ReminderEvent) {
        EventScheduler(database).save(event)
    }
}

/** Reads the current row of a `SELECT * FROM Reminder` statement, converting as MedicineDao does. */
internal fun readReminder(statement: SQLiteStatement): Reminder {
    fun long(name: String) = statement.getLong(getColumnIndexOrThrow(statement, name))
    fun text(name: String): String? = getColumnIndexOrThrow(statement, name).let { if (statement.isNull(it)) null else statement.getText(it) }
    return Reminder(
        long("medicineRelId").toInt(), long("reminderId").toInt(), long("timeInMinutes").toInt(), long("createdTimestamp"),
        long("consecutiveDays").toInt(), long("pauseDays").toInt(), text("instructions"), long("cycleStartDay"), text("amount")!!,
        DaysConverter.fromString(text("days")), long("active") != 0L, long("periodStart"), long("periodEnd"),
        long("activeDaysOfMonth").toInt(), long("linkedReminderId").toInt(), long("intervalStart"),
        long("intervalStartsFromProcessed") != 0L, long("variableAmount") != 0L, long("automaticallyTaken") != 0L,
        long("intervalStartTimeOfDay").toInt(), long("intervalEndTimeOfDay").toInt(), long("windowedInterval") != 0L,
        statement.getDouble(getColumnIndexOrThrow(statement, "outOfStockThreshold")),
        MedicineDao.toOutOfStockReminderType(text("outOfStockReminderType")!!),
        ExpirationReminderType.valueOf(text("expirationReminderType")!!),
        MedicineDao.toNotificationImportance(text("notificationImportance")!!)
    )
}
