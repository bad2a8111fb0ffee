package unnamed

import androidx.sqlite.SQLiteConnection

/** Block that writes one reminder event's row through ReminderEventDao's update adapter. */
class ReminderEventUpdate(
    private val repository: ReminderEventDao,
    private val event: ReminderEvent,
    private val kind: Int
) : (SQLiteConnection) -> Any? {
    override fun invoke(connection: SQLiteConnection): Any? {
        repository.updateAction.handle(connection, event)
        return Unit
    }
}
