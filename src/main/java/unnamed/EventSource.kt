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
            loadMedicines(connection, database)
        }
    }

    /** The medicines with their reminders and tags, emitted again on every change (the manual dose entry's list). */
    fun medicinesFlow(): kotlinx.coroutines.flow.Flow<List<FullMedicine>> = MedicineRepository(database).getFlow()
}
