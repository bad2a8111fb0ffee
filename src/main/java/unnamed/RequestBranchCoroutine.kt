/*
 * Runs, as a hand-built suspend lambda, a save of owner.request through owner.source. invoke
 * builds a fresh instance bound to the given continuation and starts it right away. branchKind is
 * carried into each new instance, but every branch of each when runs the same code. The started
 * flag separates the first run, which starts the save, from a later resumption, which only checks
 * the result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

class RequestBranchCoroutine(
    val owner: RequestBranch,
    completion: Continuation<Any>,
    val branchKind: Byte
) : ContinuationImpl2(2, completion), TwoArgFunction {
    /**
     * Starts false on each new instance, and invoke always runs a new instance.
     */
    var started = false

    override fun invoke(p1: Any, p2: Any) =
        when (branchKind.toInt()) {
            // p1 is the scope and p2 the completion. The scope is passed to create as value and
            // then ignored.
            0 -> create(p2 as Continuation<Any>, p1 as CoroutineScope).let {
                it as RequestBranchCoroutine; it.invokeSuspend(Unit)
            }
            1 -> create(p2 as Continuation<Any>, p1 as CoroutineScope).let {
                it as RequestBranchCoroutine; it.invokeSuspend(Unit)
            }
            2 -> create(p2 as Continuation<Any>, p1 as CoroutineScope).let {
                it as RequestBranchCoroutine; it.invokeSuspend(Unit)
            }
            else -> create(p2 as Continuation<Any>, p1 as CoroutineScope).let {
                it as RequestBranchCoroutine; it.invokeSuspend(Unit)
            }
        }

    /**
     * Kinds 0 to 2 are kept. Any other kind becomes 3.
     */
    override fun create(completion: Continuation<Any>, value: Any?) =
        when (branchKind.toInt()) {
            0 -> RequestBranchCoroutine(owner, completion, 0)
            1 -> RequestBranchCoroutine(owner, completion, 1)
            2 -> RequestBranchCoroutine(owner, completion, 2)
            else -> RequestBranchCoroutine(owner, completion, 3)
        }

    override fun invokeSuspend(result: Any?) =
        when (branchKind.toInt()) {
            0 -> runBranch(result, owner, this)
            1 -> runBranch(result, owner, this)
            2 -> runBranch(result, owner, this)
            else -> runBranch(result, owner, this)
        }

    private fun runBranch(
        result: Any?,
        owner: RequestBranch,
        cont: Continuation<Any>
    ): Any? {
        // On the first call this saves owner.request through owner.source with this instance as
        // the continuation. If the save suspends, COROUTINE_SUSPENDED is passed up so the caller
        // waits. A later resumption finds started set, rethrows a failed result, else returns Unit.
        if (!started) {
            started = true
            owner.source
                .save(owner.request, cont)
                .takeIf { it === COROUTINE_SUSPENDED }
                ?.let { return COROUTINE_SUSPENDED }
            // Reached when the save finished without suspending.
            return Unit
        }
        if (!started) {
            ErrorLog.error("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        CoroutineUtils.throwOnFailure(result)
        return Unit
    }
}
