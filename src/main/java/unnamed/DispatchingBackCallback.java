/*
 * Back-press callback whose handleOnBackPressed picks one of five actions by the kind byte and
 * casts target to the type that action needs. A kind paired with the wrong target fails with
 * ClassCastException on the first back press.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import androidx.activity.OnBackPressedCallback;

import com.torterix.medtimer.MainActivity;

public final class DispatchingBackCallback extends OnBackPressedCallback {

    public final byte kind;
    public final Object target;

    public DispatchingBackCallback(Object target, byte kind) {
        // This constructor registers the callback disabled, while the three-argument one starts it
        // enabled.
        super(false);
        this.kind = kind;
        this.target = target;
    }

    // Always starts enabled; the flag is not used.
    public DispatchingBackCallback(Object target, boolean enabled, byte kind) {
        super(true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 0:
                androidx.fragment.app.v vVar = (androidx.fragment.app.v) target;
                // x(true) runs before the check on h, on both paths.
                vVar.x(true);
                if (vVar.h.isEnabled()) {
                    vVar.Q();
                } else {
                    vVar.g.b();
                }
                return;
            case 1:
                MainViewModel mainViewModel = (MainViewModel) target;
                MainViewModel.Companion palette = MainViewModel.Companion;
                mainViewModel.handleBack();
                return;
            case 2:
                Context context = (MainActivity) target;
                // Posts a PostponedBack of kind 6 to the main looper 20 ms later, so it runs after
                // this back dispatch returns.
                new Handler(context.getMainLooper()).postDelayed(new PostponedBack(this, context, (byte) 6), 20L);
                return;
            case 3:
                QueueStore queue_Store = ((HolderWrapper) target).queueStore;
                // An empty queue gives the back press no effect here; notifyChanged runs only when
                // popUntil reports true.
                if (!queue_Store.queue.isEmpty()) {
                    QueueItem item = queue_Store.currentItem();
                    // getClass throws NullPointerException if currentItem returns null.
                    item.getClass();
                    if (queue_Store.popUntil(item.destination.id, true, false)) {
                        queue_Store.notifyChanged();
                    }
                }
                return;
            default:
                // Every other kind value, including 4, lands here.
                BackCallbackDispatcher dispatcher = (BackCallbackDispatcher) target;
                dispatcher.dispatch(this);
        }
    }
}
