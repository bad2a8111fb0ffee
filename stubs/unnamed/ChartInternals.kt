package unnamed

import androidx.compose.ui.graphics.Color

/*
 * Stand-ins for the chart engine internals (a cartesian chart library's series builder) that
 * ComposableContent's chart kinds 7 / 10 name, and two statics they call.
 */

/** A chart's builder: the series it draws. */
class ChartBuilder(@JvmField val entries: MutableList<Any?> = ArrayList())
class ChartContext

/** A line series: its stroke, its line style and its label. */
class LineSeries(@JvmField val stroke: StrokeStyle, @JvmField val style: LineStyle?, @JvmField val label: String?)
class LineStyle
class StrokeStyle(@JvmField val brush: SolidBrush, @JvmField val caps: LineCaps, @JvmField val dash: Any?, @JvmField val width: Float, defaults: Int)
class SolidBrush(@JvmField val color: Long)
class LineCaps {
    companion object {
        @JvmField val DEFAULT = LineCaps()
    }
}

/** A colour as a packed long (Compose Color's value), and the transparent one. */
class ColorLongs(@JvmField val value: Long) {
    companion object {
        @JvmField val TRANSPARENT: Long = Color.Transparent.value.toLong()
    }
}

/** The index overflow check of an indexed loop (kotlin.collections.CollectionsKt.throwIndexOverflow). */
object CollectionChecks {
    @JvmStatic
    fun throwIndexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
