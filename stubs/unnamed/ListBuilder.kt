package unnamed

import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.nanoseconds

/** Stand-in for kotlinx.coroutines' delay(Duration) as the first commit calls it, with the Duration's raw long (see DurationUtils). */
object ListBuilder {
    suspend fun delay(raw: Long) = kotlinx.coroutines.delay(if (raw and 1L == 0L) (raw shr 1).nanoseconds else (raw shr 1).milliseconds)
}
