package unnamed;

import android.net.Uri;
import android.util.Log;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of AppOptionsActions's document launchers: kind 0 the picker (a backup file to restore),
 * kind 1 the creator. A cancelled pick (null) does nothing; a picked backup is restored
 * (AppOptionsActions.restoreFrom); a created document is only logged.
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
        if (kind == 0) {
            actions.restoreFrom(uri);
        } else {
            Log.d("BackupDebug", "Document created: " + uri);
        }
    }
}
