package unnamed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

// The state of the Compose medicine screens (ComposableLambda2, not in the build; ChartDrawLambda's
// reminder list) that DeferredAction's kinds 5, 28 and default act on.

/** A medicine screen's state: the job of its running work, cancelled when the screen goes (default kind). */
class MedicineHolder {
    @JvmField
    var job: Job? = null
}

/**
 * The reminder form: the scope of its work, cancelled when the form closes (kind 5), and what the edit
 * screen's reminder list (ChartDrawLambda's default kind, its rows ReminderListItemContent mode 0) shows:
 * the dose-unit warning, the reminder rows, and whether the medicine is loaded.
 */
class ReminderFormState(
    override val coroutineContext: CoroutineContext,
    @JvmField val showDoseUnitWarning: State<Boolean>,
    @JvmField val reminders: State<List<ReminderItem>>,
    @JvmField val loaded: State<Boolean>,
) : CoroutineScope

/** A swiped list item: whether it is still shown, and its pending reset (cancelled once it is gone; kind 28). */
class DismissState(@JvmField val visibleState: State<Boolean>) {
    @JvmField
    var pending: PendingAction? = null
}

fun interface PendingAction {
    fun cancel()
}
