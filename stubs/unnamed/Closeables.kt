@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import java.io.Closeable
import kotlin.io.closeFinally as close

/** Stand-in for kotlin.io's internal Closeable.closeFinally (what `use` runs at its end), as the first commit calls it. */
object Closeables {
    @JvmStatic
    fun closeFinally(closeable: Closeable?, cause: Throwable?) = closeable.close(cause)
}
