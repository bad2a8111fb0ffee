@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package unnamed

import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/**
 * Stand-in for the coroutine statics that the first commit calls under this name (R8 merged them):
 * kotlin's internal Result.throwOnFailure, and the context's Job.
 */
object ResultSupport {
    @JvmStatic
    fun throwOnFailure(result: Result<Any?>) {
        result.exceptionOrNull()?.let { throw it }
    }

    @JvmStatic
    fun handleOf(context: CoroutineContext): Job? = context[Job]
}
