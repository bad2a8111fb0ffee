/*
 * Copies a compound button's checked state into a CheckedState holder, then passes that same
 * holder to a callback.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckedState holder;
    public final ContentLambda3 onChanged;

    public CheckedChangeListener(CheckedState checkedState, ContentLambda3 contentLambda3) {
        this.holder = checkedState;
        this.onChanged = contentLambda3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        CheckedState holder = this.holder;
        // The holder is written before the callback runs, so the callback sees the new value.
        holder.checked = z;
        this.onChanged.invoke(holder);
    }
}
