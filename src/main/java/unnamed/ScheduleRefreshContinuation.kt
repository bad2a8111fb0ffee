/*
 * A suspend lambda that only waits on scheduler.awaitDone. The first invokeSuspend marks the
 * instance as started and returns COROUTINE_SUSPENDED if the wait suspends. The resumed call only
 * rethrows a failure and then finishes with Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScheduleRefreshContinuation(
    val scheduler: ReminderScheduler,
    completion: Continuation<Any?>?,
    val refreshMode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var state = false

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // refreshMode is read only here: 0 is copied and any other value becomes 1, and
        // invokeSuspend behaves the same for both modes. The scope argument is ignored.
        return when (refreshMode.toInt()) {
            0 -> ScheduleRefreshContinuation(scheduler, completion, 0)
            else -> ScheduleRefreshContinuation(scheduler, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as ScheduleRefreshContinuation).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        if (state) {
            if (state) {
                CoroutineUtils.throwOnFailure(result)
                return Unit
            } else {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            CoroutineUtils.throwOnFailure(result)
            state = true
            return if (scheduler.awaitDone(this) == COROUTINE_SUSPENDED) {
                COROUTINE_SUSPENDED
            } else {
                Unit
            }
        }
    }
}
