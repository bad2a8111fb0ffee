/*
 * Double-tap handler for a time picker view. If the view holds a controller, it sets the
 * controller's mode to 1, applies that mode to the controller's mode button, resets the input
 * presenter and consumes the tap.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.google.android.material.timepicker.TimePickerView;

public final class TimePickerDoubleTapListener extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView timePickerView;

    public TimePickerDoubleTapListener(TimePickerView timePickerView) {
        this.timePickerView = timePickerView;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        TimePickerController timePickerClockPresenter = this.timePickerView.E;
        // Without a controller the tap is reported as unhandled.
        if (timePickerClockPresenter == null) {
            return false;
        }
        timePickerClockPresenter.mode = 1;
        timePickerClockPresenter.applyMode(timePickerClockPresenter.modeButton);
        timePickerClockPresenter.inputPresenter.reset();
        return true;
    }
}
