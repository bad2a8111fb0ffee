package unnamed

import androidx.compose.foundation.layout.heightIn
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Forwarders to foundation-layout size modifiers whose Dp parameters Java can't pass. */
object SizeModifiers {
    /** Modifier.heightIn(min = minHeight); bit 1 of mask means "no max height" (the only use). */
    @JvmStatic
    fun withMinHeight(modifier: Modifier, minHeight: Float, mask: Int): Modifier = modifier.heightIn(min = minHeight.dp, max = Dp.Unspecified)
}
