@file:Suppress("UNCHECKED_CAST")
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ThreadContextElement
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/*
 * Stand-ins for the kotlinx.coroutines / Compose animation / Room internals that the library kinds of
 * SuspendBlock (0-5, 9-11: coroutineScope, animateTo, combine, a status channel, a flow's last value,
 * shareIn, withTransaction, produce, a lifecycle-bound job) name. The first commit calls their suspend
 * members with the continuation passed by hand; each forwards to the served API.
 */

/** kotlinx.coroutines' statics as the first commit calls them, continuation passed by hand. */
object Coroutines {
    /** compose-ui's MutableVector pop of a node stack, or null when there is none or it is empty (TaggedLambda kind 23). */
    @JvmStatic
    fun popOrNull(vector: NodeVector?): ModifierNode? =
        if (vector == null || vector.items.isEmpty()) null else vector.items.removeAt(vector.items.size - 1)

    @JvmStatic
    fun coroutineScope(block: Any?, completion: Continuation<Any?>): Any? =
        suspend { coroutineScope(block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun withContext(context: CoroutineContext, block: Any?, completion: Continuation<Any?>): Any? =
        suspend { withContext(context, block as suspend CoroutineScope.() -> Any?) }.startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun isActive(scope: CoroutineScope): Boolean = scope.isActive

    /** launch with its defaults (launch$default is synthetic; Java can't call it): the block in the scope, in the context where given. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, block: Any?, defaults: Int): Job =
        scope.launch(context ?: kotlin.coroutines.EmptyCoroutineContext, block = block as suspend CoroutineScope.() -> Unit)

    /** material3's ExtendedFloatingActionButton as OverviewDayContent calls it (its colours are inline classes Java can't pass). */
    @JvmStatic
    fun floatingButton(
        icon: Function2<androidx.compose.runtime.Composer, Int, Unit>, text: Function2<androidx.compose.runtime.Composer, Int, Unit>,
        onClick: Function0<*>, modifier: androidx.compose.ui.Modifier, expanded: Boolean, shape: Any?, containerColor: Long, contentColor: Long,
        elevation: Any?, composer: androidx.compose.runtime.Composer, changed: Int,
    ) = logDoseButton(icon, text, onClick, modifier, expanded, composer)

    /** The @Preview host's call of a composable by class and method name (ComposableContent kind 21). */
    @JvmStatic
    fun invokeComposable(className: String, methodName: String, composer: androidx.compose.runtime.Composer, args: Array<Any?>) {
        val method = Class.forName(className).declaredMethods.first { it.name == methodName }
        method.isAccessible = true
        method.invoke(null, *args, composer, 0)
    }

    /** A job's handle as the lifecycle-bound job keeps it (its slot holds the job). */
    @JvmStatic
    fun wrap(job: Any?): Any? = job
}

/** kotlin's "Nothing" return: reached only where the code after a call that never returns would run. */
object NothingValues {
    @JvmStatic
    fun fail(): Nothing = throw IllegalStateException("This call never returns")
}

/** A channel receive's result (ChannelResult) as its raw value, a failure, or closed with a cause. */
open class ChannelOutcome(@JvmField val rawValue: Any?)
open class FailedOutcome
class ClosedOutcome(@JvmField val cause: Throwable?) : FailedOutcome()

/** The parts of a scoped block (kind 0: a block that runs in a child scope until cancelled). */
interface BlockReceiver
interface BlockOwner
interface BlockTarget
interface BlockState

/** A block run in a scope: kind 0 runs until its scope is cancelled, kind 4 runs the host's work (HostBlock). */
class ScopedBlock(
    private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    completion: Continuation<*>?, private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, third, null, completion, kind)

    override suspend fun invoke(scope: CoroutineScope): Any? =
        if (kind == 4) (second as HostBlock).run(scope) else awaitCancellation()
}

/** Compose's Animatable as kind 1 reads it: its target state, its value, animateTo with defaults. */
class AnimatedValue(@JvmField val animatable: Animatable<Any?, AnimationVector>, @JvmField val target: State<Any?>) {
    fun currentValue(): Any? = animatable.value

    companion object {
        @JvmStatic
        fun animateTo(animated: AnimatedValue, target: Any?, spec: AnimationParams, initialVelocity: Any?, completion: Continuation<Any?>, defaults: Int): Any? =
            suspend { animated.animatable.animateTo(target, spec.spec) }.startCoroutineUninterceptedOrReturn(completion)
    }
}

/** The animation spec that kind 1 animates with. */
class AnimationParams(@JvmField val spec: AnimationSpec<Any?>)

/** The two flows that kind 2 combines. */
class FlowPair(@JvmField val firstFlow: FlowSource, @JvmField val secondFlow: FlowSource)

/** combine over the flows: each emission is the list of their latest values. */
class CombinedFlows(flows: Array<FlowSource>, kind: Int) : FlowSource(combine(flows.map { it.flow }) { it.toList() })

/** A channel flow over a flow: its buffer (capacity, overflow) and context. */
abstract class ChannelFlowBase(flow: Flow<Any?>) : FlowSource(flow)
class ChannelFlowImpl(source: FlowSource, context: CoroutineContext, capacity: Int, overflow: BufferOverflow) :
    ChannelFlowBase(source.flow.buffer(capacity, overflow).flowOn(context))

/** How kind 2's state is worked out from the combined values. */
fun interface CombinedState {
    fun combine(values: Any?): Any?
}

/** Collects the combined values into the state and hands the new state to the callback (also CoroutineStateMachine kind 17's collector). */
class StateCollector(private val state: MutableState<Any?>, private val combined: CombinedState, private val callback: (Any?) -> Any?, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        state.value = combined.combine(value)
        callback(state.value)
    }
}

/** The statuses of an update that kind 3 reports, and their channel. */
interface UpdateStatus
interface DoneStatus
interface FailedStatus
class StatusSource(@JvmField val updates: StatusChannel?)
class StatusChannel(private val channel: ReceiveChannel<Any?>) {
    fun receive(completion: Continuation<Any?>): Any? = suspend { channel.receive() }.startCoroutineUninterceptedOrReturn(completion)
}

/** A flow collector as kind 4 emits to it. */
class ValueCollector(private val collector: FlowCollector<Any?>) {
    fun emit(value: Any?, completion: Continuation<Any?>): Any? = suspend { collector.emit(value) }.startCoroutineUninterceptedOrReturn(completion)
}

/** kotlinx.coroutines' internal flow symbols (a held null, a finished holder; a shared flow's "no value"). */
object FlowSymbols {
    @JvmField val NULL_VALUE = Any()
    @JvmField val DONE = Any()
}
object SharedSymbols {
    @JvmField val NO_VALUE = Any()
}

/** Room's database as withTransaction reads it: the thread-local of the current transaction. */
class Database(@JvmField val transactionThreadLocal: ThreadLocal<Int>)

/** The transaction's context element, bound to its dispatcher. */
class TransactionElement(@JvmField val dispatcher: CoroutineDispatcher) : AbstractCoroutineContextElement(TransactionElement) {
    companion object Key : CoroutineContext.Key<TransactionElement>
}

/** CoroutineContext.plus as a static. */
object ContextOps {
    @JvmStatic
    fun combine(first: CoroutineContext, second: CoroutineContext): CoroutineContext = first + second
}

/** The thread-local bound into the transaction's context (ThreadLocal.asContextElement). */
class ThreadLocalElement(context: CoroutineContext, threadLocal: ThreadLocal<Int>) :
    ThreadContextElement<Int> by (threadLocal.asContextElement(threadLocal.get() ?: 0) as ThreadContextElement<Int>)

/** A producer (channelFlow's scope) and its parts: the sender over it, its block and its close callback. */
class ProducerState(@JvmField val scope: ProducerScope<Any?>)
class ProducerSender(@JvmField val producer: ProducerState)
fun interface ProducerBlock {
    suspend fun run(sender: ProducerSender)
}
fun interface ProducerCallback {
    fun onClose()
}

/** Runs the producer's block with its sender (kind 10). */
class SyncContinuation(private val scope: CoroutineScope, private val sender: ProducerSender, private val block: ProducerBlock, private val callback: ProducerCallback, completion: Continuation<*>?) {
    suspend fun run() = block.run(sender)
}

/** awaitClose as the first commit calls it: the block runs, then the producer waits until it is closed and calls back. */
object Producers {
    @JvmStatic
    fun awaitClose(producer: ProducerState, block: SyncContinuation, completion: Continuation<Any?>): Any? =
        suspend {
            block.run()
            producer.scope.awaitClose { }
        }.startCoroutineUninterceptedOrReturn(completion)
}

/** A lifecycle-bound job (kind 11): its snapshot, the context its work runs in, the slot for its job, its work. */
class HostState(@JvmField val snapshot: Job?, @JvmField val workContext: CoroutineContext, @JvmField val work: suspend CoroutineScope.() -> Unit)
class JobSlot(@JvmField var value: Any?)
class HostBlock(private val host: HostState, completion: Continuation<*>?) {
    suspend fun run(scope: CoroutineScope) = host.work(scope)
}
