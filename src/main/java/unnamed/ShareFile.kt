@file:JvmName("ShareFile")

package unnamed

import android.content.Context
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/**
 * Offers a written export or backup file (in the cache directory) to other apps through the share
 * sheet; the file is exposed by the app's FileProvider.
 */
fun shareFile(context: Context, file: File) {
    val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    val intent = Intent(Intent.ACTION_SEND)
        .setType(if (file.name.endsWith(".json")) "application/json" else if (file.name.endsWith(".pdf")) "application/pdf" else "text/plain")
        .putExtra(Intent.EXTRA_STREAM, uri)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    val chooser = Intent.createChooser(intent, file.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}
