package unnamed

import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.R
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The stock settings' run-out date (StockSettingsFragment.viewModel): the simulated future doses
 * (FutureRemindersRepository) give each medicine the day its stock runs out; StockDateFormatting kind 1
 * shows it as the `stock_run_out_date` summary (through SuspendTask kind 22), against the day the
 * simulation reached ([state]'s date).
 */
class StockRunOutModel(private val future: FutureRemindersRepository) {
    @JvmField
    val state = StockRunOutState(future.lastSimulatedDateFlow)

    /** Runs the simulation window and hands each run's dates to the fragment's summary while the fragment lives. */
    fun follow(fragment: StockSettingsFragment, medicineId: Int) {
        val summary = StockDateFormatting(medicineId, fragment)
        fragment.lifecycleScope.launch {
            launch { future.runSimulationWindow() }
            combine(future.endDatesFlow, future.lastSimulatedDateFlow) { dates, _ -> dates }.collect { dates ->
                suspendCoroutineUninterceptedOrReturn<Any?> { summary.invoke(dates, it) }
            }
        }
    }
}

/** The day through which the simulation ran (LocalDate.MIN before its first run). */
class StockRunOutState(@JvmField val date: StateFlow<LocalDate>)

/**
 * A run-out date as the stock settings show it: the day; "never" for a medicine without an active
 * reminder (LocalDate.MAX); "not before" the simulated day when the stock lasts beyond it; nothing
 * before the first simulation.
 */
fun MedicineStringFormatter.formatDate(date: LocalDate?, simulatedThrough: LocalDate?): String {
    val format = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
    return when {
        date == LocalDate.MAX -> context.getString(R.string.stock_run_out_never)
        date != null -> date.format(format)
        simulatedThrough == null || simulatedThrough == LocalDate.MIN -> ""
        else -> context.getString(R.string.stock_run_out_beyond, simulatedThrough.format(format))
    }
}
