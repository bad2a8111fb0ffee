package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the medicine of a reminder (ActionHandler mode 16: an event not yet processed tapped in the
 * overview; argument "reminder_id") in the medicine info dialog, which SuspendTask kind 21 fills: the
 * name with stock and tags, the expiration date, the notes, and the reminder's amount and instructions
 * with its type's icon.
 */
class ShowMedicineDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setView(R.layout.dialog_medicine_info).setPositiveButton(android.R.string.ok, null).create()
        // Its views exist from now on, also when the medicine is loaded before the dialog shows.
        dialog.create()
        val app = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val reminders = app.reminderRepositoryProvider.get() as ReminderRepository
        val medicines = app.eventSourceProvider.get() as EventSource
        val formatter = MedicineFormatter(MedicineStringFormatter(requireContext()))
        lifecycleScope.launch {
            val reminder = withContext(Dispatchers.IO) { reminders.getReminder(requireArguments().getInt("reminder_id")) } ?: return@launch
            val medicine = withContext(Dispatchers.IO) { medicines.getMedicine(reminder.medicineRelId) } ?: return@launch
            val reminderText = listOf(reminder.amount, reminder.instructions).filter { !it.isNullOrBlank() }.joinToString(", ")
            val card = MedicineCard(medicine.medicine, medicine.tags, reminder, reminderText, DisplaySettings())
            @Suppress("UNCHECKED_CAST")
            (SuspendTask(null, formatter, dialog, 6) as suspend (MedicineCard) -> Unit)(card)
        }
        return dialog
    }
}
