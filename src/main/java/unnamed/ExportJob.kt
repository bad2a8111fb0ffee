package unnamed

import android.content.Context
import com.torterix.medtimer.R
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.nio.charset.StandardCharsets
import kotlinx.coroutines.CoroutineScope

/**
 * The file-writing steps of EventExporter, run on its dispatcher: kind 1 writes the events as CSV
 * (one header row, then per event: reminded time; medicine; amount; taken time for TAKEN doses),
 * kind 13 finishes and writes the PDF document.
 */
class ExportJob(
    private val target: Any?,
    private val exporter: EventExporter?,
    private val extra: Any?,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    constructor(target: Any?, extra: Any?, kind: Int) : this(target, null, extra, kind)

    override suspend fun invoke(scope: CoroutineScope) {
        if (kind == 1) {
            val exporter = exporter!!
            val context = exporter.dateFormatter.context
            OutputStreamWriter(FileOutputStream(target as File), StandardCharsets.UTF_8).use { out ->
                out.write(headerTitles(exporter.appContext).joinToString(";") + "\n")
                for (event in exporter.events) {
                    val taken = if (event.status == DoseStatus.TAKEN) TimeFormatter.format(context, event.processedTimestamp.epochSecond) else ""
                    out.write(
                        listOf(TimeFormatter.format(context, event.remindedTimestamp.epochSecond), event.medicineName, event.amount, taken)
                            .joinToString(";") + "\n"
                    )
                }
            }
        } else {
            (target as PageCursor).close()
        }
    }

    companion object {
        /** The column titles of the events export: time, medicine, dosage, taken. */
        @JvmStatic
        fun headerTitles(context: Context): List<String> = listOf(
            context.getString(R.string.time), context.getString(R.string.tab_medicine),
            context.getString(R.string.dosage), context.getString(R.string.taken)
        )
    }
}
