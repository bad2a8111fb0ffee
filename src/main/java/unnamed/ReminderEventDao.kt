/*
 * DAO of ReminderEvent rows. It holds Room adapters for insert, delete and update, a query of
 * events by status and time, and string converters for DoseStatus and ReminderType. It also
 * decrements an event's remaining repeats by reading the event and then writing it back. Every
 * query and write runs through performSuspending on the RoomDatabase held in dispatcher.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.performSuspending

class ReminderEventDao(val dispatcher: RoomDatabase) {
    /** Chart data that SuspendTask kind 8 fills from a list of events. */
    @JvmField
    val liveData = ReminderLiveData()


    val takeAction = ReminderInsertAdapter(this, 2)

    /**
     * Built without owner, kind 4: deletes a ReminderEvent by reminderEventId.
     */
    val cleanupAction = ReminderChangeAdapter(4)

    /**
     * Built with this DAO, kind 5: updates every column of a ReminderEvent, matched by
     * reminderEventId.
     */
    val updateAction = ReminderChangeAdapter(this, 5)

    /**
     * Selects events whose status is in statuses and whose remindedTimestamp is strictly after
     * timestamp, ordered by remindedTimestamp ascending.
     */
    suspend fun queryReminderEvents(
        timestamp: Long,
        statuses: List<*>
    ): Any? {
        // One placeholder per status. For example, two statuses give "status IN (?,?) AND
        // remindedTimestamp > ?", with timestamp at index 3, that is size + 1.
        val size = statuses.size
        val sql = buildString {
            append("SELECT * FROM ReminderEvent WHERE status IN (")
            // vv1.f writes the IN list for size statuses; the single ? after it binds timestamp.
            appendPlaceholders(this, size)
            append(") AND remindedTimestamp > ")
            append("?")
            append(" ORDER BY remindedTimestamp")
        }
        // Runs read-only and outside a transaction.
        return performSuspending(dispatcher, true, false, ReminderEventsQuery(sql, statuses, this, size, timestamp, 0))
    }

    companion object {
        @JvmStatic
        fun alertStatusToString(c: DoseStatus): String? {
            // Each of the five statuses maps to its own name; any other value throws.
            return when (c) {
                DoseStatus.RAISED -> {
                    "RAISED"
                }

                DoseStatus.TAKEN -> {
                    "TAKEN"
                }

                DoseStatus.SKIPPED -> {
                    "SKIPPED"
                }

                DoseStatus.DELETED -> {
                    "DELETED"
                }

                DoseStatus.ACKNOWLEDGED -> {
                    "ACKNOWLEDGED"
                }

                else -> {
                    throw NoWhenBranchMatchedException()
                    null
                }
            }
        }

        @JvmStatic
        fun alertStatusFromString(value: String): DoseStatus? {
            // The match is case-sensitive, so "raised" throws IllegalArgumentException just like
            // any unknown text.
            return when (value) {
                "DELETED" -> DoseStatus.DELETED
                "RAISED" -> DoseStatus.RAISED
                "SKIPPED" -> DoseStatus.SKIPPED
                "TAKEN" -> DoseStatus.TAKEN
                "ACKNOWLEDGED" -> DoseStatus.ACKNOWLEDGED
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
                    null
                }
            }
        }

        @JvmStatic
        fun triggerTypeToString(value: ReminderType): String? {
            return when (value) {
                ReminderType.TIME_BASED -> "TIME_BASED"
                ReminderType.LINKED -> "LINKED"
                ReminderType.CONTINUOUS_INTERVAL -> "CONTINUOUS_INTERVAL"
                ReminderType.WINDOWED_INTERVAL -> "WINDOWED_INTERVAL"
                ReminderType.OUT_OF_STOCK -> "OUT_OF_STOCK"
                ReminderType.EXPIRATION_DATE -> "EXPIRATION_DATE"
                ReminderType.REFILL -> "REFILL"
                else -> {
                    throw NoWhenBranchMatchedException()
                    null
                }
            }
        }

        @JvmStatic
        fun triggerTypeFromString(value: String): ReminderType? {
            // Inverse of triggerTypeToString over the same seven names; any other text throws.
            return when (value) {
                "LINKED" -> ReminderType.LINKED
                "REFILL" -> ReminderType.REFILL
                "TIME_BASED" -> ReminderType.TIME_BASED
                "WINDOWED_INTERVAL" -> ReminderType.WINDOWED_INTERVAL
                "CONTINUOUS_INTERVAL" -> ReminderType.CONTINUOUS_INTERVAL
                "OUT_OF_STOCK" -> ReminderType.OUT_OF_STOCK
                "EXPIRATION_DATE" -> ReminderType.EXPIRATION_DATE
                else -> {
                    throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
                    null
                }
            }
        }

        // Decrements the remaining count of the stored event, if any is left
        @JvmStatic
        suspend fun takeReminderSlot(repository: ReminderEventDao, id: Int) {
            // The event is read read-only first; null means no event has this id.
            val event = performSuspending(repository.dispatcher, true, false, ReminderEventLookup(id, repository, 6)) as ReminderEvent?
            if (event != null) {
                val remaining = event.remainingRepeats
                // The count never goes below zero. A missing event or a zero count writes nothing.
                if (remaining > 0) {
                    // A copy with remainingRepeats lowered by one, for example 3 to 2, and every
                    // other field carried over.
                    val updated = ReminderEvent(event.reminderEventId, event.reminderId, event.medicineName, event.amount, event.color, event.useColor, event.iconId, event.tags, event.status, event.remindedTimestamp, event.processedTimestamp, event.notificationId, remaining - 1, event.notes, event.reminderType, event.stockHandled, event.askForAmount, event.lastIntervalReminderTimeInMinutes, event.stockBefore, event.stockAfter, event.stockUnit, event.cannotBeSkipped)
                    // The write runs in a transaction, not read-only, through ReminderEventUpdate
                    // kind 1.
                    performSuspending(repository.dispatcher, false, true, ReminderEventUpdate(repository, updated, 1))
                }
            }
        }

    }
}
