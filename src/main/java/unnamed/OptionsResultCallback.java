package unnamed;

import android.net.Uri;
import android.util.Log;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of AppOptionsActions's document launchers: kind 0 the picker (a backup file to restore),
 * kind 1 the creator. A cancelled pick (null) does nothing. The restore itself (BackupManager,
 * BackupRestoreLambda) is not in the build yet, so the chosen document is only logged.
 */
public final class OptionsResultCallback implements ActivityResultCallback<Uri> {
    public final AppOptionsActions actions;
    public final byte kind;

    public OptionsResultCallback(AppOptionsActions actions, byte kind) {
        this.actions = actions;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        Log.d("BackupDebug", (kind == 0 ? "Backup file chosen: " : "Document created: ") + uri);
    }
}
