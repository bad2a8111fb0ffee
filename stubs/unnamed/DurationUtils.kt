package unnamed

/**
 * Stand-in for kotlin.time internals that MenuVisibilityEffect (RepeatedProgressJob.kt) inlines from
 * Duration.times: a Duration held as its raw long (value shl 1; low bit 0 nanoseconds, 1 milliseconds),
 * its infinite values, and the steps that Duration keeps private (durationOfNanos / durationOfMillis /
 * durationOfMillisNormalized, unary minus, isInfinite).
 */
object DurationUtils {
    private const val MAX_MILLIS = Long.MAX_VALUE / 2
    const val INFINITE: Long = (MAX_MILLIS shl 1) + 1
    const val NEG_INFINITE: Long = (-MAX_MILLIS shl 1) + 1

    @JvmStatic
    fun isInfinite(raw: Long): Boolean = raw == INFINITE || raw == NEG_INFINITE

    @JvmStatic
    fun negate(raw: Long): Long = (-(raw shr 1) shl 1) + (raw and 1)
}

/** Stand-in for kotlin.time's private durationOfNanos / durationOfMillis / durationOfMillisNormalized (raw longs). */
object DurationHelper {
    private const val MAX_MILLIS = Long.MAX_VALUE / 2
    private const val MAX_NANOS_IN_MILLIS = 4611686018426L

    @JvmStatic
    fun ofNanos(nanos: Long): Long = nanos shl 1

    @JvmStatic
    fun ofMillis(millis: Long): Long = (millis shl 1) + 1

    @JvmStatic
    fun ofMillisNormalized(millis: Long): Long =
        if (millis in -MAX_NANOS_IN_MILLIS..MAX_NANOS_IN_MILLIS) ofNanos(millis * 1_000_000) else ofMillis(millis.coerceIn(-MAX_MILLIS, MAX_MILLIS))
}
