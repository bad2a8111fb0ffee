package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.pdf.PdfDocument
import java.io.OutputStream
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.pdmodel.font.PDType1Font
import org.apache.pdfbox.pdmodel.font.Standard14Fonts.FontName
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter.from

/**
 * Test stand-in for the platform's native PDF writer, which Robolectric lacks (android.graphics.pdf.PdfDocument
 * draws its pages through native code): each started page's Canvas writes the text that Layout draws (Helvetica
 * at the paint's size, bold for a bold typeface) and the lines into a pdfbox page; writeTo saves the pdfbox document.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    private val document = PDDocument()
    private var canvas: PageCanvas? = null

    @RealObject
    private lateinit var real: PdfDocument

    @Implementation
    fun startPage(info: PdfDocument.PageInfo): PdfDocument.Page {
        val page = PDPage(PDRectangle(info.pageWidth.toFloat(), info.pageHeight.toFloat())).also { document.addPage(it) }
        canvas = PageCanvas(PDPageContentStream(document, page), info.pageWidth, info.pageHeight)
        return ReflectionHelpers.callConstructor(PdfDocument.Page::class.java, from(Canvas::class.java, canvas), from(PdfDocument.PageInfo::class.java, info))
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) = canvas!!.out.close()

    @Implementation
    fun writeTo(out: OutputStream) = document.save(out)

    /** Also closes the real document's CloseGuard (its own close needs the native document). */
    @Implementation
    fun close() {
        document.close()
        ReflectionHelpers.callInstanceMethod<Unit>(ReflectionHelpers.getField<Any>(real, "mCloseGuard"), "close")
    }

    /** Keeps its own translation (save / restore / translate); y turns from top-down to the PDF's bottom-up. */
    private class PageCanvas(val out: PDPageContentStream, val pageWidth: Int, val pageHeight: Int) : Canvas() {
        private var dx = 0f
        private var dy = 0f
        private val saved = ArrayDeque<Pair<Float, Float>>()
        private val plain = PDType1Font(FontName.HELVETICA)
        private val bold = PDType1Font(FontName.HELVETICA_BOLD)

        override fun save(): Int = saved.apply { addLast(dx to dy) }.size
        override fun restore() = saved.removeLast().let { dx = it.first; dy = it.second }
        override fun translate(x: Float, y: Float) { dx += x; dy += y }
        override fun getClipBounds(bounds: Rect): Boolean = true.also { bounds.set(-dx.toInt(), -dy.toInt(), pageWidth - dx.toInt(), pageHeight - dy.toInt()) }

        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            val font = if (paint.typeface?.isBold == true) bold else plain
            // Characters that Helvetica's encoding lacks (the line's end) are written as spaces.
            val shown = text.subSequence(start, end).map { c -> if (runCatching { font.encode("$c") }.isSuccess) c else ' ' }
            out.beginText()
            out.setFont(font, paint.textSize)
            out.newLineAtOffset(dx + x, pageHeight - dy - y)
            out.showText(shown.joinToString(""))
            out.endText()
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) = drawText(text, 0, text.length, x, y, paint)

        override fun drawLine(x0: Float, y0: Float, x1: Float, y1: Float, paint: Paint) {
            out.moveTo(dx + x0, pageHeight - dy - y0)
            out.lineTo(dx + x1, pageHeight - dy - y1)
            out.stroke()
        }
    }
}
