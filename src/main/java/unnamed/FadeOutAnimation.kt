/*
 * Runs one of two suspendable bodies chosen by variant and keeps its progress in label so it can
 * resume after each suspension. Variant 0 snaps the holder's offsetAnimatable to
 * Offset(timeMillis), springs it back to Offset(0L) and then clears animatedItem. Variant 1 waits
 * timeMillis in two delays and then, if the holder has an eventHandler, sends it a
 * ComposeLambdaBlock wrapping TimedOutCancellation(timeMillis). invoke builds a fresh instance
 * through create and starts it, so each run has its own label.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class FadeOutAnimation : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * 0 selects the animation body over a Throwing holder, and any other value selects the delay
     * body over a CoroutineScopeHolder; create copies it so the new instance runs the same body.
     */
    private val variant: Byte
    private val timeMillis: Long
    /**
     * Holds whatever object the chosen constructor received; its type must match variant or the
     * casts in create and invokeSuspend throw.
     */
    private val openFile: Any

    constructor(holder: Throwing, timeMillis: Long, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 0
        openFile = holder
        this.timeMillis = timeMillis
    }

    constructor(timeMillis: Long, openFile: CoroutineScopeHolder, completion: Continuation<Any?>?) : super(2, completion) {
        variant = 1
        this.timeMillis = timeMillis
        this.openFile = openFile
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // create ignores the scope argument, so only the continuation and the captured fields
        // reach the new instance.
        return (create(p2 as Continuation<Unit>, p1 as CoroutineScope) as FadeOutAnimation)
            .invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>?, value: Any?): Continuation<Unit> {
        return when (variant) {
            0.toByte() -> FadeOutAnimation(openFile as Throwing, timeMillis, completion as Continuation<Any?>?)
            else -> FadeOutAnimation(timeMillis, openFile as CoroutineScopeHolder, completion as Continuation<Any?>?)
        }
    }

    /**
     * Resume point: 0 before the first step, 1 after the snap, 2 after the final suspension; any
     * other value hits the error branch.
     */
    private var label: Byte = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        when (variant) {
            0.toByte() -> {
                val holder = openFile as Throwing
                when (label) {
                    0.toByte() -> {
                        result.getOrThrow()
                        val state = holder.offsetAnimatable
                        val target = Offset(timeMillis)
                        // label is set before the call so that a suspended snap resumes in branch
                        // 1, which repeats the spring step.
                        label = 1
                        if (state.snapTo(this, target) != coroutine_suspended) {
                            val state2 = holder.offsetAnimatable
                            val target2 = Offset(0L)
                            val palette = VisibilityThresholds.thresholdMap
                            val color = Animations.spring(0f, 400f, Offset(4575657222473777152L), 1)
                            label = 2
                            if (Animatable.animateTo(state2, target2, color, null, this, 12) != coroutine_suspended) {
                                holder.animatedItem.setValue(null)
                                return Unit
                            }
                            return coroutine_suspended
                        }
                        return coroutine_suspended
                    }
                    // Reached when snapTo suspended; the spring animation runs from here just as
                    // in branch 0.
                    1.toByte() -> {
                        result.getOrThrow()
                        val state3 = holder.offsetAnimatable
                        val target3 = Offset(0L)
                        val palette2 = VisibilityThresholds.thresholdMap
                        val color2 = Animations.spring(0f, 400f, Offset(4575657222473777152L), 1)
                        label = 2
                        if (Animatable.animateTo(state3, target3, color2, null, this, 12) != coroutine_suspended) {
                            holder.animatedItem.setValue(null)
                            return Unit
                        }
                        return coroutine_suspended
                    }
                    2.toByte() -> { result.getOrThrow(); holder.animatedItem.setValue(null); return Unit }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
            }
            else -> {
                when (label) {
                    0.toByte() -> {
                        result.getOrThrow()
                        label = 1
                        // Splitting the wait keeps the total at timeMillis: for timeMillis 500 the
                        // first delay is 492 and the second is 8.
                        if (DelayKt.delay(timeMillis - 8L, this) == coroutine_suspended) return coroutine_suspended
                        label = 2
                        if (DelayKt.delay(8L, this) == coroutine_suspended) return coroutine_suspended
                    }
                    1.toByte() -> {
                        result.getOrThrow()
                        label = 2
                        if (DelayKt.delay(8L, this) == coroutine_suspended) return coroutine_suspended
                    }
                    2.toByte() -> result.getOrThrow()
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Branches 0 and 1 fall through to here once their delays finish without
                // suspending; branch 2 arrives after a resumed final delay.
                val function = (openFile as CoroutineScopeHolder).eventHandler
                if (function != null) {
                    val sv = TimedOutCancellation(timeMillis)
                    val nsv = ComposeLambdaBlock(sv)
                    function.onEvent(nsv)
                }
                return Unit
            }
        }
    }
}
