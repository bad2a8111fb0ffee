package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;

import com.rarepebble.colorpicker.ColorPickerView;
import com.torterix.medtimer.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Merged class: the kind picks the body. Only kind 17 is here (the others have no caller in the
 * build). Kind 17 is the action of the medicine settings' "color" preference
 * (MedicineSettingsFragment's preference map, run by PreferenceListener): it shows the colour
 * dialog, the picker set to the medicine's colour, with OK and Cancel (DialogButtonClickListener 1
 * and 0). The picked colour is written through the medicine's data store (MedicineData: color, and
 * useColor set), and the preference's icon shows it (updatePreferenceSummaries).
 */
public final class Key2 implements Function2<BaseDataPreferenceFragment, Preference, Unit> {
    public final byte kind;

    public Key2(byte kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke(BaseDataPreferenceFragment fragment, Preference preference) {
        switch (this.kind) {
            case 17: {
                Context context = fragment.requireContext();
                ModelDataStore dataStore = fragment.getDataStore();
                ColorPickerView picker = new ColorPickerView(context);
                picker.setColor(((FullMedicine) dataStore.getEntity()).medicine.color);
                AlertDialog dialog = new AlertDialog.Builder(context)
                        .setTitle(preference.getTitle())
                        .setView(picker)
                        .setPositiveButton(R.string.ok, null)
                        .setNegativeButton(R.string.cancel, null)
                        .create();
                Session session = new Session(dialog, color -> {
                    dataStore.putInt("color", color);
                    fragment.updatePreferenceSummaries(dataStore.getEntity());
                }, picker);
                dialog.show();
                // Set after show: the buttons exist then, and these listeners leave the closing to
                // DialogButtonClickListener.
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new DialogButtonClickListener(session, (byte) 1));
                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new DialogButtonClickListener(session, (byte) 0));
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("Key2 kind " + this.kind);
        }
    }
}
