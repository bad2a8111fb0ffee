package unnamed

import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.toSize

/**
 * The compiled app's holder of IntSize.toSize, which Java can't call (mangled): DeferredAction kind
 * 15 turns the window's packed IntSize into a packed Size.
 */
object ar {
    @JvmStatic
    fun U(size: Long): Long {
        val s = IntSize((size shr 32).toInt(), size.toInt()).toSize()
        return (s.width.toRawBits().toLong() shl 32) or (s.height.toRawBits().toLong() and 0xffffffffL)
    }
}
