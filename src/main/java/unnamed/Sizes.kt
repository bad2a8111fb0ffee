package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Forwarders to foundation-layout padding modifiers, whose Dp parameters Java can't pass. */
object Sizes {
    /** Modifier.padding(horizontal, vertical). */
    @JvmStatic
    fun padding(modifier: Modifier, horizontal: Float, vertical: Float): Modifier =
        modifier.padding(horizontal = horizontal.dp, vertical = vertical.dp)

    /** Modifier.padding(start, top, end, bottom); a set bit of mask (top 2, end 4, bottom 8) leaves that side at 0. */
    @JvmStatic
    fun paddingWithDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 == 0) start.dp else 0.dp,
            top = if (mask and 2 == 0) top.dp else 0.dp,
            end = if (mask and 4 == 0) end.dp else 0.dp,
            bottom = if (mask and 8 == 0) bottom.dp else 0.dp,
        )

    /** Modifier.padding(all) (MultiContentLambda kind 8). */
    @JvmStatic
    fun padding(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.size(size) (MultiContentLambda kind 8). */
    @JvmStatic
    fun size(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    /** Arrangement.spacedBy(space) (MultiContentLambda kind 8). */
    @JvmStatic
    fun spacedBy(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)

    /** Modifier.padding(horizontal, vertical); a set bit of mask (horizontal 1, vertical 2) leaves that pair at 0 (ManualDoseScreen). */
    @JvmStatic
    fun symmetricPaddingWithDefaults(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 == 0) horizontal.dp else 0.dp,
            vertical = if (mask and 2 == 0) vertical.dp else 0.dp,
        )

    /** The overview's day header above a day's first item (ReminderListItemContent mode 1); nothing for other items. */
    @JvmStatic
    fun dayPicker(day: Int?, onClick: (Any?) -> Any?, composer: androidx.compose.runtime.Composer) = dayHeader(day, onClick, composer)
}
