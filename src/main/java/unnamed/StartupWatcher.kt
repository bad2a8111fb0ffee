package unnamed

import androidx.room.util.performSuspending
import androidx.sqlite.execSQL
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

class StartupWatcher(private val exportController: ExportController, private val variant: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Variant 0 only refreshes the notifier. Any other variant deletes all reminder events, then
        // launches a variant 0 watcher.
        if (variant == 0.toByte()) {
            this.exportController.notifier.refresh()
        } else {
            val database = this.exportController.reminderRepository.database
            performSuspending(database, false, true) { it.execSQL("DELETE FROM ReminderEvent") }
            this.exportController.dispatchers.launch(block = StartupWatcher(this.exportController, 0))
        }
    }
}
