/*
 * Animates a menu's count of shown actions. MenuVisibilityEffect is itself a suspend block over a
 * CoroutineScope, so it can run as an effect. Its run method steps the MutableIntState up when
 * showProgress is set and down when it is cleared. The Boolean state is set before counting up and
 * cleared only after counting down. Every pause goes through multiplyAndDelay, which scales a
 * packed duration by the context's MotionDurationScale factor before delaying.
 */
package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.MotionDurationScale
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.ranges.LongRange
import kotlin.time.DurationUnit
import kotlinx.coroutines.CoroutineScope

/** The menu's count of shown actions (OverviewMenuKt's MutableIntState). */
private typealias ProgressCallback = MutableIntState

private fun MutableState<Boolean>.setValue(shown: Boolean) { value = shown }
private fun ProgressCallback.update(count: Int) { intValue = count }
private fun CoroutineScope.context() = coroutineContext
private fun MotionDurationScale.scaleFactor() = scaleFactor
private suspend fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Unit) = withFrameNanos(onFrame)

class MenuVisibilityEffect(
    private val showProgress: Boolean,
    private val items: List<Any>,
    private val progressFlow: MutableState<Boolean>,
    private val progressCallback: ProgressCallback,
    ) : suspend (CoroutineScope) -> Unit {

    /** OverviewMenuKt's form: the menu's LaunchedEffect block (no continuation yet). */
    constructor(showProgress: Boolean, items: List<Any>, progressFlow: MutableState<Boolean>, progressCallback: ProgressCallback, completion: Continuation<*>?) :
        this(showProgress, items, progressFlow, progressCallback)

    // Lets the instance stand in wherever a suspend (CoroutineScope) -> Unit block is expected.
    override suspend fun invoke(scope: CoroutineScope) = run(scope)

    suspend fun run(scope: CoroutineScope) {
        // With no MotionDurationScale in the context, delays are unscaled (factor 1).
        val scale = (scope.context().get(ContextKeys.DURATION_SCALE) as MotionDurationScale?)?.scaleFactor() ?: 1.0f
        // Hiding counts down only when the menu is currently shown; otherwise it returns at once
        // with nothing changed.
        if (!showProgress) {
            if (progressFlow.value as Boolean) {
                // With 3 items this sets 2, 1, 0, pausing after each; with no items the loop is
                // skipped.
                for (i in items.size - 1 downTo 0) {
                    progressCallback.update(i)
                    multiplyAndDelay(scale, OverviewMenuKt.mediumDuration)
                }
                // The flag is cleared only after the count has reached 0 and one further, longer
                // pause has passed.
                multiplyAndDelay(scale, OverviewMenuKt.longDuration)
                progressFlow.setValue(false)
            }
            return
        }
        progressFlow.setValue(true)
        CoroutineUtils.frameClock(coroutineContext).awaitFrame { }
        // With 3 items this sets 1, 2, 3 after the frame wait, pausing after each; with no items
        // only the flag and frame wait happen.
        for (i in items.indices) {
            progressCallback.update(i + 1)
            multiplyAndDelay(scale, OverviewMenuKt.shortDuration)
        }
    }

    private companion object {

        /**
         * Delays for d times the factor. The low bit of d picks its unit, 0 for nanoseconds and 1
         * for milliseconds, as the unit choice in the fractional branch shows, and d shr 1 is the
         * amount in that unit.
         */
        private suspend fun multiplyAndDelay(other: Float, d: Long) {
            val d2 = other.toDouble()
            val infinite = DurationUtils.INFINITE
            val negInfinite = DurationUtils.NEG_INFINITE
            if (d2.isNaN()) {
                throw IllegalArgumentException("Cannot round NaN value.")
                return
            }
            // Saturates factors beyond Int range to the Int limits instead of wrapping.
            val rounded = if (d2 > 2.147483647E9) {
                Int.MAX_VALUE
            } else if (d2 < -2.147483648E9) {
                Int.MIN_VALUE
            } else {
                Math.round(d2).toInt()
            }
            val timeUnit = DurationUnit.MILLISECONDS
            val timeUnit2 = DurationUnit.NANOSECONDS
            val longValue: Long
            // Whole factors take exact Long arithmetic; fractional ones, such as 0.5, go through
            // Double in the else branch.
            if (rounded.toDouble() == d2) {
                // An infinite d keeps its magnitude: a positive factor keeps it, a negative one
                // negates it, and zero is rejected.
                if (DurationUtils.isInfinite(d)) {
                    if (rounded == 0) {
                        throw IllegalArgumentException("Multiplying infinite duration by zero yields an undefined result.")
                        return
                    } else if (rounded <= 0) {
                        longValue = DurationUtils.negate(d)
                    } else {
                        longValue = d
                    }
                } else if (rounded == 0) {
                    longValue = 0L
                } else {
                    val longValue2 = d shr 1
                    val longValue3 = longValue2 * rounded.toLong()
                    // Nanosecond branch: an amount within Int range times an Int factor cannot
                    // overflow a Long, so, for example, 1,000,000 ns times 2 gives 2,000,000 ns
                    // directly.
                    longValue = if ((d.toInt() and 1) == 0) {
                        if (longValue2 in -2147483647L..2147483647L) {
                            DurationHelper.ofNanos(longValue3)
                        } else if (longValue3 / rounded == longValue2) {
                            if (longValue3 in -4611686018426999999L until 4611686018427000000L) {
                                DurationHelper.ofNanos(longValue3)
                            } else {
                                DurationHelper.ofMillis(longValue3 / 1000000L)
                            }
                        } else {
                            // The product overflowed, so whole milliseconds and the nanosecond
                            // remainder are multiplied separately and summed in milliseconds:
                            // amount 2,500,000 with factor 3 gives 2*3 + 500,000*3/1,000,000 = 7
                            // ms.
                            val longValue4 = longValue2 / 1000000L
                            val longValue5 = longValue4 * rounded
                            val longValue6 = ((longValue2 - 1000000 * longValue4) * rounded / 1000000) + longValue5
                            // If that also overflows, or adding the remainder flips the sign, the
                            // result saturates to the infinity whose sign is the factor's sign
                            // times the amount's.
                            if (longValue5 / rounded != longValue4 || (longValue6 xor longValue5) < 0) {
                                val signum = java.lang.Long.signum(longValue2)
                                if (Integer.signum(rounded) * signum <= 0) negInfinite else infinite
                            } else {
                                DurationHelper.ofMillis(
                                    CollectionUtils.coerceIn(
                                        longValue6,
                                        LongRange(-4611686018427387903L, 4611686018427387903L)
                                    )
                                )
                            }
                        }
                    } else if (longValue3 / rounded == longValue2) {
                        DurationHelper.ofMillis(
                            CollectionUtils.coerceIn(
                                longValue3,
                                LongRange(-4611686018427387903L, 4611686018427387903L)
                            )
                        )
                    } else {
                        val signum2 = java.lang.Long.signum(longValue2)
                        if (Integer.signum(rounded) * signum2 <= 0) negInfinite else infinite
                    }
                }
            } else {
                // Fractional path: multiplies in d's own unit as a Double; an infinite d becomes a
                // Double infinity, whose sign the factor's sign decides.
                val timeUnit3 = if ((d.toInt() and 1) == 0) {
                    timeUnit2
                } else {
                    timeUnit
                }
                val d3 = (if (d == infinite) {
                    Double.POSITIVE_INFINITY
                } else if (d == negInfinite) {
                    Double.NEGATIVE_INFINITY
                } else {
                    FlowBuilderKt.convertUnit(
                        (d shr 1).toDouble(),
                        timeUnit3,
                        timeUnit3
                    )
                }) * d2
                val p4 = FlowBuilderKt.convertUnit(
                    d3,
                    timeUnit3,
                    timeUnit2
                )
                if (p4.isNaN()) {
                    throw IllegalArgumentException("Duration value cannot be NaN.")
                    return
                }
                val roundToLong = ExtraUtils.roundToLong(p4)
                // Keeps nanoseconds when the rounded value fits their range, otherwise rounds the
                // product in milliseconds; amount 1,000,000 ns times 1.5 gives 1,500,000 ns.
                if (roundToLong in -4611686018426999999L until 4611686018427000000L) {
                    longValue = DurationHelper.ofNanos(roundToLong)
                } else {
                    longValue = DurationHelper.ofMillisNormalized(ExtraUtils.roundToLong(FlowBuilderKt.convertUnit(
                        d3,
                        timeUnit3,
                        timeUnit
                    )))
                }
            }
            ListBuilder.delay(longValue)
        }
    }
}
