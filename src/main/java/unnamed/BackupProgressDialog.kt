package unnamed

import android.content.Context
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import com.torterix.medtimer.R

/** The progress dialog that BackupManager shows while a backup is written. */
class BackupProgressDialog(context: Context) {
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setTitle(R.string.backup)
        .setView(ProgressBar(context).apply { isIndeterminate = true })
        .setCancelable(false)
        .create()

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
