package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torterix.medtimer.R
import kotlinx.coroutines.launch

/**
 * Shows the medicine of a reminder (ActionHandler mode 16: an event not yet processed tapped in the
 * overview; argument "reminder_id") in the medicine info dialog, as its view model (ReminderViewModel)
 * loads them; SuspendTask kind 21 fills it: the name with stock and tags, the expiration date, the
 * notes, and the reminder's amount and instructions with its type's icon.
 */
class ShowMedicineDialog : DialogFragment() {
    private val viewModel: ReminderViewModel by viewModels {
        ViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setView(R.layout.dialog_medicine_info).setPositiveButton(android.R.string.ok, null).create()
        // Its views exist from now on, also when the medicine is loaded before the dialog shows.
        dialog.create()
        val formatter = MedicineFormatter(MedicineStringFormatter(requireContext()))
        lifecycleScope.launch {
            viewModel.state.collect { shown ->
                val card = (shown as ShownReminder).card ?: return@collect
                @Suppress("UNCHECKED_CAST")
                (SuspendTask(null, formatter, dialog, 6) as suspend (MedicineCard) -> Unit)(card)
            }
        }
        return dialog
    }
}
