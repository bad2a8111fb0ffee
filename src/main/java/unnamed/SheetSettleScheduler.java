/*
 * Coalesces state changes for either a bottom sheet or a side sheet into one runnable posted for
 * the next animation frame. postStateUpdate records the latest requested state and posts
 * settleRunnable on the sheet's view only when the settling flag shows none is pending. The kind
 * byte, fixed by the constructor, selects which behavior type and view reference are used.
 */
package unnamed;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;

public final class SheetSettleScheduler {
    public final byte kind;
    public final Runnable settleRunnable;
    public final SheetHost sheet;
    /**
     * The latest requested state, narrowed to a byte; later calls overwrite it until the posted
     * runnable reads it.
     */
    public byte state;
    /**
     * Once true, postStateUpdate stops posting and only overwrites state; this class never resets
     * it.
     */
    public boolean settling;

    public SheetSettleScheduler(BottomSheetBehavior bottomSheetBehavior) {
        this.kind = (byte) 0;
        this.sheet = bottomSheetBehavior;
        this.settleRunnable = new BottomSettleRunnable(this, (byte) 3);
    }

    public SheetSettleScheduler(SideSheetBehavior sideSheetBehavior) {
        this.kind = (byte) 1;
        this.sheet = sideSheetBehavior;
        this.settleRunnable = new SideSettleRunnable(this, (byte) 28);
    }

    public final void postStateUpdate(int i) {
        switch (this.kind) {
            case 0: {
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.sheet;
                Reference reference = bottomSheetBehavior.Y;
                // With no view reference, or a collected view, the call is dropped entirely and
                // state keeps its old value.
                if (reference != null && reference.get() != null) {
                    // For example, calls with 3 and then 4 in the same frame: the first posts the
                    // runnable, and the second only changes state to 4.
                    this.state = (byte) i;
                    if (!this.settling) {
                        ((View) bottomSheetBehavior.Y.get()).postOnAnimation((BottomSettleRunnable) this.settleRunnable);
                        this.settling = true;
                        return;
                    }
                    return;
                }
                return;
            }
            default: {
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) this.sheet;
                Reference reference = sideSheetBehavior.p;
                // The same guard applies to the side sheet's view reference.
                if (reference != null && reference.get() != null) {
                    this.state = (byte) i;
                    if (!this.settling) {
                        ((View) sideSheetBehavior.p.get()).postOnAnimation((SideSettleRunnable) this.settleRunnable);
                        this.settling = true;
                        return;
                    }
                    return;
                }
                return;
            }
        }
    }
}
