package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in for kotlinx.coroutines' Mutex in the compiled form that BackupRestoreLambda kind 1 calls:
 * lock with an explicit continuation (the result or COROUTINE_SUSPENDED), unlock(owner).
 */
class SuspendMutex {
    private val mutex = Mutex()

    fun lock(continuation: Continuation<Any?>): Any? =
        suspend { mutex.lock(null) }.startCoroutineUninterceptedOrReturn(continuation)

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
