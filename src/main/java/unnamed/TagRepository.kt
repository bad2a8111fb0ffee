package unnamed

import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import kotlinx.coroutines.flow.Flow
import unnamed.MedicineToTag as Range
import unnamed.Tag as ReminderStep
import unnamed.Tag as TagEntry

class TagRepository(@JvmField val store: TagDao) {
    suspend fun setRange(
        start: Int,
        end: Int
    ) {
        val range = Range(start, end)
        performSuspending(store.database, false, true, DaoWriteBlock(store, range, 1))
    }

    suspend fun findOrCreate(
        step: ReminderStep
    ): Int {
        val name = step.name
        // The tag is looked up by name first, so an existing tag's id is reused instead of being
        // inserted again.
        val tag = findTagByName(name)
        return if (tag != null) {
            tag.id
        } else {
            // The insert result is read as a Number and narrowed from Long to Int to give the new
            // id.
            val entry = TagEntry(step.name, step.id)
            (performSuspending(store.database, false, true, DaoInsertBlock(store, entry, 1)) as Number).toLong().toInt()
        }
    }

    fun observeTags(): Flow<List<TagEntry>> {
        return createFlow(store.database, false, arrayOf("Tag"), ObserverTag(25))
    }

    suspend fun findTagByName(name: String): ReminderStep? {
        // This runs as a read-only query, and a missing name yields null.
        val entry = performSuspending(store.database, true, false, QueryBlock(name, 9)) as TagEntry?
        if (entry != null) {
            return entry
        }
        return null
    }
}
