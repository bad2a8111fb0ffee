package unnamed

import android.content.SharedPreferences
import android.net.Uri
import android.util.Log
import java.time.LocalDate
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.CancellationException
import java.util.regex.Pattern

class AutoBackupTask(
    private val backup: BackupHelper,
    private val uri: Uri) {
	
	suspend fun run(): Boolean {
        return try {
            // write medicines, events and settings to a backup file and remember the date on success
            val repository = backup.repository
            val jsonBuilder = ConfigBuilder().apply { setIndent(IndentConfig.DEFAULT) }
            val uiConfig = JsonCodec(jsonBuilder)
            val backupData = LinkedStore().apply {
                put("medicines", backup.serialize(BackupEntryConverter(repository, 0), repository.medicines()))
                put("events", backup.serialize(BackupEntryConverter(repository, 1), repository.events()))
                put("settings", SettingsBackup(backup.settings).toJson())
            }

            // The one backup file name (BackupManager.backupFileName).
            val fileName = BackupManager.backupFileName()
            val success = backup.saveBackupToUri(uri, fileName, uiConfig.encode(backupData))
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
