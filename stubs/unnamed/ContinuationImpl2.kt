@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * Stand-in for kotlin.coroutines.jvm.internal.SuspendLambda as the first commit's suspend lambdas
 * extend it: their create takes the completion first and the value second; the coroutine machinery
 * calls the real create(value, completion), which hands on to it.
 */
abstract class ContinuationImpl2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value)
}
