package unnamed

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

/** Query of TagRepository.observeTags: every tag, run again whenever the Tag table changes. */
class ObserverTag(private val kind: Int) : (SQLiteConnection) -> List<Tag> {
    override fun invoke(connection: SQLiteConnection): List<Tag> {
        val statement = connection.prepare("SELECT * FROM Tag")
        try {
            val tags = ArrayList<Tag>()
            while (statement.step()) {
                tags.add(readTag(statement))
            }
            return tags
        } finally {
            statement.close()
        }
    }
}

/** Reads the current row of a `SELECT * FROM Tag` statement. */
internal fun readTag(statement: SQLiteStatement): Tag {
    val nameColumn = getColumnIndexOrThrow(statement, "name")
    val idColumn = getColumnIndexOrThrow(statement, "tagId")
    val name = if (statement.isNull(nameColumn)) null else statement.getText(nameColumn)
    return Tag(name, statement.getLong(idColumn).toInt())
}
