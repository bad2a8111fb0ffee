package unnamed

import androidx.room.util.performSuspending
import com.torterix.medtimer.database.MedicineRoomDatabase

/** Loads and stores the reminder events that the reminder processing raises. */
class EventScheduler(@JvmField val database: MedicineRoomDatabase) {
    private val events: ReminderRepository2
        get() = database.reminderEventDao()

    /** The event with this reminderEventId, or null. */
    suspend fun loadEvent(id: Int): ReminderEvent? {
        return performSuspending(database, true, false, ReminderEventLookup(id, events, 6)) as ReminderEvent?
    }

    /** The event already raised for this reminder at this time (epoch seconds), or null. */
    suspend fun findEvent(reminderId: Int, epochSecond: Long): ReminderEvent? {
        return performSuspending(database, true, false, ReminderEventLookup(reminderId, epochSecond, events)) as ReminderEvent?
    }

    /** Same lookup as findEvent: an event for this reminder and time, if one is stored. */
    suspend fun createEvent(reminderId: Int, epochSecond: Long): ReminderEvent? = findEvent(reminderId, epochSecond)

    /** Inserts a new event and returns it with the id the database gave it. */
    suspend fun saveEvent(event: ReminderEvent): ReminderEvent {
        val id = performSuspending(database, false, true) { events.takeAction.insertAndReturnId(it, event) }
        // Mask: every field kept from the event except reminderEventId (bit 0).
        return ReminderEvent.copy(event, id.toInt(), 0, null, null, 0, false, 0, null, null, null, null, 0, null, false, 0.0, 0.0, null, 0x1ffffe)
    }

    /** Inserts the event when it has no id yet, else updates its row; returns its id. */
    suspend fun save(event: ReminderEvent): Int {
        if (event.reminderEventId == 0) {
            return saveEvent(event).reminderEventId
        }
        performSuspending(database, false, true, ReminderEventUpdate(events, event, 1))
        return event.reminderEventId
    }
}
