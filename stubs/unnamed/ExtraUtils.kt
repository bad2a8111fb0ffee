package unnamed

import kotlin.math.roundToLong

/** Stand-in for the statics that R8 folded from kotlin.math (Double.roundToLong), as the first commit calls them. */
object ExtraUtils {
    @JvmStatic
    fun roundToLong(value: Double): Long = value.roundToLong()
}
