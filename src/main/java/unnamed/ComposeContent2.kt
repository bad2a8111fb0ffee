package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

/** Forwarder for Java (InsetTimeTask tag 0): the window rectangle of [coordinates] (Offset / Size are inline classes). */
object ComposeContent2 {
    @JvmStatic
    fun rectOf(coordinates: LayoutCoordinates): FloatRect {
        val topLeft = coordinates.localToWindow(Offset.Zero)
        val size = coordinates.size.toSize()
        return FloatRect(topLeft.x, topLeft.y, topLeft.x + size.width, topLeft.y + size.height)
    }
}
