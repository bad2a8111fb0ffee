/*
 * A two-step suspend lambda. On its first run it launches a ServiceJob for the stored id in the
 * given scope, then waits on the scheduler's awaitConfirmed. Once that yields a Boolean, it
 * launches a NotifyJob with it. invoke has to be the entry point, because it fills medicineId and
 * dao on a fresh instance before invokeSuspend runs.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class PeriodicCheckContinuation(
    val scope: CoroutineScope,
    val service: CheckService,
    val notifier: PreferenceValue,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var state = false
    var medicineId: ReminderScheduler? = null
    var dao: Long = 0

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scheduler = p1 as ReminderScheduler?
        val p2Long = (p2 as Offset).packedValue
        // A new instance is made for each call, so this object serves only as a template; p2 is
        // unpacked to its packed Long value.
        val continuation = PeriodicCheckContinuation(this.scope, this.service, this.notifier, p3 as Continuation<Any?>?)
        continuation.medicineId = scheduler
        continuation.dao = p2Long
        return continuation.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        var outcome = result
        if (this.state) {
            if (this.state) {
                CoroutineUtils.throwOnFailure(result)
            } else {
                CoroutineErrors.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        } else {
            CoroutineUtils.throwOnFailure(result)

            val medicineIdValue = this.medicineId
            val dosageId = this.dao

            CoroutineScopes.launch(
                this.scope,
                null,
                ServiceJob(this.service, dosageId, this.notifier, null, 3),
                3
            )
            // Set before awaiting, so a resume after COROUTINE_SUSPENDED skips the launch and goes
            // straight to the NotifyJob.
            this.state = true

            outcome = medicineIdValue!!.awaitConfirmed(this)
            if (outcome == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }

        // Reached directly or after a resume; a result that is not a Boolean throws
        // ClassCastException.
        val scheduleResult = outcome as Boolean

        CoroutineScopes.launch(
            this.scope,
            null,
            NotifyJob(this.service, scheduleResult, this.notifier, null),
            3
        )
        return Unit
    }
}
