/*
 * Applies one scaling step to a ReminderSource and, if the scale really changed, emits the offset
 * the view should move to together with ScrollMath's result. It does nothing unless layoutCoords,
 * offset and scrollState are all present. Each invoke copies the captured values into a new
 * instance, so the started flag only guards the resume after emit suspends.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ScrollFlingAnimation(
    private val reminderSource: ReminderSource,
    private val dampingRatio: Float,
    private val stiffness: Float,
    private val interpolator: ComposeCallback,
    completion: Continuation<Any?>?
) : SuspendLambda(1, completion), ContentLambda3 {
    override fun invoke(p1: Any?): Any? {
        return ScrollFlingAnimation(
            reminderSource,
            dampingRatio,
            stiffness,
            interpolator,
            p1 as Continuation<Any?>?
        ).invokeSuspend(Result.success(Unit))
    }

    private var started = false

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val coroutine_suspended = COROUTINE_SUSPENDED
        if (started) { result.getOrThrow(); return Unit }
        result.getOrThrow()
        started = true

        val source = reminderSource
        val animation = source.scaleState
        val layoutCoords = source.layoutCoords
        val offset = source.offset
        val scrollState = source.scrollState
        if (layoutCoords != null && offset != null && scrollState != null) {
            val scrollBefore = scrollState.start
            source.isScaling = true
            val valueBefore = animation.floatValue
            // The requested scale is the current one times dampingRatio; the check below compares
            // the result against the value read before this call.
            source.applyScale(animation.floatValue * dampingRatio)
            if (animation.floatValue != valueBefore) {
                val targetOffset = (interpolator.invoke() as Number).toFloat()
                val delta = scrollState.end - scrollBefore
                val factor = animation.floatValue / valueBefore
                val scaled = ScaleBox(offset.start * factor, offset.end * factor, offset.size * factor, offset.inset, offset.spacing)
                val taskReminders = ScrollMath.offsetFor(layoutCoords, delta, scaled)
                val raw = targetOffset + stiffness - scrollBefore - offset.inset
                // Equals targetOffset + raw × (factor − 1). With targetOffset 100, stiffness 20,
                // scrollBefore 10, inset 10 and the scale going from 2 to 1, raw is 100 and the
                // emitted offset is 50.
                val adjustedOffset = raw * (animation.floatValue / valueBefore) + targetOffset - raw
                val newState = source.events
                val mutable = PairBox(ConstantFloatProvider(adjustedOffset), taskReminders)
                val result2 = newState.emit(mutable, this)
                if (result2 != coroutine_suspended) return Unit
                return coroutine_suspended
            }
        }
        return Unit
    }
}
