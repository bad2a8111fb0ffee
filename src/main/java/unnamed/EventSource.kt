package unnamed

import androidx.room.util.performSuspending
import com.torterix.medtimer.database.MedicineRoomDatabase

/** Reads medicines with their reminders and tags for the reminder processing. */
class EventSource(@JvmField val database: MedicineRoomDatabase) {
    /** The medicine with this id, with its reminders and tags, or null. */
    suspend fun getMedicine(id: Int): FullMedicine? {
        return performSuspending(database, true, false, MedicineLoader(id, database.medicineDao(), 0)) as FullMedicine?
    }

    /** All medicines with their reminders and tags, in their list order (the reminder candidates). */
    suspend fun load(): List<FullMedicine> {
        return performSuspending(database, true, false) { connection ->
            val ids = ArrayList<Int>()
            val statement = connection.prepare("SELECT medicineId FROM Medicine ORDER BY sortOrder")
            try {
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
            } finally {
                statement.close()
            }
            ids.mapNotNull { MedicineLoader(it, database.medicineDao(), 0).invoke(connection) as FullMedicine? }
        }
    }
}
