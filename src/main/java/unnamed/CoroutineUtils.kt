package unnamed

import androidx.compose.runtime.ExperimentalComposeApi
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import kotlin.coroutines.CoroutineContext

/**
 * Statics that the first commit calls under this one name (R8 merged them): the coroutine context's
 * frame clock (Compose's monotonicFrameClock), a remembered value's key, and the app's question that
 * guards a delete.
 */
object CoroutineUtils {
    @OptIn(ExperimentalComposeApi::class)
    @JvmStatic
    fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock

    /** The key that a remembered value is kept under (the value itself). */
    @JvmStatic
    fun toKey(value: Any?): Any? = value

    /** The content with a question (the string text) that guards onConfirm (the edit screen's reminder row, ReminderListItemContent mode 0). */
    @JvmStatic
    fun showDialog(onConfirm: () -> Any?, text: Int, content: Any?, composer: androidx.compose.runtime.Composer, changed: Int, defaults: Int) {
        // A composable lambda is a Function3 to Java only (Kotlin's cast checks a lambda's arity).
        val body: Function3<Any?, Any?, Any?, Any?> = if (content is androidx.compose.runtime.internal.ComposableLambda) {
            { ask, c, changed -> content.invoke(ask, c as androidx.compose.runtime.Composer, changed as Int) }
        } else {
            @Suppress("UNCHECKED_CAST")
            content as Function3<Any?, Any?, Any?, Any?>
        }
        confirmQuestion(onConfirm, text, body, composer)
    }
}
