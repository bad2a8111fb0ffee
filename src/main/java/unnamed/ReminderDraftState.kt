package unnamed

import com.torterix.medtimer.feature.ui.medicine.NewReminderDraft
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The new reminder of the edit medicine screen (EditMedicineFragment.draft): its time and amount
 * as typed (its state's selection, set by ActionHandler mode 7); createReminder adds it to the
 * medicine as a reminder of the chosen type.
 */
class ReminderDraftState private constructor(private val refresher: DoseRefresher, @JvmField val draft: MutableStateFlow<NewReminderDraft>) :
    ReminderScreenModel(ReminderState(null, selection = draft, dialogShown = MutableStateFlow(false))) {
    constructor(refresher: DoseRefresher) : this(refresher, MutableStateFlow(NewReminderDraft("", "")))

    /**
     * Creates the reminder of the draft's type and starts a new draft of that type. Refused (false,
     * nothing created) when the time is no time of day (H:mm) (interval: no H:mm interval above
     * 0:00; out-of-stock: no threshold number; expiration: no whole number of days) or the amount of
     * a dose reminder is empty.
     */
    fun createReminder(): Boolean {
        val current = draft.value
        val stock = current.type == ReminderType.OUT_OF_STOCK || current.type == ReminderType.EXPIRATION_DATE
        val value = when (current.type) {
            ReminderType.OUT_OF_STOCK -> current.time.trim().toDoubleOrNull()
            ReminderType.EXPIRATION_DATE -> current.time.trim().toIntOrNull()?.toDouble()
            ReminderType.TIME_BASED -> minutesOfDay(current.time)?.toDouble()
            else -> minutesOfDay(current.time)?.takeIf { it > 0 }?.toDouble()
        } ?: return false
        if (current.amount.isBlank() && !stock) {
            return false
        }
        refresher.createReminder(current.type, value, current.amount.trim())
        draft.value = NewReminderDraft("", "", current.type)
        return true
    }
}
