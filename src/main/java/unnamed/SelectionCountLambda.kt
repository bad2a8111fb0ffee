/*
 * Runs one of three pointer-input bodies chosen by kind, each driven by the event-waiting scope
 * that create puts in collector. Kind 0 passes the scope and a RestoreStateFlag to
 * PointerEventAwait.awaitPass and returns whatever it returns. Kind 1 reads pointer batches until
 * no pointer is pressed, setting a ProgressFlow to true when at least two pressed pointers are
 * present and one has moved. Kind 2 reads batches indefinitely, writing into the
 * ReminderStateHolder's activeState whether each batch fails PointerEventChecks.matches. started
 * records that the first run happened, so a later resume treats its argument as the awaited event.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class SelectionCountLambda(val target: Any?, completion: Continuation<*>?, val kind: Byte) : RestrictedSuspendLambdaBase(completion), Function2<CoroutineScopeHolder, Continuation<Any?>, Any?> {

    /**
     * Set on the first run; once true, invokeSuspend treats result as the event delivered after a
     * suspension.
     */
    var started: Boolean = false
    /**
     * Holds the scope given to create; the kind 0 body clears it before awaiting.
     */
    var collector: Continuation<*>? = null

    override fun invoke(p1: CoroutineScopeHolder, p2: Continuation<Any?>): Any? {
        return when (kind) {
            // A fresh instance is made on every call, with the scope moved into its collector, so
            // this one only serves as a template.
            0.toByte() -> (this.create(p2, p1) as SelectionCountLambda).invokeSuspend(Unit)
            1.toByte() -> (this.create(p2, p1) as SelectionCountLambda).invokeSuspend(Unit)
            else -> {
                (this.create(p2, p1) as SelectionCountLambda).invokeSuspend(Unit)
                // Kind 2 never completes on its own, so invoke reports suspension for it.
                COROUTINE_SUSPENDED
            }
        }
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<*> {
        return when (kind) {
            0.toByte() -> SelectionCountLambda(this.target as RestoreStateFlag, completion, 0).also { it.collector = value as Continuation<*>? }
            1.toByte() -> SelectionCountLambda(this.target as ProgressFlow, completion, 1).also { it.collector = value as Continuation<*>? }
            else -> SelectionCountLambda(this.target as ReminderStateHolder, completion, 2).also { it.collector = value as Continuation<*>? }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (kind) {
            0.toByte() -> {
                val scope = this.collector as CoroutineScopeHolder?
                if (this.started) {
                    if (this.started) {
                        CoroutineUtils.throwOnFailure(result)
                        result
                    } else {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        null
                    }
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    // The scope is taken into a local first, so clearing the field does not affect
                    // the call below.
                    this.collector = null
                    this.started = true
                    PointerEventAwait.awaitPass(scope!!, this.target as RestoreStateFlag, this)
                }
            }
            1.toByte() -> {
                val scope = this.collector as CoroutineScopeHolder
                var event: Any?
                if (this.started) {
                    if (!this.started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    CoroutineUtils.throwOnFailure(result)
                    event = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    this.collector = scope
                    this.started = true
                    event = scope.awaitEvent(RestoreStateFlag.Initial, this)
                    if (event === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                while (true) {
                    // Example: two pressed pointers where one moved by a nonzero offset set the
                    // flag; a single pressed pointer moving does not.
                    val changes = (event as PointerEventBatch).changes
                    // at least two pressed pointers and any movement set the flag
                    if (changes.count { it.pressed } >= 2 && changes.any { !Offset.areEqual(CoroutineUtils.positionChangeInternal(it, false), 0L) }) {
                        (this.target as ProgressFlow).setValue(true)
                    }
                    // The loop ends at the first batch with no pressed pointer, after that batch
                    // has been checked.
                    if (!changes.any { it.pressed }) {
                        break
                    }
                    this.collector = scope
                    this.started = true
                    event = scope.awaitEvent(RestoreStateFlag.Initial, this)
                    if (event === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            else -> {
                val scope: CoroutineScopeHolder
                var event: Any?
                if (this.started) {
                    if (!this.started) {
                        CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    scope = this.collector as CoroutineScopeHolder
                    CoroutineUtils.throwOnFailure(result)
                    event = result
                } else {
                    CoroutineUtils.throwOnFailure(result)
                    scope = this.collector as CoroutineScopeHolder
                    this.collector = scope
                    this.started = true
                    event = scope.awaitEvent(RestoreStateFlag.Initial, this)
                    if (event === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // runs until cancelled, updating the state for every event
                do {
                    val batch = event as PointerEventBatch
                    val holder = this.target as ReminderStateHolder
                    // active is true exactly when the batch does not satisfy
                    // PointerEventChecks.matches.
                    val active = !PointerEventChecks.matches(batch)
                    holder.controller.activeState.setValue(active)
                    this.collector = scope
                    this.started = true
                    event = scope.awaitEvent(RestoreStateFlag.Initial, this)
                } while (event !== COROUTINE_SUSPENDED)
                COROUTINE_SUSPENDED
            }
        }
    }
}
