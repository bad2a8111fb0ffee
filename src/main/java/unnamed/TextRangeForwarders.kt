package unnamed

import androidx.compose.ui.text.TextRange

/** compose-ui-text's TextRange from Java, given packed (start in the high, end in the low 32 bits): its inline class Java can't call. */
object TextRangeForwarders {
    @JvmStatic
    fun box(packed: Long): Any = TextRange((packed ushr 32).toInt(), packed.toInt())

    @JvmStatic
    fun isCollapsed(packed: Long): Boolean = (box(packed) as TextRange).collapsed
}
