/*
 * Runs one animation on a copy of a session's animation state and reports how it ended, as a
 * single-step suspend lambda. The first call to invokeSuspend seeds the session from the input and
 * target, then hands a new RetryState, a RetryTracker and a MixedLambdaBlock to
 * Animations.animateState. That state and tracker are kept in fields so that a later resume can
 * reach them. Every exit, whether normal or by cancellation, calls session.endAnimation().
 */
package unnamed

import java.util.concurrent.CancellationException

class RetryRunner(
    val session: RetrySession,
    val input: Any?,
    val source: RetrySource,
    val delayMillis: Long,
    val block: ContentLambda3,
    completion: Continuation?
) : SuspendLambda(1, completion), ContentLambda3 {

    /**
     * Set only just before animateState runs, so the resume path can cast it without a null check.
     */
    var state: RetryState? = null

    var tracker: RetryTracker? = null

    /**
     * False on the first invokeSuspend call; true when the coroutine machinery resumes it after a
     * suspension.
     */
    var started: Boolean = false

    /**
     * Builds a fresh runner from the same captured values and runs it from the start, so each
     * invoke begins its own animation.
     */
    override fun invoke(completion: Any?): Any? {
        val continuation = completion as Continuation
        val delayMillis = this.delayMillis
        val block = this.block
        return RetryRunner(
            this.session,
            input,
            source,
            delayMillis,
            block,
            continuation
        ).invokeSuspend(Unit.INSTANCE)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val source = this.source
        val n = started
        val session = this.session
        val currentTracker: RetryTracker
        val currentState: RetryState
        if (n) {
            if (!n) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            currentTracker = tracker as RetryTracker
            currentState = state as RetryState
            // On resume, a failure from the suspended animateState is rethrown here, and a
            // cancellation ends the animation first.
            try {
                Results.throwOnFailure(result)
            } catch (e2: CancellationException) {
                session.endAnimation()
                throw e2
            }
        } else {
            Results.throwOnFailure(result)
            val outcome: Any?
            try {
                // The session vector is rebuilt from the input through the converter before its
                // state is snapshotted below.
                session.state.vector = session.converter.toVector.invoke(input) as AnimationVector
                val target = source.targetValue
                session.targetValue.setValue(target)
                session.running.setValue(true)
                val previous = session.state
                val value = previous.valueState.getValue()
                val vectorCopy = Vectors.copyVector(previous.vector)
                val lastFrameTime = previous.lastFrameTime
                val running = previous.running
                // The new state takes the session state's converter, value, copied vector, frame
                // time and running flag, with Long.MIN_VALUE as its fifth argument.
                currentState = RetryState(previous.typeConverter, value, vectorCopy, lastFrameTime, Long.MIN_VALUE, running)
                currentTracker = RetryTracker()
                val delayMillis = this.delayMillis
                val block = this.block
                val lambdaBlock = MixedLambdaBlock(session, currentState, block, currentTracker, 1.toByte())
                // These fields are assigned before animateState is called, because if it suspends,
                // the resumed call takes the other branch and reads them.
                state = currentState
                tracker = currentTracker
                started = true
                outcome = Animations.animateState(currentState, source, delayMillis, lambdaBlock, this)
            } catch (e2: CancellationException) {
                session.endAnimation()
                throw e2
            }
            // Returning the suspension marker hands control back; the completion later re-enters
            // invokeSuspend with started set.
            val r = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === r) return r
        }
        val e: CancellationException
        try {
            // The tracker is shared with lambdaBlock, so its boundReached flag after the animation
            // picks BoundReached or Finished.
            val reason: EndReason = if (currentTracker.boundReached) EndReason.BoundReached else EndReason.Finished
            session.endAnimation()
            return ClassificationAction(currentState, reason)
        } catch (e2: CancellationException) {
            e = e2
        }
        session.endAnimation()
        throw e
    }
}
