package unnamed;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for material's MaterialTimePicker as TaggedClickListener kinds 1 and default read it:
 * its private active presenter, positive-button listeners and time, and DialogFragment's private
 * dismissInternal. Not served in a form Java outside the package can reach.
 */
public class TimePickerFragment extends DialogFragment {
    public TimePresenter activePresenter;
    public final Set<View.OnClickListener> positiveButtonListeners = new LinkedHashSet<>();
    public final TimeValue time = new TimeValue();

    /** Closes the dialog, allowing state loss where asked. */
    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
