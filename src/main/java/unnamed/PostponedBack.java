package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedCallback;

/**
 * A step posted to run later. Kind 6: MainActivity's back, 20 ms after its DispatchingBackCallback
 * (kind 2) took it: that callback steps aside while the activity's dispatcher handles the back as
 * it would without it (the activity closes), then takes the next back again.
 */
public final class PostponedBack implements Runnable {
    public final Object first;
    public final Object second;
    public final byte kind;

    public PostponedBack(Object first, Object second, byte kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 6 is the only kind in the build.
        OnBackPressedCallback callback = (OnBackPressedCallback) first;
        callback.setEnabled(false);
        ((ComponentActivity) second).getOnBackPressedDispatcher().onBackPressed();
        callback.setEnabled(true);
    }
}
