package unnamed

import android.view.View
import androidx.compose.runtime.State

// Stand-ins for Compose (and other library) internals that the library kinds of DeferredAction and ActionHandler hold
// inlined (lambdas over node and state objects that no served package exposes). Each holds only
// the members those kinds use.

/** A lambda's captured state whose value is a packed (inline-class) value. */
class ContentFunctionType(@JvmField val valueState: State<*>)

/** The same for the edit screens' packed values. */
class EditMedicinesFunction(@JvmField val valueState: State<*>)

/** A boxed packed value. */
class PackedValue(@JvmField val packed: Long)

/** The lazy layout's item content provider: builds the item content. */
class CardScope(private val content: () -> Any?) {
    fun buildContent(): Any? = content()
}

/** An animation holder (its animation object). */
class AnimationHolder(@JvmField val animation: Any)

/** A text-classification result. */
class ClassificationText

/** The selection core: the callback run when the selection changes. */
class SelectionCore(@JvmField var callback: Function0<*>?)

/** The focus owner's tracker of the focused node. */
class FocusTracker(private var focused: Any? = null) {
    fun current(): Any? = focused
}

/** A layout direction / orientation value. */
class xl2

/** A value tied to a direction. */
class DirectionalValue(@JvmField val direction: xl2, @JvmField val value: Float)

/** A dialog's host window. */
class DialogHost(private val onDismiss: () -> Unit) {
    fun dismiss() = onDismiss()
}

/** The input-method connection of a text field, and its host view. */
class ImeConnection(@JvmField val view: View)
class TextInputHost(@JvmField val view: View)

/** A layout node (`N` its layout-state delegate). */
class do1(@JvmField val N: LayoutNodeState)

/** A layout node's measure and lookahead pass delegates. */
class LayoutNodeState(@JvmField val measureDelegate: LookaheadDelegate, @JvmField val lookaheadDelegate: LookaheadDelegate?)

class LookaheadDelegate {
    @JvmField
    var invalidated = false
}

/** An open archive (DeferredAction kind 18 closes it). */
class ZipArchive(private val source: java.io.Closeable) {
    fun close() = source.close()
}

/** The clickable node: its key press interactions, the one pending, and its focus steps. */
class ClickableNode(@JvmField val interactionSource: androidx.compose.foundation.interaction.MutableInteractionSource?,
                    private val scope: kotlinx.coroutines.CoroutineScope) {
    @JvmField val pressInteractions = androidx.collection.MutableLongObjectMap<androidx.compose.foundation.interaction.PressInteraction.Press>()
    @JvmField var pendingInteraction: androidx.compose.foundation.interaction.PressInteraction.Press? = null
    @JvmField var focused = false

    fun getCoroutineScope() = scope
    fun onFocused() { focused = true }
    fun onUnfocused() { focused = false }
}

/** Emits the cancel of a press (kinds 0: a key press, 1: the pending one) to the node's interaction source. */
class InteractionEmitTask(private val node: ClickableNode, private val press: androidx.compose.foundation.interaction.PressInteraction.Press,
                          completion: kotlin.coroutines.Continuation<*>?, private val kind: Byte) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        node.interactionSource?.emit(androidx.compose.foundation.interaction.PressInteraction.Cancel(press))
    }
}

/** A lazy list's items by index. */
class PendingQueue(private val items: List<Any?>) {
    fun get(index: Int): Any? = items[index]
}

/** The calendar's item placement: where an item's root and first day were placed, refreshed on each change. */
class LayoutCoordinator(private val onChange: () -> Unit) {
    @JvmField var startResult: androidx.compose.ui.layout.LayoutCoordinates? = null
    @JvmField var endResult: androidx.compose.ui.layout.LayoutCoordinates? = null
    fun refresh() = onChange()
}

/** The calendar's item-placed listener. */
class ScrollMutex

/** Where an error is reported. */
fun interface ErrorSink {
    fun onError(error: Throwable)
}

/** The tap gesture node (its scope and composition locals). */
class TapHandlerNode : androidx.compose.ui.Modifier.Node(), androidx.compose.ui.node.CompositionLocalConsumerModifierNode

/** The composition local of the tap's result handler. */
object HandlerLocals {
    @JvmField
    val RESULT_HANDLER = androidx.compose.runtime.staticCompositionLocalOf<Any?> { null }
}

/** A tap at a position (packed Offset). */
class TapAction(@JvmField val node: TapHandlerNode, @JvmField val position: Long)

/** Hands a tap to the result handler in the node's scope. */
class TapTask(private val node: TapHandlerNode, private val position: Long, private val handler: Any, private val action: TapAction,
              completion: kotlin.coroutines.Continuation<*>?) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        (handler as? (TapAction) -> Unit)?.invoke(action)
    }
}

/** A toolbar's registered callbacks. */
class ToolbarState {
    @JvmField val callbacks = CallbackList()
}

class CallbackList {
    private val list = ArrayList<Function1<*, *>>()
    fun register(callback: Function1<*, *>) { list.add(callback) }
}
