@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.CoroutineScope

// What StockDateFormatting (a flow collector in its compiled form) calls under the names that Java
// sees: kotlin's Result check and kotlinx.coroutines' yield / withContext, which Kotlin code can't
// reach by those names (forwarders); and, for its kind 0 (a flow forwarder that nothing creates),
// the downstream it hands each value to and its compiled continuation (stand-ins).

/** kotlin.ResultKt as Java sees it: a failed result's raw value throws its exception. */
object ResultKt {
    @JvmStatic
    fun throwOnFailure(value: Any?) {
        if (value is Result.Failure) throw value.exception
    }
}

/** kotlinx.coroutines.YieldKt as Java sees it: yield with the caller's continuation. */
object YieldKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun yield(continuation: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.yield() } as (Continuation<Any?>) -> Any?).invoke(continuation)
}

/** kotlinx.coroutines.BuildersKt as Java sees it: withContext with the block's and the caller's continuation. */
object BuildersKt {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun withContext(context: CoroutineContext, block: Any, continuation: Continuation<Any?>): Any? =
        (suspend { kotlinx.coroutines.withContext(context, block as suspend CoroutineScope.() -> Any?) } as (Continuation<Any?>) -> Any?)
            .invoke(continuation)
}

/** The forwarder's downstream (kind 0): takes each value, the continuation first. */
fun interface Flow {
    fun collect(continuation: Continuation<Any?>, value: Any?): Any?
}

/** The forwarder's compiled continuation: its label (the sign bit marks a resume) and the result; a resume re-enters it. */
class StockDateFormattingState(private val owner: StockDateFormatting, completion: Continuation<Any?>) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var result: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = label or Int.MIN_VALUE
        return owner.invoke(null, this)
    }
}
