package unnamed

import kotlin.time.toDuration

import android.view.KeyEvent

import androidx.compose.ui.text.input.OffsetMapping
import kotlin.jvm.internal.Ref

// Stand-ins for compose-foundation's text-field key handling internals (TextFieldKeyInput: the key
// mapping, its commands, the dead-key combiner, the undo manager, the prepared selection and the
// field's state) that ActionHandler's mode 25 holds inlined; none is exposed by a served package.

/** The mapped keys (MappedKeys): key codes as Compose's packed Key values. */
object KeyCodes {
    @JvmStatic fun matches(a: Long, b: Long) = a == b
    @JvmField val LEFT = Key(KeyEvent.KEYCODE_DPAD_LEFT)
    @JvmField val RIGHT = Key(KeyEvent.KEYCODE_DPAD_RIGHT)
    @JvmField val UP = Key(KeyEvent.KEYCODE_DPAD_UP)
    @JvmField val DOWN = Key(KeyEvent.KEYCODE_DPAD_DOWN)
    @JvmField val CENTER = Key(KeyEvent.KEYCODE_DPAD_CENTER)
    @JvmField val PAGE_UP = Key(KeyEvent.KEYCODE_PAGE_UP)
    @JvmField val PAGE_DOWN = Key(KeyEvent.KEYCODE_PAGE_DOWN)
    @JvmField val LINE_START = Key(KeyEvent.KEYCODE_MOVE_HOME)
    @JvmField val LINE_END = Key(KeyEvent.KEYCODE_MOVE_END)
    @JvmField val INSERT = Key(KeyEvent.KEYCODE_INSERT)
    @JvmField val ENTER = Key(KeyEvent.KEYCODE_ENTER)
    @JvmField val BACKSPACE = Key(KeyEvent.KEYCODE_DEL)
    @JvmField val DELETE = Key(KeyEvent.KEYCODE_FORWARD_DEL)
    @JvmField val PASTE = Key(KeyEvent.KEYCODE_PASTE)
    @JvmField val CUT = Key(KeyEvent.KEYCODE_CUT)
    @JvmField val COPY = Key(KeyEvent.KEYCODE_COPY)
    @JvmField val TAB = Key(KeyEvent.KEYCODE_TAB)
    @JvmField val NUMPAD_ENTER = Key(KeyEvent.KEYCODE_NUMPAD_ENTER)
    @JvmField val NUMPAD_LEFT = Key(KeyEvent.KEYCODE_NUMPAD_4)
    @JvmField val NUMPAD_RIGHT = Key(KeyEvent.KEYCODE_NUMPAD_6)
    @JvmField val NUMPAD_UP = Key(KeyEvent.KEYCODE_NUMPAD_8)
    @JvmField val NUMPAD_DOWN = Key(KeyEvent.KEYCODE_NUMPAD_2)
    @JvmField val NUMPAD_PAGE_UP = Key(KeyEvent.KEYCODE_NUMPAD_9)
    @JvmField val NUMPAD_PAGE_DOWN = Key(KeyEvent.KEYCODE_NUMPAD_3)
    @JvmField val NUMPAD_LINE_START = Key(KeyEvent.KEYCODE_NUMPAD_7)
    @JvmField val NUMPAD_LINE_END = Key(KeyEvent.KEYCODE_NUMPAD_1)
    @JvmField val NUMPAD_INSERT = Key(KeyEvent.KEYCODE_NUMPAD_0)
    @JvmField val COPY_SHORTCUT = Key(KeyEvent.KEYCODE_C)
    @JvmField val PASTE_SHORTCUT = Key(KeyEvent.KEYCODE_V)
    @JvmField val CUT_SHORTCUT = Key(KeyEvent.KEYCODE_X)
    @JvmField val SELECT_ALL_SHORTCUT = Key(KeyEvent.KEYCODE_A)
    @JvmField val REDO_SHORTCUT = Key(KeyEvent.KEYCODE_Y)
    @JvmField val UNDO_SHORTCUT = Key(KeyEvent.KEYCODE_Z)
    @JvmField val BACKSPACE_SHORTCUT = Key(KeyEvent.KEYCODE_H)
    @JvmField val DESELECT_SHORTCUT = Key(KeyEvent.KEYCODE_BACKSLASH)

    private fun Key(code: Int): Long = androidx.compose.ui.input.key.Key(code).keyCode
}

/** The key commands (KeyCommand); editsText marks those that change the text. */
enum class EditorCommand(@JvmField val editsText: Boolean) {
    LEFT_CHAR(false), RIGHT_CHAR(false), RIGHT_WORD(false), LEFT_WORD(false), NEXT_PARAGRAPH(false), PREV_PARAGRAPH(false),
    LINE_START(false), LINE_END(false), LINE_LEFT(false), LINE_RIGHT(false), UP(false), DOWN(false), CENTER(false),
    PAGE_UP(false), PAGE_DOWN(false), HOME(false), END(false), COPY(false), PASTE(true), CUT(true),
    DELETE_PREV_CHAR(true), DELETE_NEXT_CHAR(true), DELETE_PREV_WORD(true), DELETE_NEXT_WORD(true),
    DELETE_FROM_LINE_START(true), DELETE_TO_LINE_END(true), SELECT_ALL(false), SELECT_LEFT_CHAR(false),
    SELECT_RIGHT_CHAR(false), SELECT_UP(false), SELECT_DOWN(false), SELECT_PAGE_UP(false), SELECT_PAGE_DOWN(false),
    SELECT_HOME(false), SELECT_END(false), SELECT_LEFT_WORD(false), SELECT_RIGHT_WORD(false),
    SELECT_NEXT_PARAGRAPH(false), SELECT_PREV_PARAGRAPH(false), SELECT_LINE_START(false), SELECT_LINE_END(false),
    SELECT_LINE_LEFT(false), SELECT_LINE_RIGHT(false), DESELECT(false), NEW_LINE(true), TAB(true), UNDO(true), REDO(true),
}

/** The key mappings (the platform's and the common one) and the mapping a mapping falls back to. */
class KeyMapping(@JvmField val fallback: Any?) {
    companion object {
        @JvmField val COMMON = KeyMapping(null)
        @JvmField val PLATFORM = KeyMapping(COMMON)
    }
}

/**
 * The modifier keys of an event as the key mapping tells them apart (1 Alt, 2 Ctrl, 8 Shift, 4 Meta);
 * and (MenuVisibilityEffect, RepeatedProgressJob.kt) kotlinx.coroutines' delay of a Duration given as
 * its raw long (value shl 1; low bit 0 nanoseconds, 1 milliseconds; see DurationUtils).
 */
object ListBuilder {
    @JvmStatic
    fun modifierState(event: KeyEvent): Int =
        (if (event.isAltPressed) 1 else 0) or (if (event.isCtrlPressed) 2 else 0) or (if (event.isMetaPressed) 4 else 0) or (if (event.isShiftPressed) 8 else 0)

    suspend fun delay(raw: Long) = kotlinx.coroutines.delay(
        if (raw and 1L == 0L) (raw shr 1).toDuration(kotlin.time.DurationUnit.NANOSECONDS)
        else (raw shr 1).toDuration(kotlin.time.DurationUnit.MILLISECONDS),
    )
}

/** The dead-key combiner: the accent waiting for its character. */
class DeadKeyTracker {
    @JvmField var pendingDeadChar: Int? = null
}

/** The undo manager: the change not yet recorded. */
class UndoTracker {
    @JvmField var pendingChange: Any? = null
}

/** The field's text as the key handler holds it. */
class AnnotatedText(@JvmField val text: String)

/** The field's value: text and selection (packed start / end). */
class EditorValue(@JvmField val text: AnnotatedText, @JvmField val selection: Long) {
    /** The text again and the composing range (TaggedLambda kinds 8 and 17 read them). */
    @JvmField
    val content: AnnotatedText = text

    @JvmField
    var composition: Long? = null

    companion object {
        @JvmStatic
        fun copy(value: EditorValue, text: AnnotatedText?, selection: Long, mask: Int) =
            EditorValue(if (mask and 1 != 0) value.text else text ?: value.text, if (mask and 2 != 0) value.selection else selection)
    }
}

object TextRanges {
    @JvmStatic fun equal(a: Long, b: Long) = a == b
}

/** The field's state: whether its input changed, whether it has the focus (SwitchingComposable's cursor kind). */
class InputState {
    @JvmField var changed = false
    private var focused = false
    fun hasFocus(): Boolean = focused
}

/** The field's text layout. */
class LayoutHolder(private val layout: Any?) {
    fun getLayoutResult() = layout
}

/** The text field's key-input node: its value, its editing parts, and where a changed value goes. */
class TextInputNode(
    @JvmField val value: EditorValue, @JvmField val offsetMapping: OffsetMapping, @JvmField val layoutHolder: LayoutHolder,
    @JvmField val onValueChange: (EditorValue) -> Unit, @JvmField val editable: Boolean,
) {
    @JvmField val undoTracker = UndoTracker()
    @JvmField val deadKeyTracker = DeadKeyTracker()
    @JvmField val inputState = InputState()
    @JvmField val commands = ArrayList<Any>()

    /** Hands edit commands (a typed character) to the field's input session. */
    fun applyCommands(list: List<*>) {
        commands.addAll(list.filterNotNull())
    }
}

/** The prepared selection that a command works on: the value's text and selection as changed. */
class EditState(value: EditorValue, @JvmField val offsetMapping: OffsetMapping, @JvmField val layout: Any?, @JvmField val undo: UndoTracker) {
    @JvmField var text: AnnotatedText = value.text
    @JvmField var selection: Long = value.selection
}

/** Runs a command on the prepared selection; [result] tells whether it was consumed. */
class CommandLambda(private val command: EditorCommand, private val node: TextInputNode, private val result: Ref.BooleanRef, private val kind: Byte) :
    (EditState) -> Unit {
    override fun invoke(state: EditState) {
        val start = (state.selection shr 32).toInt()
        val end = state.selection.toInt()
        val text = state.text.text
        when (command) {
            EditorCommand.SELECT_ALL -> state.selection = text.length.toLong()
            EditorCommand.DESELECT -> state.selection = (end.toLong() shl 32) or end.toLong()
            EditorCommand.DELETE_PREV_CHAR -> if (start > 0) {
                state.text = AnnotatedText(text.removeRange(start - 1, start))
                state.selection = ((start - 1).toLong() shl 32) or (start - 1).toLong()
            }
            else -> result.element = false
        }
    }
}
