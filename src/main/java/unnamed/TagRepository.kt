/*
 * Reads and writes tags and their medicine links through Room. Each call goes through
 * performSuspending on the DAO's database, and the observe methods return flows that Room queries
 * again whenever the named table changes. Tags are linked to medicines by MedicineToTag rows. Some
 * operations hand prepared DAO block objects to Room, while others prepare raw SQL statements and
 * close them in finally. findOrCreate calls findTagByName, so a lookup by name always comes before
 * any insert.
 */
package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow

class TagRepository(@JvmField val store: TagDao) {
    /**
     * The repository's own scope: the tag dialogs launch their writes here, so a write still
     * finishes when the dialog closes right after it.
     */
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    suspend fun setRange(
        start: Int,
        end: Int
    ) {
        // Builds one MedicineToTag row from start and end and writes it through DaoWriteBlock as a
        // write inside a transaction.
        val range = MedicineToTag(start, end)
        performSuspending(store.database, false, true, DaoWriteBlock(store, range, 1))
    }

    suspend fun findOrCreate(
        step: Tag
    ): Int {
        val name = step.name
        // An existing tag with the same name wins, and its id is returned without writing
        // anything.
        val tag = findTagByName(name)
        return if (tag != null) {
            tag.id
        } else {
            // The new Tag takes the name and id from step. The insert block's numeric result is
            // narrowed through Long to Int and returned as the id.
            val entry = Tag(step.name, step.id)
            (performSuspending(store.database, false, true, DaoInsertBlock(store, entry, 1)) as Number).toLong().toInt()
        }
    }

    fun observeTags(): Flow<List<Tag>> {
        return createFlow(store.database, false, arrayOf("Tag"), ObserverTag(25))
    }

    suspend fun findTagByName(name: String): Tag? {
        // This is a read-only query run outside a transaction. The result is null when no tag has
        // that name.
        val entry = performSuspending(store.database, true, false, QueryBlock(name, 9)) as Tag?
        if (entry != null) {
            return entry
        }
        return null
    }

    /** Takes the tag tagId off the medicine medicineId (its MedicineToTag row). */
    suspend fun removeRange(medicineId: Int, tagId: Int) {
        performSuspending(store.database, false, true) { connection ->
            val statement = connection.prepare("DELETE FROM MedicineToTag WHERE medicineId = ? AND tagId = ?")
            try {
                statement.bindLong(1, medicineId.toLong())
                statement.bindLong(2, tagId.toLong())
                statement.step()
            } finally {
                statement.close()
            }
        }
    }

    /** Deletes the tag and takes it off every medicine. */
    suspend fun deleteTag(tag: Tag) {
        performSuspending(store.database, false, true) { connection ->
            for (sql in arrayOf("DELETE FROM MedicineToTag WHERE tagId = ?", "DELETE FROM Tag WHERE tagId = ?")) {
                val statement = connection.prepare(sql)
                try {
                    statement.bindLong(1, tag.id.toLong())
                    statement.step()
                } finally {
                    statement.close()
                }
            }
        }
    }

    /** The ids of the tags set on the medicine, again whenever the MedicineToTag table changes. */
    fun observeMedicineTags(medicineId: Int): Flow<List<Int>> {
        return createFlow(store.database, false, arrayOf("MedicineToTag")) { connection ->
            val statement = connection.prepare("SELECT tagId FROM MedicineToTag WHERE medicineId = ?")
            try {
                statement.bindLong(1, medicineId.toLong())
                val ids = ArrayList<Int>()
                // step returns true once per result row, and column 0 is tagId narrowed to Int. A
                // medicine with no tags yields an empty list.
                while (statement.step()) {
                    ids.add(statement.getLong(0).toInt())
                }
                ids
            } finally {
                statement.close()
            }
        }
    }
}
