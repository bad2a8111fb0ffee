package unnamed;

import android.os.Bundle;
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
        // Both launchers use the same contract; only the callback's byte tells the picker result
        // from the creator result.
        ActivityResultLauncher pickerLauncher = activity.registerForActivityResult(new ActivityResultContracts.OpenDocument(), new OptionsResultCallback(this, (byte) 0));
        pickerLauncher.getClass();
        this.documentPicker = pickerLauncher;
        ActivityResultLauncher creatorLauncher = activity.registerForActivityResult(new ActivityResultContracts.OpenDocument(), new OptionsResultCallback(this, (byte) 1));
        creatorLauncher.getClass();
        this.documentCreator = creatorLauncher;
        // The view model is not created until getViewModel is first called.
        LazyInitializer initializer = new LazyInitializer(this, (byte) 0);
        this.viewModelLazy = kotlin.LazyKt.lazy(initializer);
        activity.getLifecycle().addObserver(new LifecycleHook(this));
        this.version = "1.26.5";
    }

    public final AppOptionsViewModel getViewModel() {
        return (AppOptionsViewModel) this.viewModelLazy.getValue();
    }

    /**
     * A null anchor leaves out the "topic" key, so the dialog gets an empty argument bundle.
     */
    public final void showHelp(String helpAnchor) {
        HelpDialog helpFragment = new HelpDialog();
        Bundle args = new Bundle();
        if (helpAnchor != null) {
            args.putString("topic", helpAnchor);
        }
        helpFragment.setArguments(args);
        helpFragment.show(this.host.getParentFragmentManager(), "help");
    }
}
