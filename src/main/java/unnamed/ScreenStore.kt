package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.EmptyCoroutineContext

/** The reminder writes of the advanced reminder screens' menu (ScreenDependencies). */
class ScreenStore(@JvmField val database: MedicineRoomDatabase) {
    /** Inserts a copy of [reminder] (every field but the id) as a new row. */
    fun duplicate(reminder: Reminder, scope: CoroutineScope, dispatcher: CoroutineDispatcher): Job =
        scope.launch(dispatcher) {
            // All mask bits but bit 0 keep the reminder's fields; the id becomes 0 (a new row).
            val copy = Reminder.copy(
                reminder, 0, null, null, 0, 0, null, null, null, null, false, null, null, null, 0, null,
                false, false, false, null, null, false, 0.0, null, null, null, (1 shl 26) - 2,
            )
            val dao = database.reminderDao()
            performSuspending(database, false, true, ReminderWriter(dao, arrayListOf(copy), 1.toByte()) as (SQLiteConnection) -> Any?)
        }

    /** The task that, run, deletes the row of [reminder] (on [dispatcher]; what follows it runs in [scope]). */
    fun deleteTask(reminder: Reminder, scope: CoroutineScope, dispatcher: CoroutineDispatcher): UiTaskHost = UiTaskHost(scope, EmptyCoroutineContext) {
        withContext(dispatcher) {
            performSuspending(database, false, true) { connection: SQLiteConnection ->
                ReminderChangeAdapter(0.toByte()).handle(connection, reminder)
            }
        }
    }
}
