/*
 * Starts one of two long-running jobs of a ReminderSchedulerService, chosen by variant. Variant 0
 * collects the medicine repository flow and hands each emitted value to a SuspendTask2 built over
 * the service, while any other value runs the command bus's processCommands. invoke makes a fresh
 * instance through create and starts it, so each launch has its own started flag. If the job
 * suspends, the later resume only rethrows a failure or returns Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package unnamed

import com.torterix.medtimer.feature.reminders.ReminderSchedulerService
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

class ReminderSchedulerCoroutine(
    private val schedulerService: ReminderSchedulerService,
    completion: Continuation<Any?>?,
    private val variant: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p1 as CoroutineScope, p2 as Continuation<Unit>) as ReminderSchedulerCoroutine)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (variant) {
            0.toByte() -> ReminderSchedulerCoroutine(
                schedulerService,
                completion as Continuation<Any?>?,
                0.toByte()
            )
            else -> ReminderSchedulerCoroutine(
                schedulerService,
                completion as Continuation<Any?>?,
                1.toByte()
            )
        }
    }

    /**
     * Marks that the job was launched; a second invokeSuspend call is the resume after the job
     * ends and must not start it again.
     */
    private var started = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                if (!started) {
                    result.getOrThrow()
                    val meds = schedulerService.medicineRepository.getFlow()
                    val task = SuspendTask2(schedulerService, 7)
                    started = true
                    // The collecting block runs with this instance as its continuation; a result
                    // other than COROUTINE_SUSPENDED means collection finished at once.
                    if (suspend { meds.collect { task(it) } }.startCoroutineUninterceptedOrReturn(this) != coroutine_suspended) return Unit
                    return coroutine_suspended
                } else { result.getOrThrow(); return Unit }
            }
            else -> {
                if (!started) {
                    result.getOrThrow()
                    val bus = schedulerService.commandBus
                    started = true
                    if (suspend { bus.processCommands() }.startCoroutineUninterceptedOrReturn(this) != coroutine_suspended) return Unit
                    return coroutine_suspended
                } else { result.getOrThrow(); return Unit }
            }
        }
    }
}
