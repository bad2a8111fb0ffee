package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Kind 1: the interval input's text watcher; each change of the typed amount validates it (DurationPicker.validate). */
public final class InputTextWatcher implements TextWatcher {
    public final DurationPicker picker;
    public final byte kind;

    public InputTextWatcher(DurationPicker picker, byte kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        this.picker.validate();
    }
}
