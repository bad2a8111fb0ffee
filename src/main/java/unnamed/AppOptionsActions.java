package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import com.torterix.medtimer.R;
import java.time.LocalDate;
import java.time.Period;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class AppOptionsActions {
    public final AlarmHandler options;
    public final androidx.fragment.app.Fragment host;
    public final kotlin.Lazy viewModelLazy;
    public final ActivityResultLauncher documentPicker;
    public final String version;
    public final ReminderWorkWrapper navigator;
    public final SimpleIdlingResource logger;
    public final ActivityResultLauncher documentCreator;

    /**
     * Launchers are registered here, so this object must be built before the fragment is started,
     * or the registration throws.
     */
    public AppOptionsActions(androidx.fragment.app.Fragment activity, AlarmHandler alarmHandler, PrefsHolder dataStore, MedicationsStore medicationsStore, DoseReminderService statusNotificationHandler, ReminderWorkWrapper workManagerReminderWrapper, WorkManagerWrapper workManagerWrapperV2) {
        alarmHandler.getClass();
        dataStore.getClass();
        medicationsStore.getClass();
        statusNotificationHandler.getClass();
        workManagerReminderWrapper.getClass();
        workManagerWrapperV2.getClass();
        this.host = activity;
        this.options = alarmHandler;
        this.navigator = workManagerReminderWrapper;
        // The name includes the host class, and the resource starts idle until work begins.
        SimpleIdlingResource simpleIdlingResource = new SimpleIdlingResource("AppOptionsActions_".concat(activity.getClass().getName()));
        simpleIdlingResource.setIdle();
        this.logger = simpleIdlingResource;
        // The picker opens a backup file to restore; the creator picks the folder for the automatic
        // backups (BackupManager's directory launcher); the callback's byte tells the results apart.
        ActivityResultLauncher pickerLauncher = activity.registerForActivityResult(new ActivityResultContracts.OpenDocument(), new OptionsResultCallback(this, (byte) 0));
        pickerLauncher.getClass();
        this.documentPicker = pickerLauncher;
        ActivityResultLauncher creatorLauncher = activity.registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), new OptionsResultCallback(this, (byte) 1));
        creatorLauncher.getClass();
        this.documentCreator = creatorLauncher;
        // The view model is not created until getViewModel is first called.
        LazyInitializer initializer = new LazyInitializer(this, (byte) 0);
        this.viewModelLazy = kotlin.LazyKt.lazy(initializer);
        activity.getLifecycle().addObserver(new LifecycleHook(this));
        this.version = "1.26.5";
    }

    public final BackupManager getViewModel() {
        return (BackupManager) this.viewModelLazy.getValue();
    }

    /**
     * The automatic backup dialog (the menu's "Automatic backup"): one row per option
     * (automatic_backup_options: off, then the BackupInterval constants in their order), the current
     * one preselected; a choice is stored by DialogClickListener kind 0.
     */
    public final void configureAutomaticBackup() {
        BackupManager viewModel = getViewModel();
        // The in-progress flag is cleared before the choice dialog opens.
        viewModel.setBackupInProgress(false);
        SettingsState settings = viewModel.getSettingsStore().state.getValue();
        int option = settings.autoBackup ? settings.backupInterval.ordinal() + 1 : 0;
        new AlertDialog.Builder(viewModel.context)
                .setTitle(R.string.automatic_backup)
                .setSingleChoiceItems(R.array.automatic_backup_options, option, new DialogClickListener(viewModel, (byte) 0))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * The folder picked for the automatic backups: kept (with a lasting permission) under
     * automatic_backup_directory, then a due backup is written there.
     */
    public final void useBackupDirectory(Uri directory) {
        BackupManager viewModel = getViewModel();
        viewModel.context.getContentResolver().takePersistableUriPermission(directory,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        viewModel.getSettingsStore().preferences.edit().putString("automatic_backup_directory", directory.toString()).commit();
        runAutomaticBackup();
    }

    /**
     * Writes the automatic backup (AutoBackupTask) when it is on, has its folder and is due: none
     * written yet, or the last one (last_automatic_backup) a day / week / month ago by its interval.
     */
    public final void runAutomaticBackup() {
        BackupManager viewModel = getViewModel();
        SettingsState settings = viewModel.getSettingsStore().state.getValue();
        if (!settings.autoBackup || settings.backupUri == null) {
            return;
        }
        String last = viewModel.getSettingsStore().preferences.getString("last_automatic_backup", null);
        Period interval = settings.backupInterval == BackupInterval.MONTHLY ? Period.ofMonths(1)
                : Period.ofDays(settings.backupInterval == BackupInterval.WEEKLY ? 7 : 1);
        if (last != null && LocalDate.parse(last).plus(interval).isAfter(LocalDate.now())) {
            return;
        }
        Uri folder = settings.backupUri;
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> new AutoBackupTask(viewModel, folder).runAndReport((Continuation) continuation));
    }

    /**
     * The backup dialog (the menu's "Backup"): which data to back up (backup_types: medicines,
     * events; both ticked at first); OK writes the backup of the ticked data with the settings
     * (CoroutineStateMachine kind 6: BackupManager.exportBackup on the manager's background context)
     * and offers the file through the share sheet.
     */
    public final void createBackup() {
        BackupManager viewModel = getViewModel();
        boolean[] checkedTypes = {true, true};
        new AlertDialog.Builder(viewModel.context)
                .setTitle(R.string.backup)
                .setMultiChoiceItems(R.array.backup_types, checkedTypes, null)
                .setPositiveButton(R.string.ok, (dialog, which) -> BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host),
                        kotlin.coroutines.EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        new CoroutineStateMachine(viewModel, ((AlertDialog) dialog).getListView(), null, (byte) 6)))
                .show();
    }

    /**
     * The restore dialog (the menu's "Restore"): OK opens the document picker; the chosen file is
     * restored by restoreFrom (OptionsResultCallback kind 0).
     */
    public final void restoreBackup() {
        BackupManager viewModel = getViewModel();
        new AlertDialog.Builder(viewModel.context)
                .setTitle(R.string.restore)
                .setMessage(R.string.restore_start)
                .setCancelable(true)
                .setPositiveButton(R.string.ok, (dialog, which) -> this.documentPicker.launch(new String[]{"application/json"}))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    /**
     * Restores the backup in the chosen file: SuspendTask kind 0 launches the restore frame
     * (BackupRestoreLambda kind 0: reads the file, BackupManager.restoreBackup, else the older formats'
     * importers; a progress dialog meanwhile, then SuspendTask kind 15 tells whether it worked) in the
     * BackupManager's lifecycle scope on its default dispatcher (off the main thread).
     */
    public final void restoreFrom(Uri backupUri) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.host), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, new SuspendTask(this, backupUri, null, (byte) 0));
    }

    /**
     * A null anchor leaves out the "topic" key, so the dialog gets an empty argument bundle.
     */
    public final void showHelp(String helpAnchor) {
        MainViewModel helpFragment = new MainViewModel();
        Bundle args = new Bundle();
        if (helpAnchor != null) {
            args.putString("topic", helpAnchor);
        }
        helpFragment.setArguments(args);
        helpFragment.show(this.host.getParentFragmentManager(), "help");
    }
}
