package unnamed;

public final class ScreenDependencies {
    public final androidx.fragment.app.m fragmentManager;
    public final ScreenStore store;
    public final ReminderRepository navigator;
    public final ScreenFactory factory;
    public final ScreenCallback callbackA;
    public final ScreenCallback callbackB;
    /**
     * Mutable, and never set by the constructor.
     */
    public Reminder reminder;

    public ScreenDependencies(androidx.fragment.app.m fragmentManager, ScreenStore store, ReminderRepository navigator, ScreenFactory factory, ScreenCallback callbackA, ScreenCallback callbackB) {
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
}
