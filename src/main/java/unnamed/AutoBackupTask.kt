package unnamed

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.regex.Pattern
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AutoBackupTask(
    private val backup: BackupManager,
    private val uri: Uri) {
	
    /** Writes the backup, then tells how it went on the main thread (ResumableTask kind 0: the file's name, else the backup error). */
    suspend fun runAndReport() {
        val success = run()
        withContext(Dispatchers.Main, ResumableTask(success, backup, null) as suspend CoroutineScope.() -> Unit)
    }

	suspend fun run(): Boolean {
        return try {
            // write medicines, events and settings to a backup file and remember the date on success
            val repository = backup.dataSource
            val jsonBuilder = GsonBuilder().setPrettyPrinting()
            val uiConfig = jsonBuilder.create()
            val backupData = JsonObject().apply {
                add("medicines", backup.createJsonElement(BackupExport(repository, 0), repository.exportMedicines()))
                add("events", backup.createJsonElement(BackupExport(repository, 1), repository.exportReminderEvents()))
                add("settings", ViewWrapper(backup.settingsStore).toSettingsBackup())
            }

            // The one backup file name (BackupManager.backupFileName).
            val fileName = BackupManager.backupFileName()
            val success = backup.saveBackupToUri(uri, fileName, uiConfig.toJson(backupData))
            if (success) {
                val date = LocalDate.now()
                val editor = (backup.settingsStore.preferences as SharedPreferences).edit()
                // Stored as ISO yyyy-MM-dd text, and only after a successful save.
                editor.putString("last_automatic_backup", date.toString())
                // apply writes asynchronously, so the value may not be on disk when run returns.
                editor.apply()
            }
            success
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Log.e("BackupDebug", "Auto backup failed", e)
            false
        }
    }
}
