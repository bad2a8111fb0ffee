package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The new reminder of the edit medicine screen (EditMedicineFragment.draft), as typed
 * (ScheduleSettingsHolder; its state's selection, set by ActionHandler mode 7); createReminder adds
 * it to the medicine as a reminder of its type.
 */
class ReminderDraftState private constructor(private val refresher: DoseRefresher, @JvmField val draft: MutableStateFlow<ScheduleSettingsHolder>) :
    ReminderScreenModel(ReminderState(null, selection = draft, dialogShown = MutableStateFlow(false))) {
    constructor(refresher: DoseRefresher) : this(refresher, MutableStateFlow(ScheduleSettingsHolder()))

    /**
     * Creates the reminder of the draft's type and starts a new draft of that type. Refused (false,
     * nothing created) when the time is no time of day (H:mm) (out-of-stock: no threshold number;
     * expiration: no whole number of days) or the amount of a dose reminder is empty.
     */
    fun createReminder(): Boolean {
        val current = draft.value
        val stock = current.type == ReminderType.OUT_OF_STOCK || current.type == ReminderType.EXPIRATION_DATE
        val valid = when (current.type) {
            ReminderType.OUT_OF_STOCK -> current.threshold.trim().toDoubleOrNull() != null
            ReminderType.EXPIRATION_DATE -> current.daysBefore.trim().toIntOrNull() != null
            ReminderType.TIME_BASED -> minutesOfDay(current.time) != null
            else -> current.intervalMinutes > 0
        }
        if (!valid || current.amount.isBlank() && !stock) {
            return false
        }
        refresher.createReminder(current)
        draft.value = ScheduleSettingsHolder(type = current.type)
        return true
    }
}
