package unnamed

import android.content.Context
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/*
 * The parts of ReminderViewModel (the view model of ShowMedicineDialog, argument "reminder_id") that
 * the first commit names but no file holds.
 */

/** The app's resources as the view model keeps them. */
class ResourceProvider(@JvmField val context: Context)

/** The state before the reminder is loaded. */
object InitialReminderState {
    @JvmField
    val INSTANCE = ShownReminder("", "")
}

/**
 * The reminder as the dialog shows it: its medicine's name, and the amount, instructions and notes; [card]
 * is what the medicine info dialog (SuspendTask kind 21) shows of them.
 */
data class ShownReminder(@JvmField val title: String, @JvmField val message: String, @JvmField val card: MedicineCard? = null)

/**
 * ReminderViewModel's loading (the first commit launches it as kind 6 of another version's
 * WidgetUpdateCoroutine, a name that this version's widget updater holds): the reminder of the saved
 * "reminder_id" and its medicine go to the view model's state.
 */
class ReminderLoadCoroutine(
    private val viewModel: ReminderViewModel, private val settings: SettingsState, completion: Continuation<*>?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val reminder = viewModel.preferences.getReminder(viewModel.reminderId) ?: return
        val full = viewModel.repository.getMedicine(reminder.medicineRelId) ?: return
        val medicine = full.medicine
        val message = listOf(reminder.amount, reminder.instructions, medicine.notes).filter { !it.isNullOrBlank() }.joinToString("\n")
        val reminderText = listOf(reminder.amount, reminder.instructions).filter { !it.isNullOrBlank() }.joinToString(", ")
        viewModel.mutableState.value = ShownReminder(medicine.medicineName, message, MedicineCard(medicine, full.tags, reminder, reminderText, DisplaySettings()))
    }
}
