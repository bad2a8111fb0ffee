/*
 * Exports a list of medicines either as semicolon-separated text lines or as a PDF, chosen by
 * which constructor built the exporter. The Clock or CoroutineDispatcher given is kept in `target`
 * and cast back by each branch. For CSV, writeExport opens the file and hands each medicine to
 * writeEntries on the dispatcher. For PDF, it draws a heading and a timestamp, then each
 * medicine's name followed by either a no-reminders line or the blocks from writeDosages, and
 * finally closes the document on the IO dispatcher.
 */
package unnamed

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.torterix.medtimer.R
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.time.Instant
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.time.Clock
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle

class MedicineExporter : ExportTask {
    val entries: List<FullMedicine>
    @JvmField
    val context: Context
    val dosageResolver: ReminderSummaryFormatter
    val sorter: ReminderSorterFactory
    /**
     * 0 means the CSV export and 1 the PDF export; only the choice of constructor sets it, and
     * writeExport and getName branch on it.
     */
    val kind: Byte

    // CoroutineDispatcher for the CSV export, Clock for the PDF export
    val target: Any

    /**
     * Builds the PDF exporter; this overload differs from the CSV one only by the scheduler's type
     * and its parameter position.
     */
    constructor(
        entries: List<FullMedicine>,
        activity: FragmentManager,
        context: Context,
        schedulerToUse: Clock,
        dosageResolver: ReminderSummaryFormatter,
        sorter: ReminderSorterFactory
    ) : super(activity) {
        this.kind = 1.toByte()
        this.entries = entries
        this.context = context
        this.target = schedulerToUse
        this.dosageResolver = dosageResolver
        this.sorter = sorter
    }

    constructor(
        entries: List<FullMedicine>,
        activity: FragmentManager,
        context: Context,
        dosageResolver: ReminderSummaryFormatter,
        schedulerToUse: CoroutineDispatcher,
        sorter: ReminderSorterFactory
    ) : super(activity) {
        this.kind = 0.toByte()
        this.entries = entries
        this.context = context
        this.dosageResolver = dosageResolver
        this.target = schedulerToUse
        this.sorter = sorter
    }

    override suspend fun writeExport(file: File) {
        if (this.kind.toInt() == 0) {
            // Only the CSV branch maps IOException to ExportException; errors from the PDF branch
            // propagate as thrown.
            try {
                withContext(this.target as CoroutineDispatcher) {
                    // use closes the writer, and with it the stream, even if writing a medicine
                    // fails.
                    OutputStreamWriter(FileOutputStream(file)).use { writer ->
                        for (medicine in entries) {
                            writeEntries(writer, medicine)
                        }
                    }
                }
            } catch (e: IOException) {
                throw ExportException()
            }
        } else {
            val draw = PdfLayout.create(this.context, file)
            TextRenderer.drawFullWidth(
                draw.renderer(),
                (this.context.getString(R.string.app_name) + " - " + this.context.getString(R.string.medicine_data)),
                PdfLayout.HEADING
            )
            val requireContext: Context = this.context
            // The timestamp line uses the clock's zone and the clock's Instant, so both come from
            // the injected Clock.
            TextRenderer.drawFullWidth(
                draw.renderer(),
                "${
                    DateTimeFormatter.ofLocalizedDateTime(FormatStyle.MEDIUM).withZone(
                        (this.target as Clock).zone
                    ).format(Instant.now(this.target as Clock)
                    )
                }\n",
                PdfLayout.TEXT
            )
            // Only active reminders are drawn, so a medicine whose reminders are all inactive gets
            // the no-reminders text.
            for (medicine in this.entries) {
                val viableReminders: ArrayList<Reminder> =
                    medicine.reminders.filterTo(ArrayList()) { it: Reminder ->
                        it.active
                    }
                TextRenderer.drawFullWidth(
                    draw.renderer(),
                    medicine.name,
                    PdfLayout.HEADING
                )
                // Emptiness is checked before writeDosages drops stock or expiry alerts, so a
                // medicine whose active reminders are all such alerts gets its name and no further
                // text.
                if (viableReminders.isEmpty()) {
                    TextRenderer.drawFullWidth(
                        draw.renderer(),
                        requireContext.getString(R.string.no_reminders),
                        PdfLayout.TEXT
                    )
                } else {
                    writeDosages(draw, viableReminders, medicine)
                }
            }
            // Closing the document is done on the IO dispatcher, unlike the drawing above.
            // SuspendTask kind 13 finishes the last page, writes the file and closes the document.
            withContext(Dispatchers.IO, SuspendTask(draw, null, 13) as suspend CoroutineScope.() -> Any?)
        }
    }

    override fun getName(): String {
        // The returned tag names the format: csv for kind 0 and pdf for any other kind.
        if (this.kind.toInt() == 0) {
            val tag: String = ("csv")
            return tag
        } else {
            val tag = ("pdf")
            return tag
        }
    }

    override fun getDescription(): String {
        return "Medicine"
    }

    /**
     * Writes one line per non-excluded reminder, in sorted order, as "name;dosage;summary". For
     * example, a reminder of 2 for "Vitamin D" gives "Vitamin D;2;<summary>". Variable-amount
     * reminders use the localized variable-amount text in place of the amount.
     */
    suspend fun writeEntries(writer: OutputStreamWriter, medicine: FullMedicine) {
        val dispatcher = this.target as CoroutineDispatcher
        // Unlike the PDF, the CSV keeps inactive reminders; the comparator is given the full list
        // along with the sorter.
        val sortedReminders = medicine.reminders.sortedWith(
            ReminderComparator(this.sorter, medicine.reminders)
        )
        for (reminder in sortedReminders) {
            if (!reminder.isStockOrExpiryAlert()) {
                val dosage: String? = if (reminder.variableAmount) {
                    this.context.getString(R.string.variable_amount)
                } else {
                    reminder.amount
                }
                val line = String.format(
                    "%s;%s;%s\n",
                    medicine.name,
                    dosage,
                    this.dosageResolver.summarize(reminder, medicine)
                )
                // SuspendTask kind 2 writes the line on the dispatcher.
                withContext(dispatcher, SuspendTask(writer, line, null, 2) as suspend CoroutineScope.() -> Unit)
            }
        }
        // The name-only line is written just for a medicine with no reminders at all; one whose
        // reminders are all alerts writes nothing.
        if (sortedReminders.isEmpty()) {
            withContext(dispatcher) {
                writer.write(medicine.name + "\n")
            }
        }
    }

    /**
     * Draws one detail block per non-alert reminder, sorted with a comparator built over the
     * already filtered list, as the dosage line with the summary on the next line.
     */
    suspend fun writeDosages(
        entry: PageCursor,
        reminders: ArrayList<Reminder>,
        medicine: FullMedicine
    ) {
        for (reminder in reminders.sortedWith(
            ReminderComparator(this.sorter, reminders)
        )) {
            if (!reminder.isStockOrExpiryAlert()) {
                val tag: String =
                    (this.context.getString(R.string.dosage) + ": " + if (reminder.variableAmount) {
                        this.context.getString(R.string.variable_amount)
                    } else {
                        reminder.amount
                    })
                val summary: String = this.dosageResolver.summarize(reminder, medicine)
                TextRenderer.drawFullWidth(
                    entry.renderer(),
                    tag + "\n" + summary,
                    PdfLayout.DETAIL
                )
            }
        }
    }
}
