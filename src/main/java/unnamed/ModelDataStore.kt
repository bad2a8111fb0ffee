package unnamed

import androidx.preference.PreferenceDataStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The data store of a BaseDataPreferenceFragment: its preferences read and write the fields of
 * one database row ([entity], the row as last loaded or written) instead of shared preferences.
 */
abstract class ModelDataStore : PreferenceDataStore() {
    abstract val entity: Any

    /** The row's id (the medicine's or the reminder's). */
    abstract fun key(): Int

    /** The row as loaded, then after each write: BaseDataPreferenceFragment shows each (SuspendTask2 kind 5). */
    @JvmField
    val rows = MutableStateFlow<Any?>(null)

    /** Takes a row that [rows] gave as the store's row. */
    abstract fun applyData(value: Any)

    /** The row's values by preference key (what getString gives for each key of [keys]). */
    open fun readAll(): Map<String, Any?> = keys.associateWith { getString(it, null) }

    /** The preference keys that this store serves. */
    open val keys: List<String> get() = emptyList()
}
