package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import java.time.LocalDate

/**
 * A calendar's chosen date ([monthState]); SuspendTask kind 10 sets a newly picked date and then
 * calls [reload], which shows it. Its calendar is the Compose one, which stays out of the build.
 */
class MonthController(date: LocalDate, private val onReload: Runnable) {
    @JvmField
    val monthState: MutableState<LocalDate> = mutableStateOf(date)

    fun reload() {
        onReload.run()
    }
}
