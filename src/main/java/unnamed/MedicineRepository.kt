package unnamed

import androidx.room.coroutines.createFlow
import androidx.sqlite.SQLiteConnection
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.flow.Flow

/** The medicines with their reminders and tags, as a flow that emits again on every change. */
class MedicineRepository(@JvmField val database: MedicineRoomDatabase) {
    fun getFlow(): Flow<List<FullMedicine>> {
        return createFlow(database, true, arrayOf("Medicine", "Reminder", "Tag", "MedicineToTag")) { connection ->
            loadMedicines(connection, database)
        }
    }
}

/** All medicines with their reminders and tags, in their list order. */
internal fun loadMedicines(connection: SQLiteConnection, database: MedicineRoomDatabase): List<FullMedicine> {
    val ids = ArrayList<Int>()
    val statement = connection.prepare("SELECT medicineId FROM Medicine ORDER BY sortOrder")
    try {
        while (statement.step()) {
            ids.add(statement.getLong(0).toInt())
        }
    } finally {
        statement.close()
    }
    return ids.mapNotNull { MedicineLoader(it, database.medicineDao(), 0).invoke(connection) as FullMedicine? }
}
