package unnamed

import android.widget.OverScroller
import android.widget.TextView
import android.util.TypedValue
import androidx.collection.LongSparseArray
import androidx.compose.foundation.gestures.Orientation
import androidx.core.widget.NestedScrollView
import com.google.gson.JsonElement
import com.google.gson.internal.bind.JsonTreeWriter

/*
 * Stand-ins for the library internals that the library kinds of ViewWrapper (a merged class) read;
 * nothing in the app calls those kinds. ViewWrapper imports each by name.
 */

/** NestedScrollView's private scroller (ViewWrapper's fling kind copies its DifferentialMotionFlingTargetImpl). */
val NestedScrollView.mScroller: OverScroller
    get() = NestedScrollView::class.java.getDeclaredField("mScroller").also { it.isAccessible = true }.get(this) as OverScroller

/** NestedScrollView's package-private scroll factor: the theme's list item height. */
val NestedScrollView.verticalScrollFactorCompat: Float
    get() {
        val value = TypedValue()
        check(context.theme.resolveAttribute(android.R.attr.listPreferredItemHeight, value, true)) { "Expected theme to define listPreferredItemHeight." }
        return value.getDimension(context.resources.displayMetrics)
    }

/** JsonTreeWriter's private stack of open elements: empty once one whole element is written. */
@Suppress("UNCHECKED_CAST")
val JsonTreeWriter.stack: List<JsonElement>
    get() = JsonTreeWriter::class.java.getDeclaredField("stack").also { it.isAccessible = true }.get(this) as List<JsonElement>

/** JsonTreeWriter's private product: the written element (its public get()). */
val JsonTreeWriter.product: JsonElement get() = get()

/** java.lang.Float.intBitsToFloat, which Kotlin's Float does not show. */
fun Float.Companion.intBitsToFloat(bits: Int): Float = java.lang.Float.intBitsToFloat(bits)

object ViewWrapperParts {
    /** Gson's "expected one element" failure, with the open elements as detail. */
    fun throwWithDetail(detail: Any, message: String): Nothing = throw IllegalStateException(message + detail)

    /** compose-runtime's illegal-state report. */
    fun reportIllegalState(message: String): Nothing = throw IllegalStateException(message)

    /** Kind 0's wrapper of a TextView (which library's, the first commit doesn't tell). */
    class ChangeCollectorView(val view: TextView)

    /** Kind 26's source and options, and the value its apply() hands back. */
    interface ContentSource
    interface ContentOptions
    interface ApplyResult

    /** The supplier interface that kind 26 fills. */
    interface TextWriter {
        fun apply(): ApplyResult
    }

    /** compose-runtime's retained-values store (newer than the served runtime): entered once. */
    class ManagedValuesStore {
        var released = false
        var entered = false
        fun onEnter() {}
    }

    /** A holder of per-key subscriptions (the NavControllerViewModel kind's provider). */
    class TagHolder(val state: Any?)
    class LazyState(val value: Any?)
    class SubscriptionState {
        val entries = HashMap<String, Subscription>()
    }
    class Subscription {
        var cleared = false
        val store = HashMap<String, Any?>()
    }

    interface ChangeCollectorState
    interface ActionRunner {
        suspend fun emit(state: ChangeCollectorState): Nothing
    }

    /** compose-ui-unit's packed TextUnit: the unit type in bits 32-39, the value's float bits below. */
    object PackedTextUnit {
        fun raw(packed: Long): Long = packed and 0xFF00000000L
        fun value(packed: Long): Float = Float.fromBits((packed and 0xFFFFFFFFL).toInt())
    }
    object PackedUnitType {
        fun isEqual(a: Long, b: Long): Boolean = a == b
    }

    class TagNode(val name: String)

    /** compose-foundation's lazy-list layout info, with the viewport size packed (width high, height low). */
    interface ListState {
        val orientation: Orientation
        val visibleItems: Any
        fun viewportSize(): Long
    }
    interface VisibleItem
    class Item(val item: VisibleItem, val orientation: Orientation)
    class PixelOffset(val start: Float, val end: Float)

    /** compose-ui's pointer-change producer: a batch of pointer entries, the position calculator, the produced changes. */
    class SliderAnimator(val changes: Any)
    interface FocusableView {
        fun toLocal(position: Long): Long
    }
    class Entry(
        val id: Long, val uptime: Long, val position: Long, val screenPosition: Long, val down: Boolean, val pressure: Float,
        val type: Int, val historical: Any?, val scrollDelta: Long, val scaleFactor: Any?, val panOffset: Any?, val originalPosition: Long,
    )
    class Stored(val uptime: Long, val screenPosition: Long, val down: Boolean)
    class Merged(
        val id: Long, val uptime: Long, val position: Long, val down: Boolean, val pressure: Float, val previousUptime: Long,
        val previousPosition: Long, val previousDown: Boolean, val type: Int, val historical: Any?, val scrollDelta: Long,
        val scaleFactor: Any?, val panOffset: Any?, val originalPosition: Long,
    )
    class ChangeResult(val changes: LongSparseArray<Any>, val source: SliderAnimator)
}
