package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * Stand-in for FragmentManager's back-press internals that DispatchingBackCallback kind 0 (the
 * callback FragmentManager registers on the activity's dispatcher) holds inlined, which
 * FragmentManager does not expose: x = execPendingActions, h = its own back callback, Q =
 * popBackStackImmediate, g = the activity's dispatcher (b = onBackPressed).
 */
public final class v {
    public final FragmentManager manager;
    public final OnBackPressedCallback h;
    public final Dispatcher g;

    public v(FragmentManager manager, OnBackPressedCallback callback, OnBackPressedDispatcher dispatcher) {
        this.manager = manager;
        this.h = callback;
        this.g = new Dispatcher(dispatcher);
    }

    public boolean x(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    public boolean Q() {
        return manager.popBackStackImmediate();
    }

    public static final class Dispatcher {
        private final OnBackPressedDispatcher dispatcher;

        Dispatcher(OnBackPressedDispatcher dispatcher) {
            this.dispatcher = dispatcher;
        }

        public void b() {
            dispatcher.onBackPressed();
        }
    }
}
