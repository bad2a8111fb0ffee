package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.contentcapture.ContentCaptureSession
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import java.io.Closeable

/*
 * Stand-ins for the library internals that the library kinds of DialogTaskRunner (a merged class)
 * hold inlined; nothing in the app creates those kinds. Each holds only the members they use.
 */

/** compose-ui's view shims (kind 2): the content-capture flag and session of a view (API 29+). */
object l1 {
    @JvmStatic
    fun j(view: View) {
        view.importantForContentCapture = View.IMPORTANT_FOR_CONTENT_CAPTURE_YES
    }
}

object p8 {
    @JvmStatic
    fun q(view: View): ContentCaptureSession? = view.contentCaptureSession
}

/** A node whose value kind 6 reads. */
abstract class vx3 {
    abstract fun v0(): Any?
}

/** compose-ui's focus invalidation manager (kind 11): its owner, the invalidated and changed node sets, its scheduled flag. */
class t21(@JvmField val a: y21, @JvmField val c: ob2, @JvmField val d: ob2) {
    @JvmField
    var e = false
}

/** A ScatterSet as the focus manager holds it: metadata words (a) and slots (b). */
class ob2(@JvmField val a: LongArray, @JvmField val b: Array<Any?>) {
    private val items = HashSet<Any?>()
    fun c(item: Any?): Boolean = items.contains(item)
    fun l(item: Any?): Boolean = items.remove(item)
    fun b() = items.clear()
}

/** The focus owner: its root focus node (c), the active node (f()), the clear of the focus (c()). */
class y21(@JvmField val c: o31) {
    private var active: o31? = null
    fun f(): o31? = active
    fun c() {
        active = null
    }
}

/** The focus states of a focus node. */
enum class i31 { Active, ActiveParent, Captured, Inactive }

/** A modifier node: its attached flag (u), its kind sets (j, k), its child (l). */
open class r72 {
    @JvmField
    var u = false
    @JvmField
    var j = 0
    @JvmField
    var k = 0
    @JvmField
    var l: r72? = null
}

/** A focus event node: told its new focus state. */
interface l21 {
    fun V(state: i31)
}

/** A focus target node: its own node (h), attached flag (u), state (R0), invalidation (S0). */
class o31(@JvmField val h: r72, private val layoutNode: do1) {
    @JvmField
    var u = false
    private var state = i31.Inactive
    fun R0(): i31 = state
    fun S0() {}
    fun requireLayoutNode(): do1 = layoutNode

    companion object {
        @JvmStatic
        fun V0(node: o31): Any? = node.R0()
    }
}

/** A node whose focus target (C) kind 12 reads. */
class t31(@JvmField val C: o31)

/** The modifier-node chain of a layout node: its head (g) and tail (f). */
class h8(@JvmField val g: Any?, @JvmField val f: Any?)

/** The tail node of a chain. */
open class kw3 : r72()

/** compose-ui's illegal-state report. */
object rg1 {
    @JvmStatic
    fun b(message: String): Nothing = throw IllegalStateException(message)
}

/** An overlay window (kinds 16, 17): its view (c) in its parent (d). */
class jg2(@JvmField val c: View, @JvmField val d: ViewGroup)

/** A dismissible holder (kinds 18, 19). */
abstract class tj2 {
    abstract fun d()
}

/** A selection of chart items (kinds 20, 21): the key of an item (a), the items (b), the selecting flag (c), the keys chosen (d). */
class sg3(@JvmField val a: rh2, @JvmField val b: State<*>, @JvmField val c: MutableState<Boolean>, @JvmField val d: MutableState<Any?>)

fun interface rh2 {
    fun c(item: Any?): Any?
}

/** kotlin's empty set. */
object ov0 {
    @JvmField
    val h: Set<Any?> = emptySet()
}

/** Room's database as its close reads it: coroutine scope (a), invalidation tracker stop (e()), connection manager (e). */
abstract class ia3(@JvmField val a: CoroutineScope?, @JvmField val e: fj?) {
    abstract fun e()
}

/** Room's connection manager: the driver's pool (d) and the open helper (e). */
class fj(@JvmField val d: Any, @JvmField val e: Any?)

interface sq2 : AutoCloseable

interface mt3 : Closeable
