package unnamed

import android.content.Context
import android.graphics.Typeface
import java.io.File

/** Opens a PDF export document and holds the text styles of the exports. */
object PdfLayout {
    @JvmStatic
    fun create(context: Context, file: File): PageCursor = PageCursor(file)

    @JvmField
    val HEADING = TextStyle().apply { size = 16; typeface = Typeface.DEFAULT_BOLD }

    @JvmField
    val TEXT = TextStyle().apply { size = 12 }

    @JvmField
    val DETAIL_PLAIN = TextStyle().apply { size = 10 }

    @JvmField
    val DETAIL = TextStyle().apply { size = 10; bulletSymbol = "•" }
}
