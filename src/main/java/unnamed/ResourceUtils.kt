package unnamed

import androidx.compose.material3.DividerDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * material3 HorizontalDivider as the Java composables call it (Java can't call it, its name is mangled
 * for the Dp / Color parameters). The default mask: modifier 1, thickness 2, color 4.
 */
object ResourceUtils {
    /** [amount] of [unit] in minutes (DurationPicker, DurationInputListener). */
    @JvmStatic
    fun toMinutes(unit: IntervalUnit, amount: Int): Int = when (unit) {
        IntervalUnit.MINUTES -> amount
        IntervalUnit.HOURS -> amount * 60
        IntervalUnit.DAYS -> amount * 1440
        IntervalUnit.WEEKS -> amount * 10080
    }

    @JvmStatic
    fun divider(modifier: Modifier?, thickness: Float, color: Long, composer: Composer, changed: Int, defaults: Int) {
        composeIn(composer) {
            HorizontalDivider(
                modifier = if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
                thickness = if (defaults and 2 == 0) thickness.dp else DividerDefaults.Thickness,
                color = if (defaults and 4 == 0) Color(color.toULong()) else DividerDefaults.color,
            )
        }
    }
}
