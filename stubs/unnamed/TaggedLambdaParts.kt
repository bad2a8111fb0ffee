package unnamed

import android.view.KeyEvent
import android.view.View
import android.view.accessibility.AccessibilityManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.LayoutDirection

/*
 * Stand-ins for the library internals that TaggedLambda's library kinds use (compose-ui's
 * accessibility delegate, key input, node chain and semantics walk; compose-runtime's slot table;
 * compose-foundation's text editing; navigation's back stack; a view-holder binder): the served
 * packages keep them internal or private. Called members only.
 */

/** The accessibility delegate's listener of the accessibility manager's state (kind 0). */
class AccessibilityStateObserver {
    @JvmField
    var enabled = false

    fun update(manager: AccessibilityManager) {
        enabled = manager.isEnabled && manager.isTouchExplorationEnabled
    }
}

/** The accessibility delegate's scroll observation of one node (kind 2). */
class ScrollObservation(@JvmField val semanticsId: Int) {
    @JvmField var horizontalRange: ScrollAxisRange? = null
    @JvmField var verticalRange: ScrollAxisRange? = null
    @JvmField var oldHorizontal: Float? = null
    @JvmField var oldVertical: Float? = null
}

/** A scroll axis' current value. */
class ScrollAxisRange(@JvmField val valueSource: () -> Any?)

/** A node's bounds listener. */
fun interface BoundsObserver {
    fun update(bounds: Any?)
}

/** The semantics entry of a node and its layout element. */
class SemanticsEntry(@JvmField val element: LayoutElement?)

class NodeEntry(@JvmField val entry: SemanticsEntry?)

/** The nodes by virtual id. */
class NodeMap(private val nodes: Map<Int, NodeEntry>) {
    fun lookup(id: Int): Any? = nodes[id]
}

/** The accessibility delegate of a compose view (kind 2). */
class AccessibilityBridge(@JvmField val view: View) {
    @JvmField var firstObservedId = -1
    @JvmField var secondObservedId = -1
    @JvmField var firstObserver: BoundsObserver? = null
    @JvmField var secondObserver: BoundsObserver? = null
    @JvmField val horizontalRanges = HashMap<Int, ScrollAxisRange>()
    @JvmField val verticalRanges = HashMap<Int, ScrollAxisRange>()
    @JvmField val nodes = HashMap<Int, NodeEntry>()
    @JvmField val changed = ArrayList<LayoutElement>()

    /** The host view's own node is -1 to accessibility. */
    fun virtualIdOf(id: Int): Int = if (id == 1) -1 else id

    fun currentNodes() = NodeMap(nodes)

    fun boundsOf(entry: NodeEntry): Any? = entry.entry?.element

    fun notifySubtreeChanged(element: LayoutElement) {
        changed.add(element)
    }
}

/** A value that a sink takes (kind 4). */
fun interface ValueSink {
    fun submit(value: Any?)
}

/** A shape that makes its outline for a size (packed), a layout direction and a density. */
fun interface OutlineShape {
    fun createOutline(size: Long, direction: LayoutDirection, density: Any): Any?
}

/** The outline cache of a drawn shape (kind 7). */
class ShapeOutlineCache(@JvmField val shape: OutlineShape) {
    @JvmField var outline: Any? = null
}

/** The drawing context's size (packed). */
class DrawContextHolder(private val size: Long) {
    fun currentSize(): Long = size
}

/** A draw scope: its context and layout direction (kind 7). */
class DrawHost(@JvmField val drawContext: DrawContextHolder, private val direction: LayoutDirection) {
    fun getLayoutDirection(): LayoutDirection = direction
}

/** Text ranges packed as start and end (kind 8). */
object SelectionRanges {
    @JvmStatic
    fun sameRange(a: Long, b: Long): Boolean = a == b
}

/** An editing session seeded with a value; its result (kind 9). */
class TextEditSession(@JvmField var result: ClassificationText)

/** A node whose coordinates may be attached, and its measured size (packed) (kind 11). */
class AnchorNode(@JvmField val measuredSize: Long, private val attached: Boolean) {
    class Coordinates(@JvmField val attached: Boolean)

    fun coordinatesState() = Coordinates(attached)
}

/** Rect of an offset and a size, both packed as two floats (kind 11). */
object RectFactory {
    @JvmStatic
    fun fromOffsetAndSize(offset: Long, size: Long): Rect {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Rect(x, y, x + Float.fromBits((size ushr 32).toInt()), y + Float.fromBits(size.toInt()))
    }
}

/** An integer size (packed ints) as a float size (packed floats) (kind 11). */
object SizeConversions {
    @JvmStatic
    fun toSize(size: Long): Long =
        ((size ushr 32).toInt().toFloat().toRawBits().toLong() shl 32) or (size.toInt().toFloat().toRawBits().toLong() and 0xffffffffL)
}

class WorkItem

/** A queue of pending work (kind 12). */
class ObserverHost {
    class Pending {
        @JvmField val items = ArrayDeque<WorkItem>()

        fun enqueue(item: WorkItem) {
            items.addLast(item)
        }
    }

    @JvmField val pending = Pending()
}

/** A group's key holder in the slot table (kind 14). */
class KeyedScope(@JvmField val key: Any?)

/** A group, and a slot of it or none (kind 14). */
class GroupLocation(@JvmField val group: Int, @JvmField val slot: Int?)

/** A reader of the slot table: groups of five ints, each with an optional object key and slots. */
class SlotCursor(private val table: SlotStore) {
    @JvmField val groups: IntArray = table.groups
    @JvmField val groupsSize: Int = table.groupCount
    @JvmField val slotsSize: Int = table.slots.size

    fun hasObjectKey(group: Int): Boolean = table.keys[group] != null
    fun objectKey(group: Int): Any? = table.keys[group]
    fun slotAt(group: Int, index: Int): Any? = table.slots[SlotLayout.dataAnchor(groups, group) + index]
    fun close() {}
}

/** The slot table: per group five ints (the fifth its first slot), its key, the slots. */
class SlotStore(@JvmField val groups: IntArray, @JvmField val keys: Array<Any?>, @JvmField val slots: Array<Any?>) {
    @JvmField val groupCount = keys.size

    fun openReader() = SlotCursor(this)
}

object SlotLayout {
    @JvmStatic
    fun dataAnchor(groups: IntArray, group: Int): Int = groups[group * 5 + 4]
}

/** What the scope search found and the composition's owner (kind 14). */
class ScopeReport(@JvmField val scopes: List<Any?>, @JvmField val owner: Any?)

/** A composition: its slot table, owner and applied changes (kinds 14, 21). */
class CompositionRecord(@JvmField val slotTable: SlotStore, @JvmField val owner: Any?) {
    @JvmField val applied = ArrayList<Any?>()

    fun extraScopes(): List<Any?> = emptyList()

    fun applyChange(target: Any?, payload: Any?, anchor: Any?, forced: Boolean) {
        applied.add(listOf(target, payload, anchor, forced))
    }
}

class ScopeInspector(@JvmField val composer: CompositionRecord)

/** A change to apply to a composition (kind 21). */
class ChangeCommand(@JvmField val target: Any?, @JvmField val payload: Any?, @JvmField val anchor: Any?)

/** An int range (kind 15). */
class IntSpan(@JvmField val start: Int, @JvmField val end: Int)

/** Maps a text range, as an offset mapping does (kind 15). */
fun interface RangeMapper {
    fun map(range: IntSpan): IntSpan
}

/** Subscribers that a subscription leaves (kind 16). */
class SubscriberHost {
    class Subscribers {
        @JvmField val items = ArrayList<Any?>()

        fun detach(subscription: Any?) {
            items.remove(subscription)
        }
    }

    @JvmField val subscribers = Subscribers()
}

/** The default of a resolution (kinds 18, 20). */
enum class ResolvePolicy { DEFAULT }

class InsetSource(@JvmField val value: Any?)

class NotificationChannelSetup(@JvmField val value: Any?)

/** A value read as a snapshot (kind 19). */
fun interface SnapshotSource {
    fun snapshot(): Any?
}

/** A modifier node of a layout element's chain: its kinds and those of its children (kinds 22, 23). */
open class ModifierNode(@JvmField val kinds: Int, @JvmField val childKinds: Int) {
    @JvmField var child: ModifierNode? = null
    @JvmField var next: ModifierNode? = null
}

class ChainHead(kinds: Int, childKinds: Int) : ModifierNode(kinds, childKinds)

/** A node that delegates to a chain of nodes. */
class DelegateHolder(kinds: Int, childKinds: Int, @JvmField val delegate: ModifierNode?) : ModifierNode(kinds, childKinds)

class NodeChain(@JvmField val head: ChainHead, @JvmField val tail: ModifierNode)

class LayoutElement(@JvmField val nodeChain: NodeChain)

/** Tracks nodes (kind 22). */
class NodeTracker {
    @JvmField val tracked = ArrayList<ModifierNode>()

    fun track(node: ModifierNode) {
        tracked.add(node)
    }
}

/** What a semantics node applies to. */
interface SemanticsSink

/** A semantics configuration: merging and clearing of descendants. */
class SemanticsConfig : SemanticsSink {
    @JvmField var merging = false
    @JvmField var clearing = false
}

/** A node with semantics (kind 23). */
interface SemanticsSource {
    fun mergesDescendants(): Boolean
    fun clearsDescendants(): Boolean
    fun applyTo(sink: SemanticsSink)
}

/** A stack of nodes. */
class NodeVector(private val content: Array<ModifierNode?>) {
    @JvmField val items = ArrayList<ModifierNode>()

    fun add(node: ModifierNode) {
        items.add(node)
    }
}

/** A choice list's items and texts, bound to a view holder (kind 24). */
class OptionSource(@JvmField val items: List<Any?>)

class OptionText(@JvmField val text: CharSequence?)

object EmptyMappings {
    @JvmField val EMPTY: Map<Any?, Any?> = emptyMap()
}

class ViewHolderBinder(@JvmField val source: OptionSource, @JvmField val mappings: Map<Any?, Any?>, @JvmField val text: OptionText)

/** An event that a trigger hands on (kind 27). */
class TriggerEvent(@JvmField val value: Any?)

/** A back stack entry (default kind). */
class StackEntry

/** A state of the back stack's entries. */
class StateSlot(private var value: Any?) {
    fun getValue(): Any? = value

    fun updateState(expected: Any?, new: Any?) {
        value = new
    }
}

/** navigation's back stack state: its entries under a lock (default kind). */
class EntryStack(@JvmField val entries: StateSlot) {
    @JvmField val lock = Any()
}

/** Kotlin's / lifecycle's outlined throw helpers. */
object ErrorLog {
    @JvmStatic
    fun reportArgumentError(message: String): Nothing = throw IllegalArgumentException(message)

    @JvmStatic
    fun reportStateError(message: String): Nothing = throw IllegalStateException(message)
}
