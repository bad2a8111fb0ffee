/*
 * Exports a list of reminder events in one of two ways, chosen by the constructor that built the
 * object. With exportType 0, the whole write goes to a SuspendTask that runs on a dispatcher the
 * caller supplies. Any other exportType lays the events out as a four-column table document. The
 * medicineRepository field holds the dispatcher in the first case and a TableStyle in the second,
 * and writeExport casts it back according to exportType, so the field and the type must always
 * match. The table path first builds every row in memory and writes a timestamp line, then
 * measures, paginates and draws the cells and any borders one row at a time.
 */
package unnamed

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import androidx.fragment.app.FragmentManager
import java.io.File
import java.io.IOException
import java.time.Instant
import java.util.LinkedList
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EventExporter : ExportTask {
    /**
     * A value of 0 selects the dispatcher-based write and any other value selects the table;
     * getName maps 0 to csv and everything else to pdf.
     */
    val exportType: Byte
    @JvmField
    val events: List<ReminderEvent>
    @JvmField
    val appContext: Context
    /**
     * Typed Any because it holds either a CoroutineDispatcher or a TableStyle; a cast that does
     * not match exportType throws ClassCastException.
     */
    val medicineRepository: Any
    @JvmField
    val dateFormatter: TimeFormatter

    constructor(
        events: List<ReminderEvent>,
        contextActivity: FragmentManager,
        appContext: Context,
        medicineRepository: CoroutineDispatcher,
        dateFormatter: TimeFormatter
    ) : super(contextActivity) {
        this.exportType = 0
        this.events = events
        this.appContext = appContext
        this.medicineRepository = medicineRepository
        this.dateFormatter = dateFormatter
    }

    constructor(
        events: List<ReminderEvent>,
        contextActivity: FragmentManager,
        appContext: Context,
        dateFormatter: TimeFormatter
    ) : super(contextActivity) {
        this.exportType = 1
        this.events = events
        this.appContext = appContext
        this.dateFormatter = dateFormatter
        // Default table style: black lines one unit wide with borders on, while alignment and
        // borderFlags keep TableStyle's own values.
        val tableStyle = TableStyle()
        tableStyle.borderColor = "#000000"
        tableStyle.borderWidth = 1
        tableStyle.drawBorders = true
        this.medicineRepository = tableStyle
    }

    @Throws(ExportException::class)
    override suspend fun writeExport(outputFile: File) {
        when (exportType.toInt()) {
            0 -> {
                try {
                    withContext(
                        medicineRepository as CoroutineDispatcher,
                        SuspendTask(outputFile, this, null, 1)
                            as suspend CoroutineScope.() -> Unit
                    )
                } catch (e: IOException) {
                    throw ExportException()
                }
            }
            else -> {
                val columnWidths = IntArray(4)
                val context = this.appContext
                val table = TextRenderer.createDocument(context, outputFile)
                val textLines = LinkedList<List<PdfTextElement>>()
                val totalHeight = table.contentWidth()
                // The fractions 1/4 + 1/3 + 1/6 + 1/4 add up to the full width, e.g. 600 gives
                // 150, 200, 100, 150; integer division can leave a few units unused, e.g. 595
                // gives 148, 198, 99, 148, totalling 593.
                columnWidths[0] = totalHeight / 4
                columnWidths[1] = totalHeight / 3
                columnWidths[2] = totalHeight / 6
                columnWidths[3] = columnWidths[0]

                val headerRow = LinkedList<PdfTextElement>().apply {
                    // Titles after the fourth are dropped so that every header cell gets a column
                    // width, and fewer titles give a shorter header row.
                    for ((index, column) in MonthMath.headerTitles(context).withIndex()) {
                        if (index >= columnWidths.size) break
                        this@apply.add(PdfTextElement(column, TextRenderer.headerStyle, columnWidths[index]))
                    }
                }
                textLines.add(headerRow)

                for (event in events) {
                    val dataStyle = TextRenderer.bodyStyle
                    val formatterContext = dateFormatter.context
                    val rowContent = LinkedList<PdfTextElement>().apply {
                        // The first column is the reminded time, formatted from epoch seconds with
                        // the formatter's context.
                        this@apply.add(PdfTextElement(TimeFormatter.format(formatterContext, event.remindedTimestamp.epochSecond), dataStyle, columnWidths[0]))
                        this@apply.add(PdfTextElement(event.medicineName, dataStyle, columnWidths[1]))
                        this@apply.add(PdfTextElement(event.amount, dataStyle, columnWidths[2]))
                        // The last column shows the processed time only for TAKEN events; for
                        // every other status it is an empty cell.
                        val formattedTime = if (event.status == DoseStatus.TAKEN) TimeFormatter.format(formatterContext, event.processedTimestamp.epochSecond) else ""
                        this@apply.add(PdfTextElement(formattedTime, dataStyle, columnWidths[3]))
                    }
                    textLines.add(rowContent)
                }

                val textBlock = table.textBlock()
                // Writes the current time as a line of body text before the table, so the table
                // starts below it.
                val headerText = "${TimeFormatter.format(dateFormatter.context, Instant.now().epochSecond)}\n"
                TextBlock.write(textBlock, headerText, TextRenderer.bodyStyle)

                val pageCanvas = table.lazyCanvas.value as PageCursor
                val style = medicineRepository as TableStyle
                val page = pageCanvas.layout as PageCursor
                if (!textLines.isEmpty()) {
                    val rowCount = textLines.size
                    var offset: Int
                    // Alignment 2 centres the widest row on the page
                    if (style.alignment == 2) {
                        var widest = 0
                        for (line in textLines) {
                            var lineWidth = 0
                            for (element in line) {
                                lineWidth += element.maxWidth
                            }
                            if (lineWidth > widest) {
                                widest = lineWidth
                            }
                        }
                        // Example: rows 593 wide on a page 595 wide give an offset of 1; a row as
                        // wide as the page or wider gives 0 and stays left-aligned.
                        offset = if (widest < page.contentWidth()) {
                            (page.contentWidth() - widest) / 2
                        } else {
                            0
                        }
                    } else {
                        offset = 0
                    }

                    // Counts rows including the header, so rowIndex 0 is the header; the top and
                    // bottom border rules use this count.
                    var rowIndex = 0
                    for (line in textLines) {
                        var rowHeight = 0
                        for (element in line) {
                            // Each cell is attached to the page before measuring, and the row
                            // height is the tallest cell, so every cell in a row shares one
                            // height.
                            element.simplyPdfDocument = page
                            val elementHeight = element.measure()
                            if (rowHeight < elementHeight) {
                                rowHeight = elementHeight
                            }
                        }
                        val currentPage = pageCanvas.layout as PageCursor
                        // If the row would run past the bottom, a new page is started and the
                        // cursor moves down by the top margin before drawing.
                        if (currentPage.bottom() < currentPage.cursorY + rowHeight) {
                            PageCursor.startNewPage(page)
                            page.advance(page.topMargin)
                        }
                        // x starts at the left edge plus the centring offset and moves right by
                        // each cell's resolved width, the same steps the border drawing takes.
                        var x = page.left() + offset
                        for (element in line) {
                            element.draw(x)
                            x += element.resolveWidth()
                        }
                        if (style.drawBorders) {
                            val canvas: Canvas = pageCanvas.canvas()
                            val rowBottom = rowHeight.toFloat()
                            val paint: Paint = pageCanvas.paint
                            paint.color = Color.parseColor(style.borderColor)
                            // Translating to the row's top-left corner lets each edge be drawn in
                            // cell-local coordinates; restore undoes every per-cell translation
                            // afterwards.
                            canvas.save()
                            canvas.translate(page.left().toFloat() + offset, page.cursorY.toFloat())
                            var cellIndex = 0
                            for (element in line) {
                                // 0x80 draws every edge, 8 draws vertical edges, 4 draws
                                // horizontal edges, 2 draws edges inside the table and 1 draws
                                // edges on its outline.
                                val flags = style.borderFlags
                                if (cellIndex == 0) {
                                    // Only the first cell draws a left edge, because each later
                                    // cell's left side is the previous cell's right edge.
                                    if ((flags and 0x80) == 128 || (flags and 8) == 8 || (flags and 2) == 2 && cellIndex != 0
                                        || (flags and 1) == 1 && cellIndex == 0
                                    ) {
                                        canvas.drawLine(0.0f, 0.0f, 0.0f, rowBottom, paint)
                                    }
                                }
                                if ((flags and 0x80) == 128 || (flags and 4) == 4 || (flags and 2) == 2 && rowIndex != 0
                                    || (flags and 1) == 1 && rowIndex == 0
                                ) {
                                    canvas.drawLine(0.0f, 0.0f, element.resolveWidth().toFloat(), 0.0f, paint)
                                }
                                val cellCount = line.size
                                // With flag 2, right edges are drawn between cells only; with flag
                                // 1, only after the last cell.
                                if ((flags and 0x80) == 128 || (flags and 8) == 8
                                    || (flags and 2) == 2 && cellIndex != cellCount - 1
                                    || (flags and 1) == 1 && cellIndex == cellCount - 1
                                ) {
                                    canvas.drawLine(
                                        element.resolveWidth().toFloat(), 0.0f,
                                        element.resolveWidth().toFloat(), rowBottom, paint
                                    )
                                }
                                // With flag 2, bottom edges are drawn on every row but the last;
                                // with flag 1, only on the last row.
                                if ((flags and 0x80) == 128 || (flags and 4) == 4 || (flags and 2) == 2 && rowIndex != rowCount - 1
                                    || (flags and 1) == 1 && rowIndex == rowCount - 1
                                ) {
                                    canvas.drawLine(element.resolveWidth().toFloat(), rowBottom, 0.0f, rowBottom, paint)
                                }
                                cellIndex++
                                canvas.translate(element.resolveWidth().toFloat(), 0.0f)
                            }
                            canvas.restore()
                        }
                        // Moving the cursor down after drawing means the next row's page-break
                        // check sees where this row ended.
                        rowIndex++
                        page.advance(rowHeight)
                    }
                }

                val defaultDispatcher = Dispatchers.Default
                // The document is handed to an SuspendTask on the IO dispatcher only after every row
                // is laid out.
                withContext(Dispatchers.IO, SuspendTask(table, null, 13) as suspend CoroutineScope.() -> Any?)
            }
        }
    }

    override fun getName(): String = when (exportType.toInt()) {
        0 -> "csv"
        else -> "pdf"
    }

    override fun getDescription(): String = "Events"
}
