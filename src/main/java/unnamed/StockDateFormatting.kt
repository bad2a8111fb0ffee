/*
 * Holds one of two suspending steps around a date key, picked by kind. Kind 0 passes the key and
 * the incoming value as an IndexedValue into the owning Flow's collect and then yields, keeping
 * its progress in a StockDateFormattingState so it can resume partway through. Kind 1 reads the
 * date stored under the key in the incoming map and formats it against the view model's current
 * date. It then runs a SuspendTask with the text and the date on the fragment's main dispatcher.
 */
package unnamed

import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment
import java.time.LocalDate
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class StockDateFormatting : Function2<Any?, Continuation<Any?>, Any?> {
    private val kind: Byte
    private val dateKey: Int
    private val owner: Any

    constructor(flow: Flow, dateKey: Int) {
        kind = 0
        owner = flow
        this.dateKey = dateKey
    }

    constructor(dateKey: Int, fragment: StockSettingsFragment) {
        kind = 1
        this.dateKey = dateKey
        owner = fragment
    }

    override fun invoke(value: Any?, continuation: Continuation<Any?>): Any? {
        val suspended = COROUTINE_SUSPENDED
        val key = dateKey
        val target = owner
        when (kind) {
            0.toByte() -> {
                // A resumed call passes its own state back with the sign bit set on the label
                val state: StockDateFormattingState
                if (continuation is StockDateFormattingState && (continuation.label and Int.MIN_VALUE) != 0) {
                    state = continuation
                    // Removing the flag leaves the plain label, so the when below continues where
                    // the earlier call stopped.
                    state.label -= Int.MIN_VALUE
                } else {
                    state = StockDateFormattingState(this, continuation)
                }
                val result = state.result
                when (state.label) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        val flow = target as Flow
                        val state2 = IndexedValue(key, value)
                        state.label = 1
                        if (flow.collect(state, state2) == suspended) return suspended
                    }
                    1 -> ResultKt.throwOnFailure(result)
                    2 -> {
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    else -> error("call to 'resume' before 'invoke' with coroutine")
                }
                // Reached after collect finishes, whether at once or on resume from label 1; label
                // 2 makes the resume after yield return Unit.
                state.label = 2
                if (YieldKt.yield(state) != suspended) return Unit
                return suspended
            }
            else -> {
                // A key that is missing from the map gives a null date, which is passed to
                // formatDate as it is.
                val date = (value as Map<*, *>)[key] as LocalDate?
                val fragment = target as StockSettingsFragment
                val currentDate = fragment.viewModel.state.date.value as LocalDate?
                val formatter = fragment.medicineStringFormatter
                val text = formatter.formatDate(date, currentDate)
                val dispatcher = fragment.mainDispatcher
                val result = BuildersKt.withContext(dispatcher, SuspendTask(fragment, text, date, null, 7), continuation)
                return if (result == suspended) result else Unit
            }
        }
    }
}
