/*
 * Writes a UTF-8 CSV export to the given file. It first writes a header row of three localized
 * column titles joined with semicolons, then lets the exporter write each of its entries. The
 * writer is closed by use, even when writing fails.
 */
package unnamed

import com.torterix.medtimer.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets

internal suspend fun exportCsvCoroutine(file: File, exporter: MedicineExporter) {
    OutputStreamWriter(FileOutputStream(file), StandardCharsets.UTF_8).use { out ->
        val headers = listOf(
            exporter.context.getString(R.string.tab_medicine),
            exporter.context.getString(R.string.dosage),
            exporter.context.getString(R.string.time),
        )
        out.write(headers.joinToString(";") + "\n")
        exporter.entries.forEach { entry -> exporter.writeEntries(out, entry) }
    }
}
