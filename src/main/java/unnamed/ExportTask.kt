package unnamed

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import java.io.File

/**
 * Base for export tasks (CSV / PDF of events and medicines). source holds the FragmentManager that
 * shows the progress dialog.
 */
abstract class ExportTask {
    var source: Any? = null

    constructor(source: Any?) {
        this.source = source
    }

    /**
     * Shows the export progress dialog on the FragmentManager held as source while writeExport
     * writes the file; the dialog is dismissed once writing ends, whether it succeeds or fails.
     */
    @Throws(ExportException::class)
    suspend fun exportToFile(file: File) {
        val dialog: DialogFragment
        val progress = ExportDialog()
        // Here source must be a FragmentManager.
        progress.show(source as FragmentManager, "exporting")
        dialog = progress
        try {
            writeExport(file)
        } finally {
            // Runs whether writeExport returns or fails.
            dialog.dismiss()
        }
    }

    abstract fun getName(): String

    @Throws(ExportException::class)
    abstract suspend fun writeExport(file: File)

    abstract fun getDescription(): String
}
