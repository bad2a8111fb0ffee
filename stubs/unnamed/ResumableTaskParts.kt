@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import androidx.compose.foundation.MutatePriority
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

/*
 * Stand-ins for what the library kinds of ResumableTask (a merged class of suspend blocks: compose
 * and coroutine internals) reach, in the compiled form those blocks call: a suspending member takes
 * the continuation as its last argument and may return COROUTINE_SUSPENDED. Nothing in the app runs
 * those kinds; a helper whose library body no served package exposes says so when called.
 * ResumableTask imports each by name.
 */
private fun unavailable(name: String): Nothing = throw UnsupportedOperationException("$name: a library internal that no served package exposes")

object ResumableTaskParts {
    /** kotlin's internal CoroutineSingletons: the marker a suspended call returns. */
    object SuspendMarker {
        val COROUTINE_SUSPENDED: Any = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
    }

    /** kotlin's internal Result.throwOnFailure, on the raw result that a continuation resumes with. */
    object CoroutineUtils {
        fun throwOnFailure(result: Any?) {
            if (result is Result.Failure) throw result.exception
        }

        /** compose-runtime's frame clock of a coroutine context. */
        fun frameClock(context: CoroutineContext): FrameClock = unavailable("frameClock")
    }

    interface FrameClock {
        fun withFrame(continuation: Continuation<Any?>, onFrame: Any?): Any?
    }

    /** kotlinx's isActive of a coroutine context. */
    object JobHelpers {
        fun isActive(context: CoroutineContext): Boolean = context.isActive
    }

    /** kotlinx's flow internals: a flow collected with an explicit continuation, its take, the collector that drops values. */
    interface CompiledFlow {
        fun collect(collector: Any?, continuation: Continuation<Any?>): Any?
    }

    object Collectors {
        val IGNORE: FlowCollector<Any?> = FlowCollector { }
    }

    object CoroutineHelpers {
        fun joinJob(job: JobHandle, unused: Any?, continuation: Continuation<Any?>): Any? = job.join(continuation)
        fun take(flow: CompiledFlow, count: Int): CompiledFlow = unavailable("take")
    }

    interface JobHandle {
        fun join(continuation: Continuation<Any?>): Any?
    }

    object ScopeHelpers {
        fun runScoped(block: ScopedBlock, continuation: Continuation<Any?>): Any? = block.run(continuation)
    }

    interface ScopedBlock {
        fun run(continuation: Continuation<Any?>): Any?
    }

    /** Kind 1: a ripple's interaction source, its interactions collected into three refs. */
    interface SourceModel {
        val source: InteractionSource
    }

    interface InteractionSource {
        fun asFlow(): CompiledFlow
    }

    class MergedCollector(val first: Any?, val second: Any?, val third: Any?, val model: Any?, val kind: Int)

    /** Kinds 3, 4, 13: a holder of an updates flow, a flow, a holder of an events flow. */
    interface UpdatesOwner {
        val updates: CompiledFlow
    }

    interface CollectableFlow : CompiledFlow

    interface EventSource {
        val events: CompiledFlow
    }

    /** Kinds 6, 19, 22, 23: one suspending step each. */
    interface LoadTask {
        fun load(continuation: Continuation<Any?>): Any?
    }

    interface SyncTask {
        fun run(continuation: Continuation<Any?>): Any?
    }

    interface RefreshTask {
        fun run(continuation: Continuation<Any?>): Any?
    }

    interface WorkStep {
        fun perform(continuation: Continuation<Any?>): Any?
    }

    /** Kinds 7 and 14: an item's offset animated by a spring, a progress snapped. */
    interface AnimatedItem {
        val offset: Any?
    }

    interface AnimatableValue

    object AnimationSpecs {
        fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float, mask: Int): Any = unavailable("spring")
    }

    object Animations {
        fun animateTo(value: AnimatableValue, target: Float?, spec: Any?, initial: Boolean, block: Any?, continuation: Continuation<Any?>, mask: Int): Any? = unavailable("animateTo")
    }

    interface AnimatedHolder {
        val progress: Progress
    }

    interface Progress {
        fun snapTo(continuation: Continuation<Any?>, target: Float?): Any?
    }

    /** Kind 8: a scrollable state's mutate, kind 10 and 17: scoped blocks. */
    interface ScrollableState {
        fun mutate(priority: MutatePriority, block: Any?, continuation: Continuation<Any?>): Any?
    }

    class MergedBlock(val arity: Int, val completion: Any?, val kind: Int)

    interface ChannelOwner {
        val source: Any?
    }

    class MergedScopeBlock(val source: Any?, val completion: Any?, val kind: Int) : ScopedBlock {
        override fun run(continuation: Continuation<Any?>): Any? = unavailable("MergedScopeBlock")
    }

    interface ScopedWorker : ScopedBlock

    class MergedScopeTask(val worker: ScopedWorker, val completion: Any?, val kind: Int) : ScopedBlock {
        override fun run(continuation: Continuation<Any?>): Any? = worker.run(continuation)
    }

    class MergedFrameCallback(val kind: Int)

    /** Kind 15: a deferred value awaited. */
    interface Awaitable {
        fun await(continuation: Continuation<Any?>): Any?
    }

    interface DeferredTask : Awaitable

    /** Kind 20: a lifecycle waited for. */
    interface LifecycleWaiter {
        val owner: LifecycleOwner
    }

    object LifecycleHelpers {
        fun suspendUntil(lifecycle: Lifecycle, callback: Any?, continuation: Continuation<Any?>): Any? = unavailable("suspendUntil")
    }

    class MergedCallback(val flag: Any?, val waiter: LifecycleWaiter, val kind: Int)

    /** Kind 18: compose-foundation's text field selection manager (its cut). */
    interface SelectionManager {
        fun currentValue(): FieldValue
        fun isEditable(): Boolean
        val valueListener: ValueListener
        fun setHandleState(state: HandleState)
        val fieldState: FieldState
        val clipboard: Any?

        companion object {
            fun createValue(text: StyledText, selection: Long): FieldValue = FieldValue(text, selection)
        }
    }

    class FieldValue(val text: StyledText, val selection: Long)

    class StyledText(val raw: String)

    class StyledTextBuilder(start: StyledText) {
        private val text = StringBuilder(start.raw)
        fun append(more: StyledText) {
            text.append(more.raw)
        }

        fun build(): StyledText = StyledText(text.toString())
    }

    /** A text range packed as start (high 32 bits) and end (low 32 bits). */
    object RangeFactory {
        fun range(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)
    }

    object RangeUtils {
        fun isCollapsed(range: Long): Boolean = (range shr 32).toInt() == range.toInt()
        fun end(range: Long): Int = range.toInt()
    }

    /** The selected text, and up to max characters before / after the selection. */
    object ValueText {
        private fun start(value: FieldValue) = minOf((value.selection shr 32).toInt(), value.selection.toInt())
        private fun end(value: FieldValue) = maxOf((value.selection shr 32).toInt(), value.selection.toInt())
        fun selectedText(value: FieldValue) = StyledText(value.text.raw.substring(start(value), end(value)))
        fun textBefore(value: FieldValue, max: Int) = StyledText(value.text.raw.substring(maxOf(0, start(value) - max), start(value)))
        fun textAfter(value: FieldValue, max: Int) = StyledText(value.text.raw.substring(end(value), minOf(value.text.raw.length, end(value) + max)))
    }

    enum class HandleState { None, Selection, Cursor }

    class FieldState {
        var edited = false
    }

    fun interface ValueListener {
        fun onValueChange(value: FieldValue)
    }

    object ClipHelpers {
        fun toClipEntry(text: StyledText) = ClipEntry(ClipData.newPlainText("plain text", text.raw))
    }

    class ClipEntry(val clipData: ClipData)

    interface PlatformClipboard {
        val owner: ClipboardOwner
    }

    interface ClipboardOwner {
        fun clipboardManager(): ClipboardManager
    }
}
