package unnamed;

import android.content.DialogInterface;

/**
 * The backup dialogs' click listener. Kind 0: the automatic backup choice (row 0 off, the others
 * the BackupInterval constants in their order) is stored; an automatic backup without its folder
 * asks for one (BackupManager.showBackupError with the directory launcher). Kind 1: the restore
 * question's OK opens the document picker for the backup file.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final BackupManager viewModel;
    public final byte kind;

    public DialogClickListener(BackupManager viewModel, byte kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        if (this.kind == 1) {
            viewModel.openRestoreDocument();
            return;
        }
        boolean on = which > 0;
        viewModel.getSettingsStore().preferences.edit()
                .putBoolean("automatic_backup", on)
                .putString("automatic_backup_interval", BackupInterval.values()[on ? which - 1 : 0].name())
                .commit();
        if (on && viewModel.getSettingsStore().state.getValue().backupUri == null) {
            viewModel.showBackupError();
        }
    }
}
