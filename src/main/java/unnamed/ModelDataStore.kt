package unnamed

import androidx.preference.PreferenceDataStore

/**
 * The data store of a BaseDataPreferenceFragment: its preferences read and write the fields of
 * one database row ([entity], the row as last loaded or written) instead of shared preferences.
 */
abstract class ModelDataStore : PreferenceDataStore() {
    abstract val entity: Any

    /** The row's id (the medicine's or the reminder's). */
    abstract fun key(): Int

    /** Takes the row as the database holds it now (ResumableTask kind 9 hands on each change). */
    abstract fun update(row: Any)
}
