/*
 * Implements a single suspend lambda class, SuspendBlock, whose kind byte selects one of twelve
 * bodies. The bodies cover animation, flow collection and sharing, broadcast handling, database
 * transactions, producers and lifecycle-bound work. A caller holding a template instance calls
 * invoke, which copies the captured first, second, owner and result into a fresh instance bound to
 * the given completion, then runs invokeSuspend on that copy. invokeSuspend is a resumable state
 * machine: started is false on the first run and is set to true just before the one suspending
 * call, so a later resume continues after that call. While a body is suspended, result and owner
 * also hold saved locals, so their meaning depends on both kind and progress.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingCommand
import android.content.Intent
import android.util.Log
import com.torterix.medtimer.feature.reminders.ReminderProcessorBroadcastReceiver
import com.torterix.medtimer.feature.ui.overview.OverviewFragment
import java.time.LocalDate

/**
 * These aliases only shorten the casts used in the bodies below; each one names an existing type
 * and adds no behaviour.
 */
private typealias Resumable = Continuation<Any?>
private typealias Invokable2 = Function2<Any?, Any?, Any?>
private typealias ObjectHolder = Ref.ObjectRef<Any?>
private typealias MutableValueState = MutableState<Any?>
private typealias Callback1 = (Any?) -> Any?
private typealias SharedFlowState = MutableSharedFlow<Any?>
private typealias PendingContinuation = kotlinx.coroutines.CancellableContinuation<Any?>
private typealias TransactionBlock = suspend CoroutineScope.() -> Any?
private object UnitValue { val INSTANCE = Unit }
/**
 * A body returns this marker to tell its caller it has suspended; any other return value is the
 * body's finished result.
 */
private object SuspendMarker { val COROUTINE_SUSPENDED = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED }
/**
 * This private extension wraps a plain value in Result.success before resuming. Kind 9 uses it to
 * hand a transaction outcome to the waiting continuation.
 */
private fun Resumable.resumeWith(outcome: Any?) = resumeWith(Result.success(outcome))
private object EmptyContext { val INSTANCE = EmptyCoroutineContext }

/**
 * Suspend lambda shared by several call sites; [kind] selects which body runs.
 * [started] is set once a body has suspended, so the next call resumes it.
 */
class SuspendBlock : ContinuationImpl2, Invokable2 {
    /**
     * Stays false until a body is about to make its suspending call. When invokeSuspend runs again
     * on the same instance, the flag routes it to the resume branch, which rethrows any failure
     * and continues after the call.
     */
    @JvmField
    var started: Boolean = false

    /**
     * Fixed at construction and read by invoke, create and invokeSuspend. Values 0 to 10 have
     * their own branches; create maps any other value to 11, and invokeSuspend runs its last
     * branch for all of them.
     */
    @JvmField
    val kind: Byte

    /**
     * The captured input whose type depends on kind: an ObjectHolder for kinds 3 and 4, a
     * MutableState for kind 1, a LocalDate for kind 7, and so on. It is copied unchanged into
     * every instance that create makes.
     */
    @JvmField
    val first: Any?

    @JvmField
    val second: Any?

    @JvmField
    var owner: Any? = null

    /**
     * Holds either the argument given to create or a captured value, depending on kind. Some
     * bodies overwrite it before suspending to keep a local alive: the callback in kind 3, the
     * session in kind 6, the scope in kind 7 and the continuation in kind 9.
     */
    @JvmField
    var result: Any? = null

    /**
     * The arity 2 passed to the superclass matches Function2. This constructor leaves result null
     * so that create can fill it afterwards with the invocation argument.
     */
    constructor(owner: Any?, first: Any?, second: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.owner = owner
        this.first = first
        this.second = second
    }

    /**
     * Used only by kinds 3 and 4. It leaves both owner and result null; the body sets result
     * later, and kind 3 stores its holder in owner before suspending.
     */
    constructor(holder: ObjectHolder, second: Any?, completion: Resumable?, kind: Byte) : super(2, completion) {
        this.kind = kind
        this.first = holder
        this.second = second
    }

    /**
     * Used when result is captured rather than supplied per call, as in kinds 1, 2, 8 and 11.
     * create passes the template's own result through unchanged.
     */
    constructor(
        result: Any?,
        owner: Any?,
        first: Any?,
        second: Any?,
        completion: Resumable?,
        kind: Byte,
    ) : super(2, completion) {
        this.kind = kind
        this.result = result
        this.owner = owner
        this.first = first
        this.second = second
    }

    /**
     * p1 is the lambda's argument and p2 the completion. Each call builds a new instance, so the
     * template's started flag and saved fields are never changed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val unit = UnitValue.INSTANCE
        when (kind.toInt()) {
            // For kind 0 the fresh block is started and the marker is returned whatever
            // invokeSuspend produced, so the caller always treats the call as suspended.
            0 -> {
                (create(p2 as Resumable, p1) as SuspendBlock).invokeSuspend(unit)
                return SuspendMarker.COROUTINE_SUSPENDED
            }

            // Kind 4 unwraps rawValue here instead of going through create. Its body then sees the
            // raw channel value in result, the same as a block made by create.
            4 -> {
                val rawValue = (p1 as ChannelOutcome).rawValue
                val block = SuspendBlock(first as ObjectHolder, second, p2 as Resumable, 4)
                block.result = rawValue
                return block.invokeSuspend(unit)
            }

            else -> return (create(p2 as Resumable, p1) as SuspendBlock).invokeSuspend(unit)
        }
    }

    /**
     * Kinds 0, 3, 5, 7, 9 and 10 store value in result. Kinds 1, 2, 8 and 11 keep the captured
     * result and ignore value. Kind 6 ignores both, and kind 4 stores value's rawValue.
     */
    override fun create(completion: Resumable?, value: Any?): Resumable {
        when (kind.toInt()) {
            0 -> {
                val block = SuspendBlock(owner, first, second, completion, 0)
                block.result = value
                return block
            }

            1 -> return SuspendBlock(result, owner, first, second, completion, 1)

            2 -> return SuspendBlock(result, owner, first, second, completion, 2)

            3 -> {
                val block = SuspendBlock(first as ObjectHolder, second, completion, 3)
                block.result = value
                return block
            }

            4 -> {
                val block = SuspendBlock(first as ObjectHolder, second, completion, 4)
                block.result = (value as ChannelOutcome).rawValue
                return block
            }

            5 -> {
                val block = SuspendBlock(owner, first, second, completion, 5)
                block.result = value
                return block
            }

            6 -> return SuspendBlock(owner, first, second, completion, 6)

            7 -> {
                val block = SuspendBlock(owner, first, second, completion, 7)
                block.result = value
                return block
            }

            8 -> return SuspendBlock(result, owner, first, second, completion, 8)

            9 -> {
                val block = SuspendBlock(owner, first, second, completion, 9)
                block.result = value
                return block
            }

            10 -> {
                val block = SuspendBlock(owner, first, second, completion, 10)
                block.result = value
                return block
            }

            else -> return SuspendBlock(result, owner, first, second, completion, 11)
        }
    }

    /**
     * The same steps repeat in every branch. The first run calls throwOnFailure, sets up, marks
     * started and makes one suspending call. If that call returns the marker, the body returns it
     * at once; otherwise it falls through to the finishing code, which the resume path also
     * reaches.
     */
    override fun invokeSuspend(value: Result<Any?>): Any? {
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        when (kind.toInt()) {
            // Runs the block in a child scope; it never completes normally.
            0 -> {
                if (started) {
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    val block = ScopedBlock(
                        result as BlockReceiver,
                        owner as BlockOwner,
                        first as BlockTarget,
                        second as BlockState,
                        null,
                        0,
                    )
                    // started is set before coroutineScope runs. If the block suspends, the resume
                    // then takes the first branch and reaches NothingValues.fail.
                    started = true
                    if (Coroutines.coroutineScope(block, this) === suspended) return suspended
                }
                NothingValues.fail()
                return null
            }

            // Animates to the new target unless it is already set, then passes the current value to the callback.
            1 -> {
                val animated = owner as AnimatedValue
                if (started) {
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    // If the requested target already equals the animation's current target, the
                    // body returns without animating and without calling the callback.
                    if (result == animated.target.value) return unit
                    val spec = (first as MutableValueState).value as AnimationParams
                    started = true
                    // If animateTo completes without suspending, the code falls through and the
                    // callback runs in this same call.
                    if (AnimatedValue.animateTo(animated, result, spec, null, this, 12) === suspended) return suspended
                }
                // The callback is read from its state only after the animation ends, so whichever
                // callback is set at that moment receives the value. A null callback is skipped.
                val callback = (second as MutableValueState).value as Callback1?
                callback?.invoke(animated.currentValue())
                return unit
            }

            // Collects both flows of the pair together.
            2 -> {
                if (started) {
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    // Both flows of the pair go into one array, so a single collect call drives
                    // them together through the collector built below.
                    val pair = result as FlowPair
                    val flows = arrayOf<FlowSource>(pair.firstFlow, pair.secondFlow)
                    val combined = CombinedFlows(flows, 0)
                    val overflow = BufferOverflow.SUSPEND
                    val emptyContext = EmptyContext.INSTANCE
                    val flow: ChannelFlowBase = ChannelFlowImpl(combined, emptyContext, -2, overflow)
                    val collector = StateCollector(
                        owner as MutableValueState,
                        first as CombinedState,
                        second as Callback1,
                        2,
                    )
                    started = true
                    // The body finishes only when collect returns, either directly here or through
                    // a later resume that takes the started branch.
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return unit
            }

            // Reports update statuses and receives the next one until a done or failed status arrives.
            3 -> {
                val holder = first as ObjectHolder
                val callback: Callback1
                if (started) {
                    // On resume, the callback and the holder saved before receive are restored
                    // from result and owner. The received value is then written back before the
                    // loop re-examines it.
                    val target = owner as ObjectHolder
                    callback = result as Callback1
                    ResultSupport.throwOnFailure(value)
                    target.element = value
                } else {
                    ResultSupport.throwOnFailure(value)
                    callback = result as Callback1
                }
                while (true) {
                    val current = holder.element
                    // The loop stops only on a done or failed status. Any other status that is not
                    // an UpdateStatus is passed over without calling the callback.
                    if (current is DoneStatus || current is FailedStatus) {
                        break
                    }
                    val update = current as? UpdateStatus
                    if (update != null) {
                        callback.invoke(update)
                    }
                    // The updates channel is read again on every pass. When it is null, null is
                    // stored as the next status and the loop goes round again.
                    val channel = (second as StatusSource).updates
                    val next: Any?
                    if (channel != null) {
                        // The callback and holder are saved in fields before receive, because a
                        // suspension loses the local variables.
                        result = callback
                        owner = holder
                        started = true
                        val received = channel.receive(this)
                        if (received === suspended) return suspended
                        next = received
                    } else {
                        next = null
                    }
                    holder.element = next
                }
                return unit
            }

            // Stores a received value, or on failure rethrows the close cause and emits the pending value.
            4 -> {
                val outcome = result
                val target: ObjectHolder
                if (started) {
                    target = owner as ObjectHolder
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    target = first as ObjectHolder
                    val failed = outcome is FailedOutcome
                    // A normal value is stored and the body returns at once without writing DONE.
                    // Only the failed path ends by marking the holder DONE.
                    if (!failed) {
                        target.element = outcome
                    }
                    val collector = second as ValueCollector
                    if (!failed) return unit
                    val closed = outcome as? ClosedOutcome
                    val cause = closed?.cause
                    // A closed outcome with a cause rethrows that cause. A failure without a cause
                    // emits the last stored value, if there is one.
                    if (cause != null) throw cause
                    val pending = target.element
                    if (pending != null) {
                        // The NULL_VALUE sentinel stands for a stored null, so it is turned back
                        // into null before emit. Other values are emitted as they are.
                        val emitted = if (pending === FlowSymbols.NULL_VALUE) null else pending
                        result = null
                        owner = target
                        started = true
                        if (collector.emit(emitted, this) === suspended) return suspended
                    }
                }
                // This line is reached after a synchronous emit, after a resumed emit, or when
                // nothing was pending; all three leave the holder at DONE.
                target.element = FlowSymbols.DONE
                return unit
            }

            // Handles a sharing command by its ordinal.
            5 -> {
                val shared = first as SharedFlowState
                if (started) {
                    ResultSupport.throwOnFailure(value)
                    return unit
                }
                ResultSupport.throwOnFailure(value)
                val command = result as SharingCommand
                // The ordinals follow the kotlinx SharingCommand order START, STOP,
                // STOP_AND_RESET_REPLAY_CACHE. START collects the source into the shared flow,
                // STOP does nothing, and the reset command either clears the replay cache or emits
                // second.
                when (command.ordinal) {
                    0 -> {
                        val source = owner as FlowSource
                        result = null
                        started = true
                        if (source.collect(shared, this) === suspended) return suspended
                        return unit
                    }

                    1 -> return unit

                    2 -> {
                        // When second is NO_VALUE there is no initial value, so the replay cache
                        // is cleared. Otherwise second is emitted again as the replayed value.
                        if (second === SharedSymbols.NO_VALUE) {
                            shared.resetReplayCache()
                            return unit
                        }
                        shared.tryEmit(second)
                        return unit
                    }
                }
                // Any other ordinal ends here.
                Failures.noWhenBranch()
                return null
            }

            // Clears the actions visitor and runs the block inside a session that is always closed.
            6 -> {
                val fragment = owner as OverviewFragment
                val session: ActionsSession
                if (!started) {
                    ResultSupport.throwOnFailure(value)
                    val visitor = fragment.overviewController
                    val host = first as ReminderAction
                    // Both lists are cleared before the session is created, so the block adds its
                    // entries to empty lists.
                    visitor.actions.clear()
                    visitor.items.clear()
                    session = ActionsSession(visitor, host)
                    val block = second as ReminderActionSet
                    val step: Any?
                    try {
                        val current = fragment.overviewController
                        // The session is saved in result before the block starts, so the resume
                        // branch can close it.
                        result = session
                        started = true
                        step = suspend { block.apply(current) }.startCoroutineUninterceptedOrReturn(this)
                    } catch (e: Throwable) {
                        // A failure while starting the block closes the session with that
                        // exception and then rethrows it.
                        Closeables.closeFinally(session, e)
                        throw e
                    }
                    if (step === suspended) return suspended
                } else {
                    session = result as ActionsSession
                    try {
                        ResultSupport.throwOnFailure(value)
                    } catch (e: Throwable) {
                        Closeables.closeFinally(session, e)
                        throw e
                    }
                }
                // The session is closed with no exception both after a synchronous finish and
                // after a successful resume.
                Closeables.closeFinally(session, null)
                return unit
            }

            // The flag is true while the date's item is scrolled to and cleared afterwards if the scope is still active.
            7 -> {
                val loading = second as MutableValueState
                val scope = result as CoroutineScope
                if (started) {
                    try {
                        ResultSupport.throwOnFailure(value)
                    } catch (e: Throwable) {
                        if (Coroutines.isActive(scope)) {
                            loading.value = false
                        }
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(value)
                    // The flag is set before scrolling. Every exit then clears it, as long as the
                    // scope is still active.
                    loading.value = true
                    try {
                        val loader = owner as LoaderState
                        val date = first as LocalDate
                        result = scope
                        started = true
                        val scroller = loader.scroller
                        val index = loader.indexOf(date)
                        var step: Any?
                        if (index != null) {
                            step = suspend { scroller.animateScrollToItem(index) }.startCoroutineUninterceptedOrReturn(this)
                            if (step !== suspended) {
                                step = unit
                            }
                        } else {
                            step = unit
                        }
                        if (step === suspended) return suspended
                    } catch (e: Throwable) {
                        if (Coroutines.isActive(scope)) {
                            loading.value = false
                        }
                        throw e
                    }
                }
                if (Coroutines.isActive(scope)) {
                    loading.value = false
                }
                return unit
            }

            // Lets the receiver process the intent; the pending broadcast result is always finished.
            8 -> {
                // PendingResult.finish is called on every exit of this body: after a normal
                // finish, on a failure while starting, and on a failure reported at resume.
                val pendingResult = second as BroadcastReceiver.PendingResult
                val context = result as Context
                if (started) {
                    try {
                        ResultSupport.throwOnFailure(value)
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(value)
                    try {
                        Log.d("ReminderDebug", "Received intent $context")
                        val receiver = owner as ReminderProcessorBroadcastReceiver
                        val intent = first as Intent
                        // started is set inside the try, so a failure thrown by processIntent
                        // still reaches finish in the catch.
                        started = true
                        if (suspend { receiver.processIntent(context, intent) }.startCoroutineUninterceptedOrReturn(this) === suspended) return suspended
                    } catch (e: Throwable) {
                        pendingResult.finish()
                        throw e
                    }
                }
                pendingResult.finish()
                return unit
            }

            // Runs the block on the current dispatcher with a transaction element and resumes the waiting continuation with its result.
            9 -> {
                val continuation: Resumable
                val outcome: Any?
                if (started) {
                    // On resume the saved continuation is taken from result. A failure of the
                    // transaction block is thrown here, and the continuation is not resumed by
                    // this block.
                    continuation = result as Resumable
                    ResultSupport.throwOnFailure(value)
                    outcome = value
                } else {
                    ResultSupport.throwOnFailure(value)
                    // Throws ClassCastException if the scope's interceptor is not a CoroutineDispatcher.
                    val element = (result as CoroutineScope).coroutineContext.get(ContextKeys.INTERCEPTOR)
                    val dispatcher = element as CoroutineDispatcher
                    val database = owner as Database
                    val transaction = TransactionElement(dispatcher)
                    // The context joins the scope's dispatcher, a TransactionElement for that
                    // dispatcher and a ThreadLocalElement bound to the database's
                    // transactionThreadLocal. The block therefore runs on the same dispatcher with
                    // the transaction elements present.
                    val combined = ContextOps.combine(dispatcher, transaction)
                    val threadLocal = database.transactionThreadLocal
                    val fullContext = combined.plus(ThreadLocalElement(combined, threadLocal))
                    continuation = first as PendingContinuation
                    val block = second as TransactionBlock
                    // The continuation is saved in result before withContext, because after a
                    // suspension only fields survive.
                    result = continuation
                    started = true
                    outcome = Coroutines.withContext(fullContext, block, this)
                    if (outcome === suspended) return suspended
                }
                continuation.resumeWith(outcome)
                return unit
            }

            // Runs the producer block and waits until the producer is closed.
            10 -> {
                val producer = owner as ProducerState
                if (started) {
                    ResultSupport.throwOnFailure(value)
                } else {
                    ResultSupport.throwOnFailure(value)
                    val scope = result as CoroutineScope
                    val sender = ProducerSender(producer)
                    val block = first as ProducerBlock
                    val callback = second as ProducerCallback
                    // The sync continuation receives the scope, a sender for this producer, the
                    // block and the callback. awaitClose then keeps this body suspended until the
                    // producer closes.
                    val continuation = SyncContinuation(scope, sender, block, callback, null)
                    started = true
                    if (Producers.awaitClose(producer, continuation, this) === suspended) return suspended
                }
                return unit
            }

            // Runs the host's work in its context; the lifecycle observer is always removed afterwards.
            else -> {
                val observer = second as LifecycleObserver
                val lifecycleHost = first as LifecycleOwner
                val host = owner as HostState
                if (started) {
                    try {
                        ResultSupport.throwOnFailure(value)
                    } catch (e: Throwable) {
                        lifecycleHost.lifecycle.removeObserver(observer)
                        throw e
                    }
                } else {
                    ResultSupport.throwOnFailure(value)
                    // If the holder contains a slot, it receives the wrapped host snapshot before
                    // any work starts. An empty holder skips this step.
                    val slot = (result as ObjectHolder).element as JobSlot?
                    if (slot != null) {
                        slot.value = Coroutines.wrap(host.snapshot)
                    }
                    try {
                        started = true
                        val block = HostBlock(host, null)
                        val currentContext = context
                        // The handle is taken from this coroutine's own context and passed into
                        // the scoped block that runs in host.workContext.
                        val handle = ResultSupport.handleOf(currentContext)
                        var step = Coroutines.withContext(
                            host.workContext,
                            ScopedBlock(host, block, handle, null, 4),
                            this,
                        )
                        // A result that is not the marker is replaced by Unit, so only the marker
                        // leads to an early return on the next line.
                        if (step !== suspended) {
                            step = unit
                        }
                        if (step === suspended) return suspended
                    } catch (e: Throwable) {
                        lifecycleHost.lifecycle.removeObserver(observer)
                        throw e
                    }
                }
                // The observer is removed after a synchronous finish and after a successful
                // resume. The catch blocks remove it on failure.
                lifecycleHost.lifecycle.removeObserver(observer)
                return unit
            }
        }
    }
}
