package unnamed

import androidx.sqlite.SQLiteConnection

/** Query of TagRepository.findTagByName: the first tag of that name, or null. */
class QueryBlock(private val name: String, private val kind: Int) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        val statement = connection.prepare("SELECT * FROM Tag WHERE name = ?")
        try {
            statement.bindText(1, name)
            return if (statement.step()) readTag(statement) else null
        } finally {
            statement.close()
        }
    }
}
