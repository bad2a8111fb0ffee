/*
 * Runs, as a two-argument suspend lambda, one call on the database's input handler for a reminder
 * id, with `kind` choosing the call. Kind 0 takes its id from a PackedOffset argument and calls
 * InputActions.perform; kind 1 runs a PendingStep at user-input priority; kind 2 and any other
 * kind call complete with true or false. invoke makes a fresh instance and runs
 * invokeSuspend(Unit) on it. The `resumed` flag splits the first entry, which makes the call, from
 * a later resumption, which only checks the result and finishes.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ReminderCoroutine2 : ContinuationImpl2, Function2<Any?, Any?, Any?> {
    /**
     * False on first entry; set before the call that may suspend, so a resumption through this
     * continuation only checks the result and returns.
     */
    var resumed: Boolean = false
    val kind: Byte
    val database: InternalNotificationHandler
    var reminderId: Long = 0

    constructor(
        database: InternalNotificationHandler,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        this.kind = 0
        this.database = database
    }

    constructor(
        database: InternalNotificationHandler,
        reminderId: Long,
        completion: Continuation<Any?>?,
        kind: Byte
    ) : super(2, completion) {
        this.kind = kind
        this.database = database
        this.reminderId = reminderId
    }

    /**
     * Kind 0 reads the reminder id from the PackedOffset argument; other kinds go through create,
     * which copies this instance's id and kind into a fresh coroutine before running it.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val offset = (value as PackedOffset).packedValue
                val coroutine = ReminderCoroutine2(database, completion as Continuation<Any?>)
                coroutine.reminderId = offset
                return coroutine.invokeSuspend(Unit)
            }

            else -> {
                return (create(completion as Continuation<Any?>, value) as ReminderCoroutine2).invokeSuspend(Unit)
            }
        }
    }

    override fun create(completion: Continuation<Any?>, value: Any?): Continuation<Any?> {
        if (kind.toInt() == 0) {
            val coroutine = ReminderCoroutine2(database, completion)
            coroutine.reminderId = (value as PackedOffset).packedValue
            return coroutine
        }
        return ReminderCoroutine2(database, reminderId, completion, kind)
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                // When resumed, kind 0 returns the value it was resumed with, while the other
                // kinds return Unit.
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return result
                }
                ResultChecks.throwOnFailure(result)
                resumed = true
                // The result of perform is returned as is, so a suspension marker passes straight
                // to the caller.
                return InputActions.perform(database.inputHandler, reminderId, this)
            }

            1 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val handler = database.inputHandler
                val step = PendingStep(reminderId, null)
                resumed = true
                // Any return from the handler other than the suspension marker is dropped and Unit
                // returned.
                if (handler.runWithPriority(InputPriority.UserInput, step, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            2 -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val handler = database.inputHandler
                resumed = true
                // Kind 2 and the fallback kinds differ only in the flag passed to complete: true
                // here, false below.
                if (handler.complete(reminderId, true, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }

            else -> {
                if (resumed) {
                    ResultChecks.throwOnFailure(result)
                    return Unit
                }
                ResultChecks.throwOnFailure(result)
                val handler = database.inputHandler
                resumed = true
                if (handler.complete(reminderId, false, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
        }
    }
}
