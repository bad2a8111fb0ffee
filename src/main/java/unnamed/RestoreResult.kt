package unnamed

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.torterix.medtimer.R

/**
 * The restore progress dialog of BackupRestoreLambda kind 0: BeforeRestoreLambda shows it on the
 * BackupManager's fragment host before the restore, SuspendTask kind 15 dismisses it.
 */
class RestoreResult : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.restore)
            .setView(ProgressBar(requireContext()).apply { isIndeterminate = true })
            .create()
    }
}
