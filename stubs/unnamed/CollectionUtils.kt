package unnamed

/** Stand-in for the statics that R8 folded from kotlin.ranges (Long.coerceIn(range)), as the first commit calls them. */
object CollectionUtils {
    @JvmStatic
    fun coerceIn(value: Long, range: LongRange): Long = value.coerceIn(range)
}
