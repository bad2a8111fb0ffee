package unnamed

import com.torterix.medtimer.feature.ui.medicine.NewReminderDraft
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The new reminder of the edit medicine screen (EditMedicineFragment.draft): its time and amount
 * as typed; createReminder adds it to the medicine as a time-based reminder.
 */
class ReminderDraftState(private val refresher: DoseRefresher) {
    @JvmField
    val draft = MutableStateFlow(NewReminderDraft("", ""))

    fun updateDraft(newDraft: NewReminderDraft) {
        draft.value = newDraft
    }

    /**
     * Creates the reminder and starts a new draft. Refused (false, nothing created) when the
     * time is no time of day (H:mm) or the amount is empty.
     */
    fun createReminder(): Boolean {
        val current = draft.value
        val minutes = minutesOfDay(current.time) ?: return false
        if (current.amount.isBlank()) {
            return false
        }
        refresher.createReminder(minutes, current.amount.trim())
        draft.value = NewReminderDraft("", "")
        return true
    }
}
