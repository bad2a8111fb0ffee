package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.window.layout.WindowMetricsCalculator

// Stand-ins for the window-size internals that DeferredAction kind 15 holds inlined (the size of the
// window that a Compose view is in, in pixels and dp): androidx.window's metrics calculators by API
// level and Compose's density conversions of packed sizes, which no served package exposes in this
// form. They hand on to androidx.window 1.0.0's WindowMetricsCalculator and the context's density.

/** The Compose view whose window is measured. */
class ViewNode(@JvmField val view: View)

/** Equality of two packed values (DpSize / IntSize). */
object ValueCompare {
    @JvmStatic
    fun same(a: Long, b: Long) = a == b
}

/** The metrics calculator in use and its decorator. */
object WindowMetricsDefaults {
    @JvmField
    val calculator = MetricsCalculator(null)
}

class MetricsCalculator(@JvmField val decorator: Any?)

/** The current window's bounds of a context (an activity through androidx.window, else the display). */
interface WindowBoundsSource {
    fun compute(context: Context, decorator: Any?): WindowBoundsResult =
        WindowBoundsResult(WindowBounds(if (context is Activity) WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(context).bounds
            else context.resources.displayMetrics.let { Rect(0, 0, it.widthPixels, it.heightPixels) }))
}

object Api34Metrics : WindowBoundsSource
object Api30Metrics : WindowBoundsSource
object LegacyMetrics : WindowBoundsSource

class WindowBoundsResult(@JvmField val bounds: WindowBounds)

class WindowBounds(private val rect: Rect) {
    fun toRect() = Rect(rect)
}

/** Packs two float values as Compose's packed sizes do (x in the high 32 bits, y in the low). */
private fun packFloats(x: Float, y: Float): Long =
    (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

private fun high(packed: Long) = Float.fromBits((packed shr 32).toInt())
private fun low(packed: Long) = Float.fromBits(packed.toInt())

/** The density of a context. */
object DensityHelper {
    @JvmStatic
    fun of(context: Context) = ScreenDensity(context.resources.displayMetrics.density)
}

/** Converts packed sizes between pixels (Size) and dp (DpSize). */
class ScreenDensity(private val density: Float) {
    fun toDp(size: Long): Long = packFloats(high(size) / density, low(size) / density)
    fun toPx(dpSize: Long): Long = packFloats(high(dpSize) * density, low(dpSize) * density)
}

/** A DpSize of whole dp values, packed. */
object SizePacker {
    @JvmStatic
    fun pack(width: Int, height: Int): Long = packFloats(width.toFloat(), height.toFloat())
}

/** The window's size: pixels (packed IntSize) and dp (packed DpSize). */
class WindowSize(@JvmField val size: Long, @JvmField val dpSize: Long)
