package unnamed

import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

/** Stand-in for the coroutine-context keys that the first commit reads under one name (R8-merged statics). */
object ContextKeys {
    @JvmField
    val DURATION_SCALE: CoroutineContext.Key<*> = MotionDurationScale

    @JvmField
    val INTERCEPTOR: CoroutineContext.Key<*> = ContinuationInterceptor
}
