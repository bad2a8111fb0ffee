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
        val parts = current.time.trim().split(":")
        val hours = parts.getOrNull(0)?.toIntOrNull()
        val minutes = parts.getOrNull(1)?.toIntOrNull()
        if (parts.size != 2 || hours == null || minutes == null || hours !in 0..23 || minutes !in 0..59) {
            return false
        }
        if (current.amount.isBlank()) {
            return false
        }
        refresher.createReminder(hours * 60 + minutes, current.amount.trim())
        draft.value = NewReminderDraft("", "")
        return true
    }
}
