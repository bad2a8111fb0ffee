/*
 * Single-choice dialog for picking a ringtone of the type given in the arguments. The list holds
 * an optional default entry, an optional silent entry, then every sound from the RingtoneManager
 * cursor, with the URIs kept index-aligned in values. The entry matching the argument URI is
 * preselected, first by exact URI and then by the manager's own position lookup. Taps on the list
 * and on OK go to RingtoneDialogClickListener instances built with this fragment.
 */
package unnamed;

import android.app.Dialog;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class RingtonePreferenceDialog extends androidx.fragment.app.DialogFragment {
    /**
     * -1 means no entry is checked; otherwise this indexes both values and the displayed titles.
     */
    public int selectedIndex = -1;
    /**
     * Holds the URIs in display order, with null standing for the silent entry.
     */
    public List values = java.util.Collections.emptyList();

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        int i2 = requireArguments().getInt("type");
        boolean isDefaultEnabled = requireArguments().getBoolean("show_default");
        boolean isSilentEnabled = requireArguments().getBoolean("show_silent");
        Uri defaultUri = RingtoneManager.getDefaultUri(i2);
        String arg = requireArguments().getString("uri");
        Uri existingUri = arg != null ? Uri.parse(arg) : null;
        RingtoneManager ringtoneManager = new RingtoneManager(requireContext());
        ringtoneManager.setType(i2);
        ArrayList titles = new ArrayList();
        List builder = CollectionsKt.createListBuilder();
        // The default entry always comes first. Its title is the ringtone's own title, or the
        // untitled string when no ringtone or title is found.
        if (isDefaultEnabled) {
            builder.add(defaultUri);
            Ringtone r = RingtoneManager.getRingtone(requireContext(), defaultUri);
            String name = null;
            if (r != null) {
                name = r.getTitle(requireContext());
            }
            if (name == null) {
                name = getString(android.R.string.untitled);
                name.getClass();
            }
            titles.add(name);
        }
        if (isSilentEnabled) {
            // The silent entry has a null URI and sits after the default entry when both are
            // shown.
            builder.add(null);
            titles.add(getString(android.R.string.untitled));
        }
        Cursor cursor = ringtoneManager.getCursor();
        try {
            // Each cursor row adds its URI and the title from column 1, so values and titles stay
            // index-aligned.
            while (cursor.moveToNext()) {
                builder.add(ringtoneManager.getRingtoneUri(cursor.getPosition()));
                titles.add(cursor.getString(1));
            }
        } catch (Throwable root) {
            try {
                throw root;
            } finally {
                CloseableKt.closeFinally(cursor, root);
            }
        }
        cursor.close();
        values = CollectionsKt.build(builder);
        selectedIndex = -1;
        int idx = 0;
        // First pass looks for an exact match. Intrinsics.areEqual lets a null argument URI match
        // the silent entry.
        for (java.util.ListIterator itr = values.listIterator(0); itr.hasNext(); idx++) {
            Uri uri = (Uri) itr.next();
            if (Intrinsics.areEqual(uri, existingUri)) {
                selectedIndex = idx;
                break;
            }
        }
        // Fallback used only when nothing matched exactly and an argument URI exists.
        if (selectedIndex < 0 && existingUri != null) {
            int ringtonePosition;
            try {
                ringtonePosition = ringtoneManager.getRingtonePosition(existingUri);
            } catch (NumberFormatException e) {
                ringtonePosition = -1;
            }
            if (ringtonePosition >= 0) {
                // Shifts the manager's position past the extra entries; with default and silent
                // both shown, position 2 becomes index 4.
                selectedIndex = (isSilentEnabled ? 1 : 0) + (isDefaultEnabled ? 1 : 0) + ringtonePosition;
            } else if (existingUri.equals(defaultUri) && isDefaultEnabled) {
                selectedIndex = 0;
            }
        }
        AlertDialog.Builder builder2 = new AlertDialog.Builder(requireContext());
        builder2.setTitle(requireArguments().getCharSequence("title"));
        // With selectedIndex still -1, the list opens with nothing checked.
        builder2.setSingleChoiceItems((CharSequence[]) titles.toArray(new String[0]), selectedIndex, new RingtoneDialogClickListener(this, (byte) 0));
        builder2.setNegativeButton(android.R.string.cancel, null);
        RingtoneDialogClickListener okListener = new RingtoneDialogClickListener(this, (byte) 1);
        builder2.setPositiveButton(android.R.string.ok, okListener);
        return builder2.create();
    }
}
