package unnamed

import androidx.room.coroutines.createFlow
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.flow.Flow

/** The medicines with their reminders and tags, as a flow that emits again on every change. */
class MedicineRepository(@JvmField val database: MedicineRoomDatabase) {
    fun getFlow(): Flow<List<FullMedicine>> {
        return createFlow(database, true, arrayOf("Medicine", "Reminder", "Tag", "MedicineToTag")) { connection ->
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
