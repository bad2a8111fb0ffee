package unnamed

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.os.Bundle
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import java.util.concurrent.atomic.AtomicReference

// Stand-ins for the library internals that FourArgLambda's library kinds hold inlined; no served
// package exposes them. Kind 1: animation-core's Animatable frame callback (the animatable, its
// states, the running animation's scope; its updateState is SaverHelper's, in StatusLabels.kt). Kind 2: calendar-compose's month list (the
// month count, the key and item lambdas). Kind 3: compose-foundation's text-classification menu
// (handle, controller, registry, session). Kind 4: a feature bundle of a merged library class.
// Kind 5: compose-foundation's scroll-by animation step (ScrollHandler is ChartEngineParts'; SliderEvent is
// ComposeKitInternals' scroll event). Default kind: Vico's
// pie chart draw pass (chart layer, measure state, slices, paths, paints; its label painter is
// ChartEngineParts' TextPainter).

/** Animatable (kind 1): its internal state and its bounds (clampToBounds). */
class RetrySession(@JvmField val state: RetryState, private val lower: Float?, private val upper: Float?) {
    fun clamp(value: Any?): Any? {
        if (value !is Float) return value
        return value.coerceIn(lower ?: Float.NEGATIVE_INFINITY, upper ?: Float.POSITIVE_INFINITY)
    }
}

/** AnimationState (kind 1): its value holder. */
class RetryState(@JvmField val valueState: MutableState<Any?>)

/** AnimationScope (kinds 1, 5): the running animation's value; cancel stops it. */
class UpdateEvent(@JvmField val valueState: MutableState<Any?>) {
    @JvmField var running = true
    fun cancel() {
        running = false
    }
}

/** The calendar's content modifiers handed to each month item (kind 2). */
class ItemScope

/** The calendar's month data (kind 2): how many months the list holds. */
class MonthInfo(@JvmField val index: Int)

/** The month list's item key (kind 2): the month at that index. */
class LazyItemFactory(private val items: Function1<Any?, Any?>, private val kind: Byte) : (Int) -> Any {
    override fun invoke(index: Int): Any = items(index) ?: index
}

/** One month of the list (kind 2): its header, then its body, with the month at that index. */
class MonthItemContent(
    private val items: Function1<Any?, Any?>, private val scope: ItemScope, private val placed: Function1<Any?, Any?>,
    private val body: Function4<Any?, Any?, Any?, Any?, Any?>?, private val header: Function4<Any?, Any?, Any?, Any?, Any?>?,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(item: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val month = items(index)
        header?.invoke(item, month, composer, 0)
        body?.invoke(item, month, composer, 0)
    }
}

/** The text-classification handle (kind 3): enabled while it has a source. */
class ClassificationHandle(@JvmField val source: ClassificationSource?, @JvmField val binder: PendingBinder, @JvmField val secondaryBinder: PendingBinder) {
    @JvmField var session: MenuSession? = null
    fun isEnabled(): Boolean = source != null
}

class ClassificationSource
class PendingBinder
class HostHolder

/** The menu's controller (kind 3): its registry and the open session. */
class MenuController(@JvmField val registry: MenuRegistry) {
    @JvmField val sessionRef = AtomicReference<MenuSession?>()
}

/** The menus registered with their host, action and binder. */
class MenuRegistry {
    @JvmField val entries = mutableListOf<List<Any?>>()
    fun register(callbacks: MenuCallbacks, host: HostHolder, action: ClassificationAction, binder: PendingBinder) {
        entries += listOf(callbacks, host, action, binder)
    }
}

class MenuSession(@JvmField val controller: MenuController, @JvmField val registry: MenuRegistry)

/** A captured reference the menu's action reads later (kind 3). */
class SelectionRef {
    @JvmField var value: Any? = null
}

class RetryResult(@JvmField val kind: Byte)

/** MenuCallbacks' host, window, listener, style and item spec (the first commit's interface). */
class MenuHost
class HostWindow
class MenuListener
class MenuStyle
class MenuItemSpec

/** Kind 4: the bundle that a FeatureDispatch (EditReminderList.kt) keeps, and the record returned. */
class ValueProvider
class Bundle2(@JvmField val wrapper: ViewWrapper, @JvmField val source: EventSource, @JvmField val provider: ValueProvider)
class ResultRecord(@JvmField val owner: Any?, @JvmField val kind: Byte)

/** Vico's pie chart layer (the default kind): its bounds, spec, slice styles and style. */
class PieChartLayer(@JvmField val spec: ChartSpec, @JvmField val sliceHelper: SliceHelper, @JvmField val style: ChartStyle) {
    @JvmField var bounds: FloatRect = FloatRect.EMPTY

    /** The pie's square, centred in the bounds. */
    fun layoutBounds(source: ProgressSource, bounds: FloatRect): FloatRect {
        val side = minOf(bounds.width(), bounds.height())
        val left = bounds.centerX() - side / 2
        val top = bounds.centerY() - side / 2
        return FloatRect(left, top, left + side, top + side)
    }
}

class ChartSpec
open class ChartStyle

/** The hole's radius, a fraction of the pie's (0: a pie). */
class ChartMetrics(private val holeFraction: Float) : ChartStyle() {
    fun innerRadius(source: ProgressSource, width: Float, height: Float): Float = minOf(width, height) / 2 * holeFraction
}

/** The slice style of each entry (the same for all here). */
class SliceHelper(private val style: SliceStyle) {
    fun styleFor(entry: PieEntry, index: Int, extras: Any?): SliceStyle = style
}

class ChangeContext(@JvmField val metrics: Any)
class ContentMetrics(@JvmField val top: Float, @JvmField val bottom: Float)
class ViewHolderState(@JvmField val series: java.util.ArrayList<PieSeries>)
class PieEntry(@JvmField val value: Float)
class PieSeries(@JvmField val sweep: Float)
class PieData(@JvmField val entries: java.util.ArrayList<PieEntry>, @JvmField val total: Float, @JvmField val extras: Any?)

/** The draw scope as the chart's draw pass reads it: the packed size and the canvas. */
interface DrawingScope {
    fun size(): Long
    fun drawContext(): DrawingContext
}

interface DrawingContext {
    fun canvas(): CanvasDrawer
}

/** The chart's measure state: density and data. */
open class ProgressState(private val density: Float, private val data: PieData) {
    fun dimension(dp: Float): Float = dp * density
    fun data(): PieData = data
}

/** The chart's draw state: size and the slice cache. */
class ScrollableAnimator(density: Float, data: PieData) : ProgressState(density, data) {
    @JvmField var width = 0f
    @JvmField var size = 0L
    @JvmField val cache = ChartCache()
}

class ChartCache {
    @JvmField var previous: MutableMap<Any?, Any?> = LinkedHashMap()
    @JvmField var current: MutableMap<Any?, Any?> = LinkedHashMap()
}

class SizeHolder(@JvmField val scope: DrawingScope)

class ProgressSource(@JvmField val state: ProgressState, @JvmField val canvas: CanvasDrawer, @JvmField val sizeHolder: SizeHolder) {
    fun drawer(): CanvasDrawer = canvas
}

/** A canvas the chart draws paths on. */
class CanvasDrawer(@JvmField val canvas: Canvas) {
    fun drawPath(path: PathHolder, paint: FillPaint) = canvas.drawPath(path.path, paint.paint)
    fun save() = canvas.save()
    fun restore() = canvas.restore()
}

class PaintStyle(@JvmField val color: Long)

/** A paint (Compose's Paint over android.graphics.Paint). */
class FillPaint {
    @JvmField val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    fun setColor(color: Long) {
        paint.color = androidx.compose.ui.graphics.Color(color.toULong()).let { android.graphics.Color.argb(it.alpha, it.red, it.green, it.blue) }
    }
    fun setAlpha(alpha: Float) {
        paint.alpha = (alpha * 255).toInt()
    }
    fun setStyle(style: Int) {
        paint.style = if (style == 1) Paint.Style.STROKE else Paint.Style.FILL
    }
    fun setStrokeWidth(width: Float) {
        paint.strokeWidth = width
    }
    companion object {
        @JvmField val DEFAULT = FillPaint()
    }
}

class SliceStyle(
    @JvmField val stroke: PaintStyle, @JvmField val strokePaint: FillPaint, @JvmField val paintStyle: PaintStyle,
    @JvmField val fillPaint: FillPaint, @JvmField val label: LabelStyle?, @JvmField val path: PathHolder,
)

class LabelStyle(@JvmField val painter: Any)

enum class HorizontalAlign { Start, Center, End }
enum class VerticalAlign { Top, Center, Bottom }

/** Compose's Path over android.graphics.Path, with its arc rectangle. */
class PathHolder {
    @JvmField val path = Path()
    @JvmField var rect: RectF? = null

    fun reset() = path.reset()
    fun lineTo(x: Float, y: Float) = path.lineTo(x, y)
    fun setFillType(type: Int) {
        path.fillType = if (type == 1) Path.FillType.EVEN_ODD else Path.FillType.WINDING
    }
    fun arcTo(rect: FloatRect, start: Float, sweep: Float, forceMoveTo: Boolean) = path.arcTo(rect, start, sweep, forceMoveTo)
    fun addPath(other: PathHolder, offset: Long) =
        path.addPath(other.path, Float.fromBits((offset shr 32).toInt()), Float.fromBits(offset.toInt()))
}

enum class PathDirection { Clockwise, CounterClockwise }

object PathFactory {
    @JvmStatic fun create() = PathHolder()
    @JvmStatic fun toDirection(direction: PathDirection) = if (direction == PathDirection.Clockwise) Path.Direction.CW else Path.Direction.CCW
}

object AngleMath {
    @JvmStatic fun toRadians(degrees: Float): Double = Math.toRadians(degrees.toDouble())
}

/** The slice label's number: at most one decimal. */
object SeriesFormat {
    @JvmStatic fun format(value: Float): String = java.text.DecimalFormat("#.#").format(value)
}
