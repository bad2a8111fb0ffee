@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda

/**
 * The step before a restore (BackupRestoreLambda kind 0 runs it on the manager's dispatcher, the main
 * thread): shows the restore's progress dialog on the manager's fragment host.
 */
class BeforeRestoreLambda(val manager: BackupManager, val progress: RestoreResult, completion: Continuation<*>?, val kind: Byte) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as BeforeRestoreLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return BeforeRestoreLambda(this.manager, this.progress, completion, this.kind)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        this.progress.show(this.manager.fragmentHost, "restoring")
        return Unit
    }
}
