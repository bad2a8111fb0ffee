package unnamed

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.type

/**
 * The compiled app's holder of KeyEvent.type, which Java can't call (mangled): ActionHandler mode
 * 25 asks for the event's type as KeyEventType's value (2 key down, 1 key up, 0 unknown).
 */
object QrUtils {
    @JvmStatic
    fun getEventType(event: android.view.KeyEvent): Int = when (KeyEvent(event).type) {
        KeyEventType.KeyDown -> 2
        KeyEventType.KeyUp -> 1
        else -> 0
    }
}
