/*
 * Passes each value on to the delegate and counts it in a shared counter; the value that brings
 * the count to threshold goes to emitAndAbort instead.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class EveryNthCollector(
    private val counter: Ref.IntRef,
    interval: Int,
    private val delegate: FlowCollector<Any?>,
    private val ownershipMarker: Any?,
) : FlowCollector<Any?> {
    private val threshold: Int = interval

    override suspend fun emit(value: Any?) {
        // The counter is shared by reference, so the count carries over between emissions: with
        // interval 3, the first two values pass through and the third reaches emitAndAbort.
        counter.element++
        if (counter.element < threshold) {
            delegate.emit(value)
            return
        }

        // по достижении лимита значение передаётся дальше, после чего сбор прерывается
        emitAndAbort(delegate, value, ownershipMarker)
    }
}
