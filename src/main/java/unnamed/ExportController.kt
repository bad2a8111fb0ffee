/*
 * Backs the export and clear-events actions with a ViewModel. exportToCache builds a sanitized,
 * timestamped file name in the app cache directory, has the ExportTask write the file, and then
 * shares it; if the export fails, it shows a toast instead. deleteAllEvents launches its work on
 * the injected scope. showTagFilterWarning warns when a tag filter is active.
 */
package unnamed

import android.content.Context
import android.widget.Toast
import com.torterix.medtimer.R
import java.io.File
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import java.time.Clock

class ExportController(
    val context: Context,
    val settingsStore: EventSource,
    val reminderRepository: EventScheduler,
    val tagRepository: TagRepository,
    val backupRepository: MedicineRepository,
    val clock: Clock,
    val logRepository: EventLog,
    val notifier: DoseReminderService,
    val dispatchers: CoroutineScope
) : ViewModel() {
    suspend fun exportToCache(export: ExportTask) {
        val cacheDir = context.cacheDir
        val tag = export.getDescription()
        // The timestamp uses the system default zone and has the form eight digits, an underscore,
        // then six digits.
        val timestamp =
            ZonedDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss"))
        val extension = export.getName()
        // For example, a description of "Events" and a name of "csv" give
        // "MedTimer_EventsExport_<timestamp>.csv".
        val filename =
            "MedTimer_" + tag + "Export_" + timestamp + "." + extension
        // Characters that are not allowed in file names are replaced by underscores
        val pattern = Pattern.compile("[\\[|?*<\":>+/'\\],]")
        // Each matching character becomes one underscore, so the name keeps its length; for
        // example, "a/b:c" becomes "a_b_c".
        val sanitizedFilename = pattern.matcher(filename).replaceAll("_")
        val exportFile = File(cacheDir, sanitizedFilename)

        try {
            // The file is shared only after exportToFile returns normally. An ExportException
            // skips sharing and shows the toast, and any other exception propagates to the caller.
            export.exportToFile(exportFile)
            shareFile(context, exportFile)
        } catch (e: ExportException) {
            Toast.makeText(context, R.string.export_failed, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Deletes all reminder events (the settings menu's "clear events", once confirmed), then has
     * the next reminders scheduled again, as they count from the latest events.
     */
    fun deleteAllEvents() {
        dispatchers.launch(block = StartupWatcher(this, 1))
    }

    fun showTagFilterWarning(filter: TagFilterState) {
        // Both a null and an empty tag collection count as no filter, so no toast is shown.
        if (!filter.state.tags.value.isNullOrEmpty()) {
            Toast.makeText(context, R.string.tag_filter_active, Toast.LENGTH_LONG).show()
        }
    }
}
