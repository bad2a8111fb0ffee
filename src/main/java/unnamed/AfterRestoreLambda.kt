@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import androidx.appcompat.app.AlertDialog
import com.torterix.medtimer.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.jvm.internal.SuspendLambda as SuspendLambdaBase
import kotlin.jvm.internal.Ref.BooleanRef as ResultBox

/**
 * The step after a restore (BackupRestoreLambda kind 0 runs it on the manager's dispatcher, the main
 * thread), as the first commit's SuspendTask kind 0 does it: dismisses the progress dialog, then tells
 * whether the restore worked (restored: restore_successful, else restore_failed) in a dialog with OK.
 */
class AfterRestoreLambda(val manager: BackupManager, val progress: RestoreResult, val restored: ResultBox, completion: Continuation<*>?, val kind: Byte) : SuspendLambdaBase(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        return (this.create(p1, p2) as AfterRestoreLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return AfterRestoreLambda(this.manager, this.progress, this.restored, completion, this.kind)
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.getOrThrow()
        this.progress.dismiss()
        AlertDialog.Builder(this.manager.context).apply {
            setMessage(if (restored.element) R.string.restore_successful else R.string.restore_failed)
            setPositiveButton(R.string.ok) { _, _ -> }
        }.show()
        return Unit
    }
}
