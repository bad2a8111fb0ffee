@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package unnamed

import androidx.compose.foundation.Indication
import androidx.compose.foundation.text.TextDragObserver
import androidx.compose.material3.ripple as material3Ripple
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

/**
 * Compose APIs that ComposeLambda2, ActionHandler and FourArgLambda call and Java can't (names mangled for the
 * inline-class parameters Offset / Dp / Color, boxed inline values).
 */
object ComposeForwarders {
    /** Kind 5: whether [area] contains the centre of [segment] (TextInclusionStrategy.ContainsCenter). */
    @JvmStatic
    fun containsCenter(area: Rect, segment: Rect): Boolean = area.contains(segment.center)

    /** Kind 18: a drag of the text gesture detector handed to its observer. */
    @JvmStatic
    fun onDrag(observer: TextDragObserver, offset: Any) = observer.onDrag(offset as Offset)

    /** Kind 24: material3's ripple with the default radius and colour. */
    @JvmStatic
    fun ripple(bounded: Boolean): Indication = material3Ripple(bounded = bounded)

    /** ActionHandler mode 23: a boxed Offset's packed value. */
    @JvmStatic
    fun packedValue(offset: Any): Long = (offset as Offset).packedValue

    /** ActionHandler mode 25: the platform event of a boxed Compose KeyEvent. */
    @JvmStatic
    fun nativeKeyEvent(event: Any): android.view.KeyEvent = (event as androidx.compose.ui.input.key.KeyEvent).nativeKeyEvent

    /** FourArgLambda's pie: whether a packed Size is empty (a side zero or less). */
    @JvmStatic
    fun isEmptySize(size: Long): Boolean = androidx.compose.ui.geometry.Size(size).isEmpty()

    /** FourArgLambda's pie: the alpha of a packed Color. */
    @JvmStatic
    fun alpha(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).alpha
}
