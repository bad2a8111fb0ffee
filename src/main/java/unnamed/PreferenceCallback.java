package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.preference.EditTextPreference;
import androidx.preference.Preference;

import com.torterix.medtimer.feature.ui.medicine.medicineSettings.MedicineSettingsFragment;

/**
 * Callbacks of the medicine settings' preferences, chosen by kind. Kind 14 binds the edit text of
 * an hours preference: decimal numbers only, with the receiver (a text) as its hint. Kind 6 is the
 * notification importance's change listener: the value is taken (the data store writes it) and the
 * summaries are shown again from the changed medicine.
 */
public final class PreferenceCallback implements EditTextPreference.OnBindEditTextListener, Preference.OnPreferenceChangeListener {
    public final Object receiver;
    public final byte kind;

    public PreferenceCallback(Object receiver, byte kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void onBindEditText(@NonNull EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setHint((String) this.receiver);
    }

    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, Object newValue) {
        MedicineSettingsFragment fragment = (MedicineSettingsFragment) this.receiver;
        // The data store gets the value after this returns; the summaries follow it then.
        new Handler(Looper.getMainLooper()).post(() -> fragment.updatePreferenceSummaries(fragment.getDataStore().getEntity()));
        return true;
    }
}
