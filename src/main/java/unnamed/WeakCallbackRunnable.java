/*
 * Runs a small action on a weakly held target and does nothing once the target has been collected.
 * Kind 0 calls update on an UpdateTarget, kind 1 clears pendingPrimary on a LayerManager, and any
 * other kind clears pendingSecondary.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WeakCallbackRunnable implements Runnable {
    public final byte kind;
    public final WeakReference ref;

    /**
     * Always kind 0, so run calls update on this target.
     */
    public WeakCallbackRunnable(UpdateTarget ptrHolder) {
        this.kind = 0;
        this.ref = new WeakReference<>(ptrHolder);
    }

    /**
     * Both branches store the same reference; the kind alone decides which flag run clears.
     */
    public WeakCallbackRunnable(LayerManager layerManager, byte b) {
        this.kind = b;
        switch (b) {
            case 2:
                this.ref = new WeakReference<>(layerManager);
                break;
            default:
                this.ref = new WeakReference<>(layerManager);
                break;
        }
    }

    @Override
    public final void run() {
        byte kind = this.kind;
        WeakReference weakReference = this.ref;
        switch (kind) {
            case 0:
                if (weakReference.get() != null) {
                    ((UpdateTarget) weakReference.get()).update();
                }
                break;
            case 1:
                if (weakReference.get() != null) {
                    ((LayerManager) weakReference.get()).pendingPrimary = false;
                }
                break;
            default:
                if (weakReference.get() != null) {
                    ((LayerManager) weakReference.get()).pendingSecondary = false;
                }
                break;
        }
    }
}
