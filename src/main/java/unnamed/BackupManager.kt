package unnamed

import android.content.Context
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.documentfile.provider.DocumentFile
import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.R
import com.torterix.medtimer.database.backup.JSONBackup.DatabaseContentWithVersion
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.lang.reflect.Type
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import androidx.appcompat.app.AlertDialog
import com.google.gson.JsonParseException
import com.torterix.medtimer.database.backup.JSONBackup

/**
 * Exports the selected tables with the settings to a JSON file and restores them from one; dialogs
 * and the progress indicator run through lifecycleOwner's scope on dispatcher.
 */
class BackupManager(
    @JvmField
    val context: Context,
    @JvmField
    val lifecycleOwner: androidx.fragment.app.Fragment,
    private val launcher: ActivityResultLauncher<*>?,
    private val directoryLauncher: ActivityResultLauncher<Uri?>?,
    @JvmField
    val fragmentHost: androidx.fragment.app.FragmentManager,
    val settingsStore: PrefsHolder,
    private val medicineStore: MedicineRepository,
    val dataSource: BackupRepository,
    @JvmField
    val defaultDispatcher: CoroutineDispatcher,
    val dispatcher: CoroutineDispatcher
) {

    /**
     * Set by showBackupError and never cleared here, so each instance shows at most one error
     * dialog.
     */
    var backupInProgress = false

    var backupListener: BackupListener? = null

    /** The context of the backup's background step (CoroutineStateMachine kind 6). */
    val backgroundContext: kotlin.coroutines.CoroutineContext
        get() = defaultDispatcher

    /**
     * Tags the list with the data source's current version so a restore can read it back
     * versioned.
     */
    fun <T> createJsonElement(backup: JSONBackup<T>, list: List<T>): JsonElement {
        return backup.createBackup(dataSource.getVersion(), list)
    }

    companion object {
        /**
         * The name of a backup file (manual and automatic backups, and the toast after one):
         * "MedTimer_Backup_" + local timestamp (yyyyMMdd_HHmmss) + ".json". The timestamp holds only
         * fixed-width digits and one underscore, so backup names sort by time; characters that are
         * not allowed in file names would each become an underscore.
         */
        @JvmStatic
        fun backupFileName(): String {
            val fileName = String.format(
                "MedTimer_Backup_%s.json",
                ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
            )
            return Pattern.compile("[\\[|?*<\":>+/'\\],]").matcher(fileName).replaceAll("_")
        }
    }

    /** Exports the selected medicines and/or events together with the settings to a JSON file. */
    suspend fun exportBackup(checked: BooleanArray) {
        // Assigned inside a coroutine launched on dispatcher, so it stays null until that
        // coroutine has run.
        var progressDialog: BackupProgressDialog? = null
        lifecycleOwner.lifecycleScope.launch(dispatcher) {
            progressDialog = BackupProgressDialog(context).also { it.show() }
        }
        // collect the selected tables in one JSON object, add the settings, convert to a JSON string and write it to a file
        val gson = GsonBuilder().setPrettyPrinting().create()
        val backup = JsonObject()
        // checked must hold at least two entries: index 0 selects medicines, index 1 selects
        // events.
        if (checked[0]) {
            backup.add("medicines", createJsonElement(BackupExport(dataSource, 0), dataSource.exportMedicines()))
        }
        if (checked[1]) {
            backup.add("events", createJsonElement(BackupExport(dataSource, 1), dataSource.exportReminderEvents()))
        }
        // With neither table selected no file is written and only the progress dialog is
        // dismissed.
        if (checked[0] || checked[1]) {
            backup.add("settings", ViewWrapper(settingsStore).toSettingsBackup())
            val content = gson.toJson(backup)
            val cacheDir = context.cacheDir
            val fileName = backupFileName()
            // FileWriter replaces an existing file, so two exports within the same second share
            // one name and the later one wins.
            val file = File(cacheDir, fileName)

            val written = try {
                FileWriter(file).use { writer ->
                    writer.write(content)
                }
                true
            } catch (e: IOException) {
                Log.e("BackupDebug", e.toString())
                lifecycleOwner.lifecycleScope.launch(dispatcher) {
                    showBackupError()
                }
                false
            }
            if (written) {
                shareFile(context, file)
            }
        }
        lifecycleOwner.lifecycleScope.launch(dispatcher) {
            progressDialog?.dismiss()
        }
    }

    /**
     * Asks for a backup directory when a directory launcher exists, otherwise reports a plain
     * failure.
     */
    /** The restore question's OK (DialogClickListener kind 1): the document picker for the backup file. */
    @Suppress("UNCHECKED_CAST")
    fun openRestoreDocument() {
        (launcher as ActivityResultLauncher<Array<String>>?)?.launch(arrayOf("application/json"))
    }

    fun showBackupError() {
        if (backupInProgress) {
            return
        }

        backupInProgress = true

        if (directoryLauncher != null) {
            AlertDialog.Builder(context).apply {
                setTitle(R.string.automatic_backup)
                setMessage(R.string.automatic_backup_directory_required)
                setPositiveButton(R.string.ok) { _, _ ->
                    directoryLauncher.launch(null)
                }
                setNegativeButton(R.string.cancel, null)
            }.show()
        } else {
            AlertDialog.Builder(context).apply {
                setMessage(R.string.backup_failed)
                setPositiveButton(R.string.ok) { _, _ -> }
            }.show()
        }
    }

    /** Restores the entities of one table; nothing is imported if the content can't be read or an entity is invalid. */
    suspend fun <T> restoreEntities(jsonString: String, backup: JSONBackup<T>): Boolean {
        // Version 0.0 makes Gson skip every field marked with a later @Since version, so this
        // first pass only reads enough to get the stored version.
        val gson = backup.registerTypeAdapters(GsonBuilder()).setVersion(0.0).create()
        var list: List<T>? = null
        try {
            val type: Type = TypeToken.getParameterized(DatabaseContentWithVersion::class.java, backup.contentClass).type
            val content: DatabaseContentWithVersion<T>? = gson.fromJson(jsonString, type)
            // A negative version rejects the whole table.
            if (content != null && content.version >= 0) {
                // read again, this time honoring the version stored in the backup
                val versionedContent: DatabaseContentWithVersion<T>? =
                    GsonBuilder().setVersion(content.version.toDouble()).create().fromJson(jsonString, type)
                val items = versionedContent?.list
                // One invalid entity rejects the whole table; a missing list leaves list null and
                // the method returns false.
                if (items == null || items.none { backup.isInvalid(it) }) {
                    list = items
                }
            }
        } catch (e: JsonParseException) {
            Log.e("BackupDebug", e.message ?: "")
        }
        if (list == null) {
            return false
        }
        // Runs only after every entity has passed validation.
        backup.processImport(list)
        return true
    }

    /** Restores medicines, events and settings from a JSON backup and reports whether the tables could be restored. */
    suspend fun restoreBackup(jsonString: String): Boolean {
        var success = false
        try {
            val json = JsonParser.parseString(jsonString).asJsonObject
            // Starts false and is combined with &&, so events are only restored when medicines
            // were absent or restored; otherwise the events call is skipped.
            var restored = false
            if (json.has("medicines")) {
                restored = restoreEntities(json.get("medicines").toString(), BackupExport(dataSource, 0))
            }
            if (json.has("events")) {
                restored = (!json.has("medicines") || restored) && restoreEntities(json.get("events").toString(), BackupExport(dataSource, 1))
            }
            // Settings are imported whatever the table results, and do not affect the return
            // value.
            if (json.has("settings")) {
                ViewWrapper(settingsStore).restoreSettings(json.get("settings").toString())
            }
            success = restored
        } catch (e: JsonParseException) {
            // unreadable backup: reported as failure
        }
        return success
    }

    /**
     * Returns false when the tree can't be resolved, the file can't be created or no stream opens;
     * any exception is logged and also gives false. Content is written as UTF-8.
     */
    fun saveBackupToUri(directoryUri: Uri, fileName: String, content: String): Boolean {
        return try {
            val directory = DocumentFile.fromTreeUri(context, directoryUri)
            val newFile = directory?.createFile("application/json", fileName) ?: return false

            context.contentResolver.openOutputStream(newFile.uri)?.use { stream ->
                stream.write(content.toByteArray())
            } ?: return false

            true
        } catch (e: Exception) {
            Log.e("BackupDebug", "Auto backup failed", e)
            false
        }
    }
}
