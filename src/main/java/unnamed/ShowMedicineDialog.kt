package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Shows the medicine of a reminder (ActionHandler mode 16: an event not yet processed tapped in the
 * overview; argument "reminder_id"): the medicine's name as title, the reminder's amount and
 * instructions and the medicine's notes as message.
 */
class ShowMedicineDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setTitle("").setMessage("").setPositiveButton(android.R.string.ok, null).create()
        val app = (requireContext().applicationContext as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val reminders = app.reminderRepositoryProvider.get() as ReminderRepository
        val medicines = app.eventSourceProvider.get() as EventSource
        lifecycleScope.launch {
            val reminder = withContext(Dispatchers.IO) { reminders.getReminder(requireArguments().getInt("reminder_id")) } ?: return@launch
            val medicine = withContext(Dispatchers.IO) { medicines.getMedicine(reminder.medicineRelId) }?.medicine ?: return@launch
            dialog.setTitle(medicine.medicineName)
            dialog.setMessage(listOf(reminder.amount, reminder.instructions, medicine.notes).filter { !it.isNullOrBlank() }.joinToString("\n"))
        }
        return dialog
    }
}
