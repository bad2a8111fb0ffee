/*
 * Runs one of two resumable bodies chosen by kind, keeping its locals in fields and continuing at
 * the saved state number after each suspension. Kind 0 reads a backup from a Uri as UTF-8 text and
 * runs a preparation task on the manager's dispatcher. It then tries restoreBackup, falls back to
 * restoreEntities with two BackupExport importers, and ends with a SuspendTask on that dispatcher.
 * Kind 1 puts a Holder for the caller's Job in the owner's atomic reference and cancels any
 * mutation it displaced. It runs the block under the owner's mutex, then clears the holder and
 * unlocks on success and failure alike.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")
package unnamed

import android.content.ContentResolver
import android.net.Uri
import android.util.Log
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.charset.StandardCharsets
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.throwOnFailure
import kotlinx.coroutines.withContext
import androidx.compose.foundation.MutatePriority
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref

/**
 * source and target hold the Uri and BackupManager for kind 0, or the MutationHolder and block for
 * kind 1; create casts them by kind, so a mismatched pairing fails with ClassCastException.
 */
class BackupRestoreLambda(val source: Any?, val target: Any?, completion: Continuation<*>?, val kind: Byte) : SuspendLambda(2, completion as Continuation<Any?>?), Function2<CoroutineScope, Continuation<Any?>, Any?> {

    /**
     * Resume point: 0 before the first run, then 1 to 5 for the restore or 1 to 2 for the
     * mutation; any other value throws IllegalStateException.
     */
    var state: Byte = 0
    /**
     * These four slots carry locals across suspensions and their meaning depends on kind and
     * state: for the restore they hold the text, the RestoreResult and the two BooleanRefs; for
     * the mutation they hold the mutex, the block or owner, the owner or nothing, and the holder.
     */
    var content: Any? = null
    var progress: Any? = null
    var outcome: Any? = null
    var outcomeCopy: Any? = null

    override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? {
        // A fresh instance is made through create on every call, so this one only serves as a
        // template; the copy is started with a successful Unit, which enters state 0.
        return (this.create(p1, p2) as BackupRestoreLambda).invokeSuspend(Result.success(Unit))
    }

    /**
     * Only kind 1 keeps the scope argument, putting it in outcomeCopy, where state 0 reads its
     * Job.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return when (kind) {
            0.toByte() -> BackupRestoreLambda(this.source as Uri, this.target as BackupManager, completion, 0)
            else -> BackupRestoreLambda(this.source as MutationHolder, this.target as Function1<*, *>, completion, 1).also { it.outcomeCopy = value }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(result: Result<Any?>): Any? {
        return when (kind) {
            0.toByte() -> {
                val uri = this.source as Uri
                val manager = this.target as BackupManager
                val dao = manager.dataSource
                val dispatcher = manager.dispatcher
                var text: String? = null
                val progress: RestoreResult
                lateinit var box: Ref.BooleanRef
                lateinit var restored: Ref.BooleanRef
                var imported: Any? = null
                // step at which the restore goes on once the saved state is loaded
                var step: Int
                when (this.state.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        val resolver: ContentResolver = manager.context.contentResolver
                        // Without a path, text stays null, so step 2 goes straight to the finish
                        // and only the preparation and finish tasks run.
                        if (uri.path != null) {
                            try {
                                // Every line gets a trailing newline, so a file with lines "a" and
                                // "b" becomes "a\nb\n"; an IOException is only logged and leaves
                                // text null with the same effect as a missing path.
                                text = resolver.openInputStream(uri).use { stream ->
                                    InputStreamReader(stream, StandardCharsets.UTF_8).use { reader ->
                                        val builder = StringBuilder()
                                        BufferedReader(reader).use {
                                            var line = it.readLine()
                                            while (line != null) {
                                                builder.append(line)
                                                builder.append("\n")
                                                line = it.readLine()
                                            }
                                        }
                                        builder.toString()
                                    }
                                }
                            } catch (e: IOException) {
                                Log.e("BackupDebug", e.toString())
                            }
                        }
                        progress = RestoreResult()
                        // Text and progress are saved before suspending because state 1 reloads
                        // them from these fields.
                        this.content = text
                        this.progress = progress
                        this.state = 1
                        // The preparation task runs on the manager's dispatcher and must finish
                        // before any restore attempt; its return value is ignored.
                        if (suspend { withContext(dispatcher, BeforeRestoreLambda(manager, progress, null, 0) as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 1
                    }
                    1 -> {
                        progress = this.progress as RestoreResult
                        text = this.content as String?
                        result.throwOnFailure()
                        step = 1
                    }
                    2 -> {
                        // Both slots held the same BooleanRef at state 2, so writing the
                        // restoreBackup result through restored also sets box.
                        restored = this.outcomeCopy as Ref.BooleanRef
                        box = this.outcome as Ref.BooleanRef
                        progress = this.progress as RestoreResult
                        text = this.content as String?
                        result.throwOnFailure()
                        restored.element = result.getOrNull() as Boolean
                        step = 2
                    }
                    3 -> {
                        restored = this.outcomeCopy as Ref.BooleanRef
                        box = this.outcome as Ref.BooleanRef
                        progress = this.progress as RestoreResult
                        text = this.content as String?
                        result.throwOnFailure()
                        // Resumed after the first importer; its Boolean is checked at step 3.
                        imported = result.getOrNull()
                        step = 3
                    }
                    4 -> {
                        restored = this.outcomeCopy as Ref.BooleanRef
                        box = this.outcome as Ref.BooleanRef
                        progress = this.progress as RestoreResult
                        // The text is not reloaded here because it is no longer needed once the
                        // second importer has run.
                        result.throwOnFailure()
                        imported = result.getOrNull()
                        step = 4
                    }
                    5 -> {
                        // The finish task has already completed, so the restore is done.
                        result.throwOnFailure()
                        return Unit
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (step == 1) {
                    // box.element records whether any attempt succeeded; it starts false and is
                    // passed to the finish task.
                    box = Ref.BooleanRef()
                    if (text != null) {
                        Log.d("BackupDebug", "Starting backup restore: $uri")
                        this.content = text
                        this.progress = progress
                        this.outcome = box
                        this.outcomeCopy = box
                        this.state = 2
                        val restoreResult = suspend { manager.restoreBackup(text) }.startCoroutineUninterceptedOrReturn(this)
                        if (restoreResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        box.element = restoreResult as Boolean
                    }
                    step = 2
                }
                if (step == 2) {
                    // Success or missing text skips both importers; for example, restoreBackup
                    // returning true goes straight to step 5.
                    if (box.element || text == null) {
                        step = 5
                    } else {
                        // the backup could not be restored directly, so try both importers in turn
                        val firstImporter = BackupExport(dao, 0)
                        this.content = text
                        this.progress = progress
                        this.outcome = box
                        this.outcomeCopy = box
                        this.state = 3
                        // The first importer's result decides at step 3 whether the second one is
                        // tried.
                        imported = suspend { manager.restoreEntities(text, firstImporter) }.startCoroutineUninterceptedOrReturn(this)
                        if (imported === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        // restored aliases box, so a later write through restored is what the
                        // finish task sees.
                        restored = box
                        step = 3
                    }
                }
                if (step == 3) {
                    // Example: restoreBackup false, first importer false, second importer true
                    // leaves box.element true at the finish.
                    if (imported as Boolean) {
                        restored.element = true
                        step = 5
                    } else {
                        val secondImporter = BackupExport(dao, 1)
                        // The text is dropped from the field before the last importer since state
                        // 4 does not read it back.
                        this.content = null
                        this.progress = progress
                        this.outcome = box
                        this.outcomeCopy = restored
                        this.state = 4
                        imported = suspend { manager.restoreEntities(text!!, secondImporter) }.startCoroutineUninterceptedOrReturn(this)
                        if (imported === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        step = 4
                    }
                }
                if (step == 4) {
                    // The second importer's result is final, whether true or false.
                    restored.element = imported as Boolean
                }
                Log.d("BackupDebug", "Backup restore finished")
                // The finish task gets the same RestoreResult and box, so it sees the overall
                // outcome of the three attempts.
                val finish = SuspendTask(manager, progress, box, null, 0)
                // All slots are cleared before the final suspension so the text and results are
                // not kept alive by this object.
                this.content = null
                this.progress = null
                this.outcome = null
                this.outcomeCopy = null
                this.state = 5
                if (suspend { withContext(dispatcher, finish as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            else -> {
                var owner = this.source as MutationHolder
                lateinit var mutex: SuspendMutex
                val holder: Holder
                var block: Function1<Continuation<Any?>, Any?>? = null
                val resumed: Boolean
                when (this.state.toInt()) {
                    0 -> {
                        result.throwOnFailure()
                        // The scope kept by create must carry a Job, otherwise the !! throws
                        // NullPointerException.
                        val job = (this.outcomeCopy as CoroutineScope).coroutineContext[Job]!!
                        holder = Holder(job)
                        val current = owner.currentHolder
                        // The outer loop rereads the current holder; the inner loop retries the
                        // compare-and-set while that value is unchanged, and any change restarts
                        // from a fresh read.
                        lock@ while (true) {
                            val previous = current.get()
                            if (previous != null) {
                                val priority = MutatePriority.Default
                                if (priority.compareTo(priority) < 0) {
                                    throw CancellationException("Current mutation had a higher priority")
                                }
                            }
                            do {
                                if (current.compareAndSet(previous, holder)) {
                                    if (previous != null) {
                                        // A displaced mutation's Job is cancelled with
                                        // MutationInterrupted, so only the newest mutation keeps
                                        // running.
                                        previous.delegate.cancel(MutationInterrupted("Mutation interrupted"))
                                    }
                                    mutex = owner.mutex
                                    block = this.target as Function1<Continuation<Any?>, Any?>
                                    // These are saved before lock because lock may suspend, and
                                    // state 1 restores them from these slots.
                                    this.outcomeCopy = holder
                                    this.content = mutex
                                    this.progress = block
                                    this.outcome = owner
                                    this.state = 1
                                    // When lock returns without suspending, the loop is left and
                                    // the block runs at once.
                                    if (mutex.lock(this) !== COROUTINE_SUSPENDED) {
                                        break@lock
                                    }
                                    return COROUTINE_SUSPENDED
                                }
                            } while (current.get() === previous)
                        }
                        resumed = false
                    }
                    1 -> {
                        owner = this.outcome as MutationHolder
                        block = this.progress as Function1<Continuation<Any?>, Any?>
                        mutex = this.content as SuspendMutex
                        holder = this.outcomeCopy as Holder
                        result.throwOnFailure()
                        resumed = false
                    }
                    2 -> {
                        owner = this.progress as MutationHolder
                        mutex = this.content as SuspendMutex
                        holder = this.outcomeCopy as Holder
                        // Resumed after the block suspended: its result arrives in result, and
                        // resumed sends it past the block call.
                        resumed = true
                    }
                    else -> {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val value = try {
                    if (resumed) {
                        result.throwOnFailure()
                        result.getOrNull()
                    } else {
                        this.outcomeCopy = holder
                        this.content = mutex
                        this.progress = owner
                        this.outcome = null
                        this.state = 2
                        // The block gets this object as its continuation, so a suspended block
                        // resumes here at state 2.
                        val blockResult = block!!.invoke(this)
                        if (blockResult === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        blockResult
                    }
                } catch (e: Throwable) {
                    // The holder is cleared and the original error is rethrown; the inner catch
                    // turns that rethrow into an unlock, so the mutex is released on every failure
                    // path.
                    try {
                        val current = owner.currentHolder
                        // clear the holder unless another mutation has replaced it
                        while (!current.compareAndSet(holder, null) && current.get() === holder) {
                        }
                        throw e
                    } catch (cleanupError: Throwable) {
                        mutex.unlock(null)
                        throw cleanupError
                    }
                }
                // On success the holder is cleared the same way, and a failure while clearing
                // still unlocks before it propagates.
                try {
                    val current = owner.currentHolder
                    while (!current.compareAndSet(holder, null) && current.get() === holder) {
                    }
                } catch (e: Throwable) {
                    mutex.unlock(null)
                    throw e
                }
                // The mutex is released only after the holder is cleared, then the block's result
                // is returned.
                mutex.unlock(null)
                value
            }
        }
    }
}
