package unnamed

import androidx.sqlite.SQLiteConnection

/** Block of TagRepository.findOrCreate: inserts the tag and gives its new row id. */
class DaoInsertBlock(
    private val store: TagDao,
    private val tag: Tag,
    private val kind: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        return store.insertAdapter.insertAndReturnId(connection, tag)
    }
}
