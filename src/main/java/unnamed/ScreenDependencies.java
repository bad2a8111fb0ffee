/*
 * Bundles a fragment, a screen store, a ReminderRepository, a coroutine scope and two dispatchers
 * for one screen. The constructor null-checks every argument except the fragment with getClass, so
 * a null one throws NullPointerException.
 */
package unnamed;

import androidx.fragment.app.Fragment;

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
     * The only mutable field; the constructor leaves it null until other code sets it.
     */
    public Reminder reminder;

    public ScreenDependencies(Fragment fragmentManager, ScreenStore store, ReminderRepository navigator, CoroutineScope factory, CoroutineDispatcher callbackA, CoroutineDispatcher callbackB) {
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
}
