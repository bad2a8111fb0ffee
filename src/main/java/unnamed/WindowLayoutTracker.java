/*
 * Registers layout listeners with a WindowLayoutComponent, sharing one MulticastListener per
 * Context so the component sees a single consumer for each context. Two maps guarded by lock
 * record the tracker for each context and the context for each listener. addListener creates and
 * registers a tracker on the first use of a context, and removeListener unregisters the tracker
 * once its last listener has been removed.
 */
package unnamed;

import android.content.Context;

import androidx.window.extensions.core.util.function.Consumer;
import androidx.window.extensions.layout.WindowLayoutComponent;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

public class WindowLayoutTracker extends ExtensionsBackend {

    /**
     * Guards both maps; each add and remove holds it for the whole update, including the calls to
     * the component.
     */
    public final ReentrantLock lock = new ReentrantLock();
    public final LinkedHashMap<Context, MulticastListener> trackersByContext = new LinkedHashMap<>();
    /**
     * Reverse index from each listener to its context, which removeListener uses to find the right
     * tracker.
     */
    public final LinkedHashMap<LayoutListener, Context> contextByListener = new LinkedHashMap<>();

    public WindowLayoutTracker(WindowLayoutComponent component, ConsumerBridge adapter) {
        super(component, adapter);
    }

    @Override
    public final void addListener(Context context, CallbackExecutor executor, LayoutListener listener) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            MulticastListener tracker = this.trackersByContext.get(context);
            LinkedHashMap<LayoutListener, Context> linkedHashMap = this.contextByListener;
            // Existing tracker: the listener joins it, and the component is not registered with
            // again.
            if (tracker != null) {
                tracker.addListener(listener);
                // Adding the same listener for a second context overwrites this entry, so
                // removeListener will only find the latest context.
                linkedHashMap.put(listener, context);
            } else {
                MulticastListener newTracker = new MulticastListener(context);
                this.trackersByContext.put(context, newTracker);
                this.contextByListener.put(listener, context);
                newTracker.addListener(listener);
                WindowLayoutComponent windowLayoutComponent = this.component;
                // Registration happens after both maps are updated, while the lock is still held.
                windowLayoutComponent.addWindowLayoutInfoListener(context, (Consumer) newTracker);
            }
        } finally {
            lock.unlock();
        }
    }

    @Override
    public final void removeListener(LayoutListener listener) {
        Map<Context, MulticastListener> trackersByContext = this.trackersByContext;
        Map<LayoutListener, Context> contextByListener = this.contextByListener;
        ReentrantLock l = this.lock;
        l.lock();

        try {
            Context context = contextByListener.get(listener);
            if (context == null) {
                // A listener that is unknown or already removed is ignored.
                return;
            }

            MulticastListener tracker = trackersByContext.get(context);
            if (tracker == null) {
                return;
            }

            // The tracker's own lock guards its listener set and is taken inside the outer lock,
            // always in that order.
            ReentrantLock trackerLock = tracker.lock;
            trackerLock.lock();

            try {
                tracker.listeners.remove(listener);
            } finally {
                trackerLock.unlock();
            }

            contextByListener.remove(listener);
            // When the last listener is gone, the tracker is dropped and unregistered, so a later
            // add for this context builds a new one.
            if (tracker.listeners.isEmpty()) {
                trackersByContext.remove(context);
                component.removeWindowLayoutInfoListener((Consumer) tracker);
            }
        } finally {
            l.unlock();
        }
    }
}
