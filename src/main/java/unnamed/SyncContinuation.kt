/*
 * Works as a suspend lambda that runs SyncRunner.run over a captured scope, source, handler and
 * data. invoke builds a copy bound to the given completion and stores its first argument as
 * lastScope, then runs it. The first invokeSuspend hands that holder and the captured fields to
 * SyncRunner.run, with itself as the continuation. A later resumption rethrows a failed result and
 * otherwise returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class SyncContinuation(
    val scopeField: CoroutineScope,
    val sourceField: SourceHolder,
    val handlerField: SyncHandler,
    val dataField: SyncData,
    completion: Continuation<Any>
) :
    SuspendLambdaBase(completion),
    TwoArgFunction {
    /**
     * Set by create from the value argument. Read only on the first run.
     */
    var lastScope: Continuation<Any>? = null
    var started = false

    override fun invoke(p1: Any, p2: Any) =
        create(p2 as Continuation<Any>, p1 as CoroutineScopeHolder).let {
            it as SyncContinuation
            it.invokeSuspend(Unit)
        }

    override fun create(completion: Continuation<Any>, value: Any?) =
        SyncContinuation(
            scopeField, sourceField, handlerField, dataField, completion
        ).also {
            it.lastScope = value as Continuation<Any>
        }

    /**
     * After a resumption, a failed result is rethrown, and otherwise the method falls through to
     * return Unit.
     */
    override fun invokeSuspend(result: Any?): Any? {
        if (started) {
            CoroutineUtils.throwOnFailure(result)
            when (started) {
                false -> {
                    ErrorLog.error("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
            }
        } else {
            val r = lastScope as CoroutineScopeHolder
            started = true
            // Any result of the run other than COROUTINE_SUSPENDED is discarded and replaced by
            // Unit, while the suspended marker is passed up so the caller waits.
            return SyncRunner.run(
                r, scopeField, sourceField, handlerField, dataField, this
            )
                .takeIf { it == COROUTINE_SUSPENDED } ?: Unit
        }
        return Unit
    }
}
