/*
 * Runnable that acts on a fragment's transition later: kind 0 starts its postponed enter
 * transition, and any other kind calls its start-transition listener with false.
 */
package unnamed;

public final class DeferredTransitionRunner implements Runnable {
    public final byte kind;
    public final androidx.fragment.app.Fragment fragment;

    public DeferredTransitionRunner(androidx.fragment.app.Fragment fragment, byte kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch(kind) {
            case 0:
                fragment.startPostponedEnterTransition();
                return;
            default:
                fragment.callStartTransitionListener(false);
                return;
        }
    }
}
