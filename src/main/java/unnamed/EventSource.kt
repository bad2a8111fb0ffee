package unnamed

import androidx.room.util.performSuspending
import com.torterix.medtimer.database.MedicineRoomDatabase

/** Reads medicines with their reminders and tags for the reminder processing. */
class EventSource(@JvmField val database: MedicineRoomDatabase) {
    /** The medicines' DAO (the medicine list writes its sort order through it). */
    @JvmField val dao: MedicineDao = database.medicineDao()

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

    /** All medicines, without reminders and tags, in their list order. */
    suspend fun getMedicines(): List<Medicine> = load().map { it.medicine }

    /** The medicines with their reminders and tags, emitted again on every change (the manual dose entry's list). */
    fun medicinesFlow(): kotlinx.coroutines.flow.Flow<List<FullMedicine>> = MedicineRepository(database).getFlow()
}
