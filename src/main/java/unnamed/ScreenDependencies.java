package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.torterix.medtimer.R;

import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;

public final class ScreenDependencies {
    public final Fragment fragmentManager;
    public final ScreenStore store;
    public final ReminderRepository navigator;
    public final CoroutineScope factory;
    public final CoroutineDispatcher callbackA;
    public final CoroutineDispatcher callbackB;
    /**
     * Mutable, and never set by the constructor.
     */
    public Reminder reminder;

    public ScreenDependencies(Fragment fragmentManager, ScreenStore store, ReminderRepository navigator, CoroutineScope factory, CoroutineDispatcher callbackA, CoroutineDispatcher callbackB) {
        // These calls throw NullPointerException for a null argument; fragmentManager is not
        // checked.
        store.getClass();
        navigator.getClass();
        factory.getClass();
        callbackA.getClass();
        callbackB.getClass();
        this.fragmentManager = fragmentManager;
        this.store = store;
        this.navigator = navigator;
        this.factory = factory;
        this.callbackA = callbackA;
        this.callbackB = callbackB;
    }

    /**
     * The menu's "duplicate": stores a copy of the reminder as a new reminder of its medicine (in
     * factory, on callbackA) and goes back. Nothing happens while no reminder is set.
     */
    public final void duplicate() {
        if (this.reminder != null) {
            this.store.duplicate(this.reminder, this.factory, this.callbackA);
            NavHostFragment.findNavController(this.fragmentManager).navigateUp();
        }
    }

    /**
     * The menu's "delete": asks for confirmation; yes deletes the reminder and goes back.
     */
    public final void delete() {
        Reminder reminder = this.reminder;
        if (reminder != null) {
            Function0 deleteTask = this.store.deleteTask(reminder, this.factory, this.callbackA);
            new AlertDialog.Builder(this.fragmentManager.requireContext())
                    .setTitle(R.string.confirm)
                    .setMessage(R.string.are_you_sure_delete_reminder)
                    .setPositiveButton(R.string.yes, (dialog, which) -> {
                        deleteTask.invoke();
                        // Back from the deleted reminder's screen (DialogTaskRunner's kind 1 confirms with this step).
                        new DeferredAction(this, (byte) 2).invoke();
                    })
                    .setNegativeButton(R.string.cancel, null)
                    .show();
        }
    }
}
