package unnamed

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shows the medicine of a reminder (ActionHandler mode 16: an event not yet processed tapped in the
 * overview; argument "reminder_id"): the medicine's name as title, the reminder's amount and
 * instructions and the medicine's notes as message, as its view model (ReminderViewModel) loads them.
 */
class ShowMedicineDialog : DialogFragment() {
    private val viewModel: ReminderViewModel by viewModels {
        ViewModelFactories.getFragmentFactory(this, defaultViewModelProviderFactory)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireContext()).setTitle("").setMessage("").setPositiveButton(android.R.string.ok, null).create()
        lifecycleScope.launch {
            viewModel.state.collect { shown ->
                shown as ShownReminder
                dialog.setTitle(shown.title)
                dialog.setMessage(shown.message)
            }
        }
        return dialog
    }
}
