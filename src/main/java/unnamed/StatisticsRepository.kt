package unnamed

import com.torterix.medtimer.database.MedicineRoomDatabase
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The database side of the statistics: the reminder events (all but deleted ones) and the
 * medicines, each as a flow that emits again when its tables change.
 */
class StatisticsRepository(@JvmField val database: MedicineRoomDatabase) {
    fun events(): Flow<List<ReminderEvent>> {
        return database.invalidationTracker.createFlow("ReminderEvent").map {
            @Suppress("UNCHECKED_CAST")
            database.reminderEventDao().queryReminderEvents(0L, ReminderEvent.nonDeletedStatuses) as List<ReminderEvent>
        }
    }

    fun medicines(): Flow<List<Medicine>> {
        return MedicineRepository(database).getFlow().map { list -> list.map { it.medicine } }
    }

    companion object {
        /**
         * Taken (first) and skipped (second) events reminded in the last [days] days, today
         * included; all events when [days] is 0.
         */
        @JvmStatic
        fun summarize(days: Int, events: List<*>): LongPair {
            val cutoff = LocalDate.now().minusDays(days.toLong())
            var taken = 0L
            var skipped = 0L
            for (item in events) {
                val event = item as ReminderEvent
                if (days != 0 && !event.remindedTimestamp.atZone(ZoneId.systemDefault()).toLocalDate().isAfter(cutoff)) {
                    continue
                }
                if (event.status == DoseStatus.TAKEN) {
                    taken++
                } else if (event.status == DoseStatus.SKIPPED) {
                    skipped++
                }
            }
            return LongPair(taken, skipped)
        }
    }
}
