package unnamed

import androidx.room.util.performSuspending
import com.torterix.medtimer.database.MedicineRoomDatabase

/** Loads and stores the reminder events that the reminder processing raises. */
class EventScheduler(@JvmField val database: MedicineRoomDatabase) {
    /** The reminder events' DAO (ResumableTask kind 2 queries the edited event through it). */
    val dao: ReminderEventDao
        get() = database.reminderEventDao()

    /** The event with this reminderEventId, or null. */
    suspend fun loadEvent(id: Int): ReminderEvent? {
        return performSuspending(database, true, false, ReminderEventLookup(id, dao, 6)) as ReminderEvent?
    }

    /** The event already raised for this reminder at this time (epoch seconds), or null. */
    suspend fun findEvent(reminderId: Int, epochSecond: Long): ReminderEvent? {
        return performSuspending(database, true, false, ReminderEventLookup(reminderId, epochSecond, dao)) as ReminderEvent?
    }

    /** Same lookup as findEvent: an event for this reminder and time, if one is stored. */
    suspend fun createEvent(reminderId: Int, epochSecond: Long): ReminderEvent? = findEvent(reminderId, epochSecond)

    /** Inserts a new event and returns it with the id the database gave it. */
    suspend fun saveEvent(event: ReminderEvent): ReminderEvent {
        val id = performSuspending(database, false, true) { dao.takeAction.insertAndReturnId(it, event) }
        // Mask: every field kept from the event except reminderEventId (bit 0).
        return ReminderEvent.copy(event, id.toInt(), 0, null, null, 0, false, 0, null, null, null, null, 0, null, false, 0.0, 0.0, null, 0x1ffffe)
    }

    /** Inserts the event when it has no id yet, else updates its row; returns its id. */
    suspend fun save(event: ReminderEvent): Int {
        if (event.reminderEventId == 0) {
            return saveEvent(event).reminderEventId
        }
        performSuspending(database, false, true, ReminderEventUpdate(dao, event, 1))
        return event.reminderEventId
    }

    /** The latest reminder event of each reminder of these medicines (by reminded time), where one exists. */
    suspend fun eventsFor(candidates: List<FullMedicine>): List<ReminderEvent> =
        candidates.flatMap { it.reminders }.mapNotNull { latestEvent(it.id) }

    /** The reminder's latest event (by reminded time), or null. */
    suspend fun latestEvent(reminderId: Int): ReminderEvent? {
        val eventId = performSuspending(database, true, false) { connection ->
            val statement = connection.prepare(
                "SELECT reminderEventId FROM ReminderEvent WHERE reminderId = ? ORDER BY remindedTimestamp DESC LIMIT 1"
            )
            try {
                statement.bindLong(1, reminderId.toLong())
                if (statement.step()) statement.getLong(0).toInt() else 0
            } finally {
                statement.close()
            }
        }
        return if (eventId != 0) loadEvent(eventId) else null
    }
}
