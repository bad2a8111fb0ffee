package unnamed

import androidx.collection.LongSparseArray
import androidx.sqlite.SQLiteConnection

/**
 * One chunk of a relation fetch of MedicineDao: kind 1 fetches the reminders, any other kind the
 * tags of the medicine ids in the chunk.
 */
class RelationChunkTask(
    private val dao: MedicineDao,
    private val connection: SQLiteConnection,
    private val kind: Int
) : (LongSparseArray<Any?>) -> Unit {
    override fun invoke(chunk: LongSparseArray<Any?>) {
        if (kind == 1) {
            dao.fetchReminders(connection, chunk)
        } else {
            dao.fetchTags(connection, chunk)
        }
    }
}
