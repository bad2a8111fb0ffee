package unnamed;

import androidx.preference.ListPreference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

/**
 * The result of a dialog that asked for one value; the kind says where it goes. Kind 11: the custom
 * snooze duration that PreferenceActionHandler asks for when "-2" is chosen. Minutes that trim to
 * a positive integer become the ListPreference's value; anything else leaves it as it was.
 */
public final class ValueCallback implements Function1<String, Unit> {
    public final Object target;
    public final byte kind;

    public ValueCallback(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String body) {
        ListPreference listPreference = (ListPreference) target;
        Integer minutes = StringsKt.toIntOrNull(StringsKt.trim((CharSequence) body).toString());
        if (minutes != null && minutes > 0) {
            listPreference.setValue(String.valueOf(minutes));
        }
        return Unit.INSTANCE;
    }
}
