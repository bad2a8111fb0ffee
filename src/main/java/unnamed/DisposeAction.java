/*
 * Undoes one registration when run, chosen by kind. It either removes the argument, or a key
 * derived from it, from a collection owned by the target, or clears a stored value after handing a
 * copy to an optional listener. The default kind releases one view attachment instead. Each
 * instance performs only the removal picked at construction.
 */
package unnamed;

import android.view.View;

import java.util.WeakHashMap;

public final class DisposeAction implements Disposable {
    public final byte kind;
    public final Object target;
    public final Object argument;

    public DisposeAction(Object target, Object argument, byte kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                ((SubscriptionHost) target).subscriptions.remove(argument);
                return;
            case 1:
                MapRemover remover = (MapRemover) target;
                // The key is the day number boxed as an Integer, so the map entry must have been
                // stored under that boxed value.
                remover.remove(Integer.valueOf(((IdProvider) argument).getDay()));
                return;
            case 2:
                MutableEntry entry = (MutableEntry) target;
                // Nothing happens when the entry holds null; otherwise the listener, if present,
                // receives a ValueCopy of the held value before the entry is set to null.
                ValueHolder softRef = (ValueHolder) entry.getValue();
                if (softRef != null) {
                    ValueCopy ref = new ValueCopy(softRef);
                    PreferenceValue changeListener = (PreferenceValue) this.argument;
                    if (changeListener != null) {
                        changeListener.accept(ref);
                    }
                    entry.setValue(null);
                    return;
                }
                return;
            case 3:
                ListenerRegistry registry = (ListenerRegistry) target;
                ListenerKey key = (ListenerKey) argument;
                registry.listeners.remove(key);
                return;
            case 4:
                SelectionTracker tracker = (SelectionTracker) target;
                SelectionTracker childTracker = (SelectionTracker) argument;
                tracker.childTrackers.remove(childTracker);
                return;
            case 5:
                SelectionTracker holderTracker = (SelectionTracker) target;
                SelectionHolder selectionHolder = (SelectionHolder) argument;
                // Removes the key of the holder's current item; a holder with no current item
                // leaves the keys unchanged.
                SelectionItem selectionItem = (SelectionItem) selectionHolder.itemState.getValue();
                if (selectionItem != null) {
                    holderTracker.keys.remove(selectionItem.key);
                    return;
                }
                return;
            case 6:
                SelectionTracker keyTracker = (SelectionTracker) target;
                SelectionKey key2 = (SelectionKey) argument;
                keyTracker.keys.remove(key2);
                return;
            default:
                AttachListenerState state = (AttachListenerState) target;
                View view = (View) argument;
                // Attachments are reference-counted: with a count of 2, the first run leaves 1 and
                // changes nothing else; the second reaches 0 and then clears the view's listener
                // and callback and removes the attach listener.
                int i2 = state.attachCount - 1;
                state.attachCount = i2;
                if (i2 == 0) {
                    WeakHashMap viewMap = ViewCompatHelper.viewMap;
                    ViewListenerCompat.setListener(view, null);
                    ViewCallbackCompat.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(state.attachListener);
                    return;
                }
                return;
        }
    }
}
