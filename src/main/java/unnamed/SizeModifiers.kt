package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Forwarders to foundation-layout size modifiers whose Dp parameters Java can't pass. */
object SizeModifiers {
    /** Modifier.heightIn(min = minHeight); bit 1 of mask means "no max height" (the only use). */
    @JvmStatic
    fun withMinHeight(modifier: Modifier, minHeight: Float, mask: Int): Modifier = modifier.heightIn(min = minHeight.dp, max = Dp.Unspecified)

    /** Modifier.fillMaxWidth as the first commit passes it (the sheet's column). */
    @JvmField
    val FILL_MAX_WIDTH: Modifier = Modifier.fillMaxWidth()

    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int): Modifier = modifier.fillMaxWidth(if (mask and 1 != 0) 1f else fraction)

    /** Modifier.height(height). */
    @JvmStatic
    fun height(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)
}
