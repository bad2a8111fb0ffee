package unnamed

import kotlin.coroutines.Continuation

/*
 * Stand-ins for the chart engine's internals that kind 0 of ChartDrawLambda (a cartesian chart
 * host's draw pass: layout of the plot and the axes, zoom and scroll, the layers, the legend) reads.
 * They copy no engine: the served chart library (vico 2.0.0) keeps these types internal, so each
 * holds only the members that ChartDrawLambda calls, doing their plain work.
 */

/** The host's derived state (the chart's measuring and drawing state; ProgressFlow is CoroutineStateMachineParts' state). */
class DerivedState(value: Any?) : ProgressFlow, androidx.compose.runtime.MutableState<Any?> by androidx.compose.runtime.mutableStateOf(value)

/** A mutable float state (zoom, scroll, maximum scroll). */
class FloatHolder(@JvmField var value: Float) {
    fun getFloat(): Float = value
    fun setFloat(value: Float) {
        this.value = value
    }
}

/** A mutable state (the zoom range). */
class MonthStateHolder(@JvmField var value: Any?) {
    fun getValue(): Any? = value
    fun setValue(value: Any?) {
        this.value = value
    }
}

/** A range of values (the zoom range). */
interface ValueRange

data class FloatRange(@JvmField val min: Float, @JvmField val max: Float) : ValueRange

/** The layer padding: spacing and the scalable / unscalable start and end paddings. */
class Padding {
    @JvmField var spacing = 0f
    @JvmField var scalableStart = 0f
    @JvmField var scalableEnd = 0f
    @JvmField var unscalableStart = 0f
    @JvmField var unscalableEnd = 0f
    fun startOffset(): Float = scalableStart + unscalableStart
}

/** The chart's outer margins. */
class Bounds {
    @JvmField var start = 0f
    @JvmField var top = 0f
    @JvmField var end = 0f
    @JvmField var bottom = 0f
}

/** The x range shown. */
class Extent(@JvmField val from: Double, @JvmField val to: Double) {
    fun start(): Double = from
    fun length(): Double = to - from
}

/** The chart's frame (its model's ranges). */
class ChartFrame(@JvmField val extent: Extent)

/** A measuring context: the scale (pixels per unit). */
open class MeasureContext(@JvmField val scaleFactor: Float) {
    fun scale(): Float = scaleFactor
}

/** The host state's data: the size of the last pass and its drawing cache. */
open class ChartStateData(scale: Float) : MeasureContext(scale) {
    @JvmField var width = 0f
    @JvmField var packedSize = 0L
    @JvmField val cache = MenuCache()
}

/** The measuring and drawing state of one pass (the host state's data). */
class Layer(@JvmField val ltr: Boolean, @JvmField val chartFrame: ChartFrame, scale: Float) : ChartStateData(scale) {
    fun isLtr(): Boolean = ltr
    fun frame(): ChartFrame = chartFrame
    fun extent(): Extent = chartFrame.extent
}

/** The previous and current pass's cached drawing values. */
class MenuCache {
    @JvmField var previous: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var current: MutableMap<Any?, Any?> = LinkedHashMap()
}

/** What is laid out with the chart's inner height. */
interface LayerRenderer {
    fun drawOffset(layer: Layer, bounds: Bounds, innerHeight: Float, frame: ChartFrame)
}

/** A rectangle strip that an axis gets. */
open class Marker {
    @JvmField var rect = FloatRect(0f, 0f, 0f, 0f)
    fun set(left: Float, top: Float, right: Float, bottom: Float) {
        rect = FloatRect(left, top, right, bottom)
    }
}

/** What an axis gets from the layout for its labels. */
class Binding

/** An axis at one side of the plot. */
open class Axis(@JvmField val side: Any) : Marker() {
    @JvmField var neighbours: List<FloatRect?> = emptyList()
    fun position(): Any = side
    fun layout(first: FloatRect?, second: FloatRect?, third: FloatRect?) {
        neighbours = listOf(first, second, third)
    }
    open fun prepare(drawing: ChartDrawing, binding: Binding?) {}
    open fun drawUnderChart(drawing: ChartDrawing, labels: Map<*, *>) {}
    open fun drawOverChart(drawing: ChartDrawing, labels: Map<*, *>) {}
}

/** The chart's axes by side, with the labels that the layout binds. */
class Axes(
    @JvmField val start: Axis?, @JvmField val top: Axis?, @JvmField val end: Axis?, @JvmField val bottom: Axis?,
) {
    @JvmField val items = ArrayList<Axis>(listOfNotNull(start, top, end, bottom))
    @JvmField val labels: Map<Any, Binding> = items.associate { it.position() to Binding() }
    fun startAxis(): Axis? = start
    fun topAxis(): Axis? = top
    fun endAxis(): Axis? = end
    fun bottomAxis(): Axis? = bottom
}

/** The legend's insets. */
class DecorationLabel(@JvmField val start: Float, @JvmField val top: Float, @JvmField val end: Float) {
    fun horizontal(): Float = start + end
}

/** The legend: its bounds, insets and rows of entries. */
class Decorations(@JvmField val insets: DecorationLabel) {
    @JvmField var bounds = FloatRect(0f, 0f, 0f, 0f)
    @JvmField val rows = ArrayList<List<LegendEntry>>()
    @JvmField val rowHeights = ArrayList<Float>()
    fun setBounds(left: Float, top: Float, right: Float, bottom: Float) {
        bounds = FloatRect(left, top, right, bottom)
    }
}

/** A legend entry's icon. */
fun interface LegendIcon {
    fun draw(drawing: ChartDrawing, left: Float, top: Float, right: Float, bottom: Float)
}

/** One legend entry: its icon, label and label painter. */
class LegendEntry(@JvmField val drawer: LegendIcon, @JvmField val painter: TextPainter, @JvmField val label: String) {
    fun height(drawing: ChartDrawing, width: Float): Float = painter.textSize
    fun labelWidth(drawing: ChartDrawing, width: Float): Float = label.length * painter.textSize / 2
}

/** A label painter (also the pie's, FourArgLambdaParts.kt; HorizontalAlign / VerticalAlign are there). */
class TextPainter(@JvmField val paint: android.graphics.Paint) {
    val textSize: Float get() = paint.textSize

    companion object {
        /** Hands the text and its place to the drawing's recorded texts. */
        @JvmStatic
        fun drawText(
            painter: TextPainter, drawing: ChartDrawing, text: String, x: Float, y: Float, horizontal: HorizontalAlign,
            vertical: VerticalAlign, maxWidth: Int, maxHeight: Int, rotation: Float, mask: Int,
        ) {
            drawing.texts.add(text)
        }

        /** The pie's label: the text centred at x, y within maxWidth. */
        @JvmStatic
        fun drawText(painter: TextPainter, source: ProgressSource, text: CharSequence, x: Float, y: Float, horizontal: HorizontalAlign,
                     vertical: VerticalAlign, maxWidth: Int, maxHeight: Int, rotation: Float, mask: Int) {
            val shown = android.text.TextUtils.ellipsize(text, android.text.TextPaint(painter.paint), maxWidth.toFloat(), android.text.TextUtils.TruncateAt.END)
            val width = painter.paint.measureText(shown, 0, shown.length)
            source.canvas.canvas.drawText(shown, 0, shown.length, x - width / 2, y - (painter.paint.ascent() + painter.paint.descent()) / 2, painter.paint)
        }
    }
}

/** Draws under and over the chart. */
interface Decorator {
    fun drawUnder(drawing: ChartDrawing)
    fun drawOver(drawing: ChartDrawing)
}

/** The state handed to the model's drawChart. */
class RenderState {
    @JvmField var context: ChartDrawing? = null
}

/** How the model's data moves between frames. */
class ChartDataMigrationSpec

/** The chart's model: its layers, axes, legend and plot rectangle. */
open class ChartModel(@JvmField val axes: Axes, @JvmField val decorations: Decorations?) : LayerRenderer {
    @JvmField val series = LinkedHashMap<Any, Any?>()
    @JvmField val bounds = Bounds()
    @JvmField var plotRect = FloatRect(0f, 0f, 0f, 0f)
    @JvmField val legendDrawers = LinkedHashMap<Any, Any?>()
    @JvmField val orderedEntries = LinkedHashMap<Any, Any?>()
    @JvmField val decorators: Iterable<Decorator> = ArrayList()
    @JvmField val renderState = RenderState()
    open fun axisOffset(layer: Layer, padding: Padding): Float = 0f
    override fun drawOffset(layer: Layer, bounds: Bounds, innerHeight: Float, frame: ChartFrame) {}
    open fun drawChart(frame: ChartFrame, state: RenderState) {}

    companion object {
        @JvmField
        val DEFAULT_SPEC = ChartDataMigrationSpec()
    }
}

/** Computes a zoom or scroll from the layer, its padding and the plot. */
fun interface ZoomRule {
    fun compute(layer: Layer, padding: Padding, bounds: FloatRect): Float
}

fun interface ScrollRule {
    fun compute(layer: Layer, padding: Padding, bounds: FloatRect, maxScroll: Float): Float
}

/** The zoom handler (the host's `ReminderSource`, another class than the app's scheduler alias). */
class ReminderSource(@JvmField val minZoom: ZoomRule, @JvmField val maxZoom: ZoomRule, @JvmField val initialZoom: ZoomRule) {
    @JvmField val zoom = FloatHolder(1f)
    @JvmField val zoomRange = MonthStateHolder(null)
    @JvmField var layer: Layer? = null
    @JvmField var padding: Padding? = null
    @JvmField var bounds: FloatRect? = null
    @JvmField var zoomed = false
    fun setZoom(value: Float) {
        val range = zoomRange.value as FloatRange?
        zoom.value = if (range == null) value else value.coerceIn(range.min, range.max)
    }
}

/** The previous pass's range and scaled spacing (to keep the visible start across a range change). */
class ZoomSnapshot(
    @JvmField val rangeStart: Double, @JvmField val rangeLength: Double, @JvmField val spacing: Float,
    @JvmField val startOffset: Float, @JvmField val scale: Float,
)

/** The scroll handler (also compose-foundation's scroll step of FourArgLambda kind 5: consume). */
class ScrollHandler(@JvmField val initialScroll: ScrollRule) {
    @JvmField val scroll = FloatHolder(0f)
    @JvmField val maxScroll = FloatHolder(0f)
    @JvmField var layer: Layer? = null
    @JvmField var padding: Padding? = null
    @JvmField var bounds: FloatRect? = null
    @JvmField var lastSnapshot: ZoomSnapshot? = null
    @JvmField var initialized = false
    fun scrollTo(value: Float) {
        scroll.value = value.coerceIn(0f, maxOf(0f, maxScroll.value))
    }

    /** Scrolls by [delta] within the bounds; returns what was scrolled. */
    fun consume(event: SliderEvent, delta: Float): Float {
        val before = scroll.value
        scrollTo(before + delta)
        return scroll.value - before
    }
}

object ScrollMath {
    /** The content's width beyond the plot's. */
    @JvmStatic
    fun maxScroll(layer: Layer, plotWidth: Float, padding: Padding): Float {
        val content = (layer.extent().length() * padding.spacing).toFloat() + padding.scalableStart + padding.scalableEnd
        return maxOf(0f, content * layer.scale() - plotWidth)
    }
}

/** A slot of the host's remembered keys. */
class SlotKey

object ChartKeys {
    @JvmField
    val PROPERTIES = arrayOf(SlotKey())
}

/** A remembered value (the last frame). */
class KeyHolder {
    @JvmField var value: Any? = null
}

/** The recompute launched on a changed frame: the scroll is kept within its maximum. */
class ChartFrameRecompute(
    private val handler: ScrollHandler, private val frame: ChartFrame, completion: Continuation<Any?>?, private val kind: Byte,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        handler.scrollTo(handler.scroll.value)
    }
}

/** A canvas layer's handle. */
class Handle

/** A layer drawn without a signal (Java reads the object's INSTANCE). */
object NoOpSignal

/** Where a pass draws: the layers drawn onto it. */
class Measurement {
    @JvmField val layers = ArrayList<Handle>()
    fun drawLayer(handle: Handle, signal: NoOpSignal) {
        layers.add(handle)
    }
}

/** What the draw pass measures and draws with. */
class Measurable(@JvmField val target: Measurement) {
    fun measurement(): Measurement = target
}

/** The host's draw scope. */
class ChartDrawScope(@JvmField val size: Long, @JvmField val target: Measurable) {
    fun packedSize(): Long = size
    fun measurable(): Measurable = target
}

/** Captures the draw scope's size. */
class SizeCaptor(@JvmField val scope: ChartDrawScope)

/** The drawing of one pass. */
class ChartDrawing(
    @JvmField val chart: Layer, @JvmField var measurement: Measurement, @JvmField val plotRect: FloatRect, @JvmField val padding: Padding,
    @JvmField val scroll: Float, @JvmField val zoom: Float, @JvmField val size: SizeCaptor,
) {
    @JvmField val texts = ArrayList<String>()
    @JvmField var openLayers = 0
    fun isLtr(): Boolean = chart.isLtr()
    fun toPixels(value: Float): Float = value * chart.scale()
    fun completeLayers() {
        openLayers = 0
    }
    fun restoreState() {}
}

object Pairs {
    /** Opens a layer for the chart: its handle and the layer's measurement. */
    @JvmStatic
    fun beginLayer(drawing: ChartDrawing, spec: ChartDataMigrationSpec): Pair<Handle, Measurement> {
        drawing.openLayers++
        return Pair(Handle(), Measurement())
    }
}

/** Orders the legend's entries by their keys (kind 7). */
class EntryComparator(private val kind: Byte) : Comparator<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun compare(a: Any?, b: Any?): Int = compareValues((a as Pair<*, *>).first as Comparable<Any>?, (b as Pair<*, *>).first as Comparable<Any>?)
}
