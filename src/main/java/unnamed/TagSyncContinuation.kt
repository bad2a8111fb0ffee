/*
 * Starts a tag sync by collecting a flow into a TagSyncCollector built with the same mode, and
 * suspends until the collection ends. invoke builds a fresh instance through create and runs it.
 * The state flag is set before collecting, so a resume goes to the branch that only rethrows a
 * failure and returns Unit.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// Mode 0 collects the MedicineToTag table flow, mode 1 the flow the database object provides.
class TagSyncContinuation(
    val repository: TagSyncRepository,
    completion: Continuation<Any?>?,
    val syncMode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var state = false

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        // Any syncMode other than 0 becomes 1, so the collector only ever receives mode 0 or 1.
        return when (syncMode.toInt()) {
            0 -> TagSyncContinuation(repository, completion, 0)
            else -> TagSyncContinuation(repository, completion, 1)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return (create(p2 as Continuation<Any?>?, p1 as CoroutineScope?) as TagSyncContinuation).invokeSuspend(Unit)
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
            return when (syncMode.toInt()) {
                0 -> {
                    // Passes false and the single table name MedicineToTag, then wraps the
                    // resulting flow before collecting it.
                    val query = RoomFlows.createFlow(
                        repository.database.dao.database,
                        false,
                        arrayOf("MedicineToTag"),
                        RuntimeArgs(23)
                    )
                    val distinctQuery = ProgressFlow(query, 6)
                    val collector = TagSyncCollector(repository, 0)
                    // Must be set before collect, because collect may suspend and the resumed
                    // invokeSuspend depends on the flag to finish.
                    state = true
                    if (distinctQuery.collect(collector, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
                else -> {
                    val medicineTagFlow = repository.database.run()
                    val collector = TagSyncCollector(repository, 1)
                    state = true
                    if (medicineTagFlow.collect(collector, this) == COROUTINE_SUSPENDED) {
                        COROUTINE_SUSPENDED
                    } else {
                        Unit
                    }
                }
            }
        }
    }
}
