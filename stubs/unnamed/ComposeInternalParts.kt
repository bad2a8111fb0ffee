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
