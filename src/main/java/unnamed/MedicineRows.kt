package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torterix.medtimer.R

/**
 * Parts of a medicine's row in the list (ComposableLambda2 kind 6): its title (the name, the stock
 * in red at an out-of-stock threshold, the last refill) and its tags as chips.
 */
object MedicineRows {
    @JvmStatic
    fun title(item: StateHolder3, composer: Composer, changed: Int) {
        composeIn(composer) {
            Text(item.name.orEmpty(), style = MaterialTheme.typography.titleMedium)
            item.stockState.stockString?.let {
                Text(it, style = MaterialTheme.typography.labelMedium,
                    color = if (item.stockState.stockWarning) MaterialTheme.colorScheme.error else Color.Unspecified)
            }
            if (item.stockState.stockRunOutDate.isNotEmpty()) {
                Text(item.stockState.stockRunOutDate, style = MaterialTheme.typography.labelMedium)
            }
        }
    }

    @JvmStatic
    fun tagChips(tags: List<Any?>, composer: Composer, changed: Int) {
        composeIn(composer) {
            if (tags.isNotEmpty()) {
                Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                    tags.forEach {
                        // A label (not a button: the row's tap opens the medicine).
                        Surface(shape = MaterialTheme.shapes.small, color = MaterialTheme.colorScheme.secondaryContainer) {
                            Text(it.toString(), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = MaterialTheme.typography.labelMedium)
                        }
                    }
                }
            }
        }
    }
}

/**
 * A medicine's icon (ComposableLambda2 kind 6): its bitmap (IconRenderer), else the capsule, tinted
 * with the medicine's colour (else the content colour); size in dp (default mask bit 8: 32).
 */
object MedicineIcons {
    @JvmStatic
    fun icon(bitmap: ImageBitmap?, tint: Int?, modifier: Modifier, size: Float, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) {
            val color = tint?.let { Color(it) } ?: LocalContentColor.current
            val sized = modifier.size(if (defaults and 8 != 0) 32.dp else size.dp).testTag("medicine_icon")
            if (bitmap != null) Icon(bitmap, null, sized, color) else Icon(painterResource(R.drawable.capsule), null, sized, color)
        }
    }
}
