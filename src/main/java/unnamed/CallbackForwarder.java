/*
 * Forwards each result to whichever ResultLauncher the shared AtomicReference holds when the
 * result arrives, so the launcher can be set after this forwarder is built.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class CallbackForwarder extends ResultLauncher {
    public final AtomicReference launcherRef;

    public CallbackForwarder(AtomicReference atomicReference) {
        this.launcherRef = atomicReference;
    }

    @Override
    public final void onResult(Object obj) {
        ResultLauncher launcher = (ResultLauncher) this.launcherRef.get();
        if (launcher != null) {
            launcher.onResult(obj);
        } else {
            ErrorLog.fail("Operation cannot be started before fragment is in created state");
        }
    }
}
