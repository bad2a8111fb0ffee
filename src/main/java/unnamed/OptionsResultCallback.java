package unnamed;

import android.net.Uri;
import androidx.activity.result.ActivityResultCallback;

/**
 * Result of AppOptionsActions's document launchers: kind 0 the picker (a backup file to restore),
 * kind 1 the creator. A cancelled pick (null) does nothing; a picked backup is restored
 * (AppOptionsActions.restoreFrom); a picked folder takes the automatic backups (useBackupDirectory).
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
            actions.useBackupDirectory(uri);
        }
    }
}
