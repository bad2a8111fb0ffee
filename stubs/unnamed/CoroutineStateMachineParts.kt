@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.ui.platform.InfiniteAnimationPolicy
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CancellableContinuationImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.isActive

/*
 * Stand-ins for the library internals that the library kinds of unnamed/CoroutineStateMachine.kt (a
 * merged class of suspend lambdas) call in their compiled form: a suspending call takes the caller's
 * continuation last and returns the result or COROUTINE_SUSPENDED. Where a served API does the
 * work, the stand-in hands on to it (kotlin stdlib, kotlinx.coroutines, Compose); the others are
 * interfaces with the called members only (the internals of compose-foundation / material3 pagers,
 * text fields, elevation, menus and of kotlinx.coroutines' channel flows that no served package
 * exposes in this form).
 */

/** The compiled suspend lambda: kotlin's SuspendLambda with create(completion, value) as the file writes it. */
abstract class ContinuationImpl2(arity: Int, completion: Continuation<Any?>?) : SuspendLambda(arity, completion) {
    abstract fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?>

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
        create(completion as Continuation<Any?>, value) as Continuation<Unit>

    /** The compiled start of a body (`invokeSuspend(Unit)`): a successful resume with Unit. */
    fun invokeSuspend(start: Unit): Any? = invokeSuspend(Result.success<Any?>(start))
}

typealias CoroutineContinuation = Continuation<Any?>

/*
 * Names that CoroutineStateMachine.kt imports under the ones it uses: the Function2 that a suspend
 * lambda of one parameter implements (BinaryFunction), the pager's content lambda (ContentLambda3),
 * the values that kinds 0 / 1 emit (EmptyHolder, LambdaProvider: library values of unknown kind) and
 * kotlin.Unit (UnitValue, whose instance the file names as Java does).
 */
typealias StateMachineFunction = Function2<Any?, Any?, Any?>
typealias StateMachineContent = Function1<Any?, Any?>
typealias StateMachineValue = Any
typealias StateMachineUnit = Unit

/** kotlin.Unit as Java names its instance (`Unit.INSTANCE`); the file imports kotlin.Unit as UnitValue. */
val Unit.INSTANCE: Unit get() = this

/**
 * kotlin's internal Result.throwOnFailure and compose-runtime's frame clock of a context (the file
 * names it Throwing, a name that stubs/unnamed/FlowChannelParts.kt gives to another stand-in).
 */
object ResultChecks {
    fun throwOnFailure(outcome: Result<Any?>) {
        outcome.getOrThrow()
    }

    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    fun frameClockOf(context: CoroutineContext): FrameClock = FrameClock(context.monotonicFrameClock)
}

/** MonotonicFrameClock.withFrameNanos in the compiled form. */
class FrameClock(private val clock: MonotonicFrameClock) {
    fun awaitFrame(continuation: Continuation<Any?>, onFrame: (Long) -> Any?): Any? =
        suspend { clock.withFrameNanos(onFrame) }.startCoroutineUninterceptedOrReturn(continuation)
}

/** The frame callback of the menu position loop (kind 17 of a merged lambda): nothing to do per frame. */
class FrameLambda(val kind: Byte) : (Long) -> Unit {
    override fun invoke(frameTimeNanos: Long) {}
}

/** The coroutine context key whose element makes the frame loop give up (compose-ui's InfiniteAnimationPolicy). */
object ContextKeys {
    val MARKER: CoroutineContext.Key<*> = InfiniteAnimationPolicy.Key

    /** The animation scale (MenuVisibilityEffect) and the interceptor (SuspendBlock kind 9). */
    @JvmField
    val DURATION_SCALE: androidx.compose.ui.MotionDurationScale.Key = androidx.compose.ui.MotionDurationScale

    @JvmField
    val INTERCEPTOR: kotlin.coroutines.ContinuationInterceptor.Key = kotlin.coroutines.ContinuationInterceptor
}

object CoroutineErrors {
    fun illegalState(message: String): Nothing = throw IllegalStateException(message)

    /** The same as the first commit's Java calls it (ReminderViewModel), and a `when` without a branch (LambdaAdapter). */
    @JvmStatic
    fun throwIllegalState(message: String): Nothing = throw IllegalStateException(message)

    @JvmStatic
    fun logUnreachable(): Nothing = throw NoWhenBranchMatchedException()
}

object Failures {
    /** A body that returns Nothing came back (kotlin's KotlinNothingValueException). */
    fun noValue(): Nothing = throw KotlinNothingValueException()

    /** The frame loop under an infinite-animation policy, which these stand-ins do not run. */
    fun raise(): Nothing = throw IllegalStateException("infinite animation policy")

    /** kotlin's NoWhenBranchMatchedException thrower (SuspendBlock kind 5). */
    @JvmStatic
    fun noWhenBranch(): Nothing = throw NoWhenBranchMatchedException()
}

/** kotlinx.coroutines builders in the compiled form. */
object CoroutineBuilders {
    fun withContext(context: Any?, block: Any?, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.withContext(context as CoroutineContext, block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    fun coroutineScope(block: Any?, continuation: Continuation<Any?>): Any? =
        suspend { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
            .startCoroutineUninterceptedOrReturn(continuation)

    fun isActive(scope: CoroutineScope): Boolean = scope.isActive
}

/** Runs [block] with [receiver] as its receiver in the caller's continuation. */
object Launcher {
    fun run(receiver: Any?, block: Any?, continuation: Continuation<Any?>): Any? =
        (block as suspend Any?.() -> Any?).startCoroutineUninterceptedOrReturn(receiver, continuation)
}

/** Flow.collect in the compiled form; the collector is a FlowCollector or a suspend function of the value. */
object FlowHelpers {
    fun collect(source: Any?, collector: Any?, continuation: Continuation<Any?>): Any? = suspend {
        val flow = source as Flow<Any?>
        if (collector is FlowCollector<*>) flow.collect(collector as FlowCollector<Any?>)
        else flow.collect { (collector as suspend (Any?) -> Any?)(it) }
    }.startCoroutineUninterceptedOrReturn(continuation)
}

object FlowOps {
    /** A window-insets source or a display-cutout source resolved with the default policy (TaggedLambda kinds 18, 20). */
    @JvmStatic
    fun resolve(source: Any?, policy: ResolvePolicy): Any? = when (source) {
        is InsetSource -> source.value
        is NotificationChannelSetup -> source.value
        else -> null
    }

    fun flowOn(flow: Any?, context: Any?): DataFlow = FlowSource((flow as Flow<Any?>).flowOn(context as CoroutineContext))
}

/** A flow in the compiled form: collect(collector, continuation). */
interface DataFlow {
    fun collect(collector: Any?, continuation: Continuation<Any?>): Any?
}

/** A served Flow as a DataFlow. */
open class FlowSource(@JvmField val flow: Flow<Any?>) : DataFlow {
    override fun collect(collector: Any?, continuation: Continuation<Any?>): Any? =
        FlowHelpers.collect(flow, collector, continuation)
}

/** A filtered flow (the else kind's source). */
interface FilteredFlow : DataFlow

object SharedUtils {
    fun <T> singletonList(element: T): List<T> = listOf(element)

    fun intercepted(continuation: Continuation<Any?>): Continuation<Any?> = continuation.intercepted()
}

object CollectionUtils {
    /** kotlin's internal collectionSizeOrDefault. */
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default

    /** Long.coerceIn(range) (MenuVisibilityEffect's inlined Duration.times). */
    @JvmStatic
    fun coerceIn(value: Long, range: LongRange): Long = value.coerceIn(range)
}

object ListCopier {
    /** Two lists one after the other (TaggedLambda kind 14). */
    @JvmStatic
    fun concat(first: List<Any?>, second: List<Any?>): List<Any?> = first + second

    fun toList(items: Iterable<*>): List<Any?> = items.toList()

    fun first(items: List<*>): Any? = items.first()
}

object RangeMath {
    fun coerceIn(value: Int, minimum: Int, maximum: Int): Int = value.coerceIn(minimum, maximum)
}

object Priorities {
    val DEFAULT: MutatePriority = MutatePriority.Default
}

typealias TaskScope = CoroutineScope
typealias ChannelScope = ProducerScope<Any?>
typealias ProducerCoroutine = ProducerScope<Any?>
typealias FlowSink = FlowCollector<Any?>

/** A preference's flow collector (kinds 0 / 1 emit a value). */
interface PreferenceValue {
    fun emit(value: Any?, continuation: Continuation<Any?>): Any?
}

/** kotlinx.coroutines' ChannelFlowOperator as kind 16 collects it (flowCollect). */
interface RemindersProcessor {
    fun collect(sink: FlowSink?, continuation: Continuation<Any?>): Any?
}

/** kotlinx.coroutines' ChannelFlow.collectTo (kind 15). */
interface ChannelFlowSource {
    fun collectTo(producer: ProducerCoroutine?, continuation: Continuation<Any?>): Any?
}

/** A shared flow that kind 24 collects into its producer. */
interface SharedEvents : DataFlow

/** The holder of a session that kind 7 awaits until it is cancelled. */
interface ContinuationHolder {
    val registration: SessionRegistration
}

class SessionRegistration(val lock: SessionLock, val current: AtomicReference<Any?>)

interface SessionLock {
    fun retain()
}

/** The handle that kind 7 publishes in its registration. */
class RegistrationHandle(val registration: SessionRegistration, val lock: SessionLock)

/** The cancellation handler of kind 7: the registration lets its handle go. */
class CloseCallback(val scope: ChannelScope, val holder: ContinuationHolder, val kind: Byte) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        holder.registration.current.set(null)
    }
}

/** kotlinx.coroutines' CancellableContinuationImpl (its published internals), the resume mode first. */
class CancellableWaiter(mode: Int, delegate: Continuation<Any?>) {
    private val continuation = CancellableContinuationImpl(delegate, mode)

    fun initCancellability() = continuation.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    fun getResult(): Any? = continuation.getResult()
}

/** The popup whose position kind 8 follows (compose-ui's PopupLayout). */
interface PopupPosition {
    val locationOnScreen: IntArray
    val isAttachedToWindow: Boolean
    val anchor: android.view.View
    fun updatePosition()
}

interface CheckedStateHandler {
    fun update(checked: BooleanArray, continuation: Continuation<Any?>): Any?
}

interface SourceFlow : DataFlow
interface EventCollector
interface ReminderSink {
    fun send(payload: SinkPayload, continuation: Continuation<Any?>): Any?
}

interface SinkPayload

/** A panel that kind 18 slides away (an Animatable offset and its visibility). */
interface AnimatedPanel {
    val animatable: PanelOffset
    val visibility: PanelVisibility
}

/** compose-animation's Animatable of the panel's offset, animateTo in the compiled form. */
interface PanelOffset {
    val value: Float
    fun animateTo(target: Float, continuation: Continuation<Any?>): Any?
}

interface PanelVisibility {
    val state: androidx.compose.runtime.MutableState<Boolean>
}

/** A text field as kind 19 reads it: offset mapping, value, layout. */
interface Screen {
    val offsetMapping: androidx.compose.ui.text.input.OffsetMapping
    val layoutState: TextLayoutState?
    fun currentValue(): TextValue
}

/** Also as SwitchingComposable's cursor kind reads a field's value: its text and its selection (packed start / end). */
abstract class TextLayoutState(@JvmField val text: androidx.compose.ui.text.AnnotatedString, @JvmField val selection: Long) {
    abstract fun layoutResult(): TextLayoutHolder?
}

interface TextLayoutHolder {
    val layout: TextLayout
}

interface TextLayout {
    val input: TextLayoutInput
    fun cursorRect(offset: Int): androidx.compose.ui.geometry.Rect
}

interface TextLayoutInput {
    val annotatedText: androidx.compose.ui.text.AnnotatedString
}

interface ViewRequester {
    fun bringIntoView(bounds: androidx.compose.ui.geometry.Rect, continuation: Continuation<Any?>): Any?
}

interface GestureHost

/**
 * The gesture step of kind 20 (kind 1 of a merged lambda) over a text field; as ComposableContent
 * kind 2 makes it (over a state), the sheet's graphics-layer block.
 */
class StateLambda(val screen: Screen?, val kind: Byte) : (Any?) -> Unit {
    constructor(state: ProgressFlow?, kind: Byte) : this(null as Screen?, kind)

    override fun invoke(layer: Any?) {}
}

/** A block run in a coroutine scope (kind 10 of a merged lambda, a library step). */
class ScopedTask(val host: Any?, val priority: Any?, val step: Any?, val completion: Continuation<Any?>?, val kind: Byte)

/** A pager as kind 21 scrolls it. */
interface PagerController {
    fun scroll(animate: Boolean, block: ScrollLambda, continuation: Continuation<Any?>): Any?
}

class ScrollLambda(val pager: PagerController, val completion: Continuation<Any?>?, val content: Function1<Any?, Any?>, val kind: Byte)

/** A button's elevation as kinds 22 / 23 animate it. */
interface ElevationAnimator {
    var defaultElevation: Float
    var pressedElevation: Float
    var hoveredElevation: Float
    var focusedElevation: Float
    fun snapToTarget(continuation: Continuation<Any?>): Any?
    fun animateInteraction(interaction: androidx.compose.foundation.interaction.Interaction, continuation: Continuation<Any?>): Any?
}

interface ElevationSpec

interface ItemSource {
    fun source(): DataFlow
}

interface ItemSink

/** The collector of kind 25 (kind 5 of a merged lambda): gathers the items for the sink. */
class ListCollector(val items: ArrayList<Any?>, val sink: ItemSink, val kind: Byte)

interface StatusUpdater {
    val store: Any?
    fun update(store: StatusStore, continuation: Continuation<Any?>): Any?
}

interface StatusStore

/** The callback of kinds 11 / 27 (a merged lambda). */
class CallbackLambda(val target: Any?, val kind: Byte)

/** Runs a CallbackLambda on the main thread (kind 20 of a merged Runnable). */
class RunnableLambda(val callback: CallbackLambda, val kind: Byte) : Runnable {
    override fun run() {
        (callback.target as? () -> Any?)?.invoke()
    }
}

interface ListenerState
