package unnamed

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.room.coroutines.createFlow
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

/**
 * View model of a BaseDataPreferenceFragment: its row as the database holds it, again on each change
 * (ResumableTask kind 9). The fragment's default factory creates it with its application and saved state.
 */
abstract class PreferenceItemsViewModel(application: Application) : AndroidViewModel(application) {
    protected val database: MedicineRoomDatabase
        get() = ((getApplication<Application>() as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).databaseProvider.get() as MedicineRoomDatabase

    abstract fun itemsFor(key: Int): Flow<Any>
}

/** View model of a BaseDataPreferenceFragment built with a preference map (variant 1): a medicine's screens. */
class PreferenceMapViewModel(application: Application, handle: SavedStateHandle) : PreferenceItemsViewModel(application) {
    override fun itemsFor(key: Int): Flow<Any> =
        createFlow(database, true, arrayOf("Medicine", "Reminder", "Tag", "MedicineToTag"), MedicineLoader(key, database.medicineDao(), 0)).filterNotNull()
}

/** View model of a BaseDataPreferenceFragment built with summary keys (variant 0): a reminder's screens. */
class PreferenceKeysViewModel(application: Application, handle: SavedStateHandle) : PreferenceItemsViewModel(application) {
    override fun itemsFor(key: Int): Flow<Any> =
        createFlow(database, false, arrayOf("Reminder")) { connection ->
            connection.prepare("SELECT * FROM Reminder WHERE reminderId = ?").use { statement ->
                statement.bindLong(1, key.toLong())
                if (statement.step()) readReminder(statement) else null
            }
        }.filterNotNull()
}
