package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torterix.medtimer.R

/** The export progress dialog that ExportTask.exportToFile shows while a file is written. */
class ExportDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.export)
            .setView(ProgressBar(requireContext()).apply { isIndeterminate = true })
            .create()
    }
}
