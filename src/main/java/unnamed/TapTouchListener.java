/*
 * On each touch release it resets the dropdown's pending click when more than 300 ms, or a
 * negative time, has passed since the last release, then toggles the dropdown and records the
 * time.
 */
package unnamed;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

public final class TapTouchListener implements View.OnTouchListener {
    public final ExposedDropdownMenuDelegate target;

    public TapTouchListener(ExposedDropdownMenuDelegate exposedDropdownMenuDelegate) {
        this.target = exposedDropdownMenuDelegate;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 1 is MotionEvent.ACTION_UP.
        if (motionEvent.getAction() == 1) {
            long jUptimeMillis = SystemClock.uptimeMillis() - this.target.lastTouchTime;
            if (jUptimeMillis < 0 || jUptimeMillis > 300) {
                // Example: 120 ms leaves clickPending as it was, 500 ms clears it; this happens
                // before toggleDropdown runs.
                this.target.clickPending = false;
            }
            this.target.toggleDropdown();
            this.target.clickPending = true;
            this.target.lastTouchTime = SystemClock.uptimeMillis();
        }
        // Returning false leaves the event unconsumed.
        return false;
    }
}
