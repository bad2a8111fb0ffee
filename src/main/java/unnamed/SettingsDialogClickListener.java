/*
 * Dialog button handler whose mode byte picks one of four actions. Mode 0 opens the system
 * exact-alarm request screen, 1 shows the exact_reminders preference, 2 opens notification policy
 * access settings, and any other value shows the override_dnd preference.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.torterix.medtimer.feature.ui.preferences.NotificationSettingsFragment;

public final class SettingsDialogClickListener implements DialogInterface.OnClickListener {
    public final byte mode;
    public final NotificationSettingsFragment fragment;

    public SettingsDialogClickListener(NotificationSettingsFragment fragment, byte mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    /**
     * The button index which is ignored, so every button of the dialog does the same thing.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                Intent intent = new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
                Context context = fragment.getContext();
                // A null context means nothing starts. A missing settings activity or an illegal
                // state is swallowed so the click returns normally.
                if (context != null) {
                    try {
                        context.startActivity(intent);
                    } catch (IllegalStateException | ActivityNotFoundException ignored) {
                    }
                }
                break;
            case 1:
                try {
                    fragment.showPreference("exact_reminders");
                } catch (IllegalStateException ignored) {
                }
                break;
            case 2:
                // Starts the activity through the fragment directly rather than through its
                // context.
                fragment.startActivity(new Intent("android.settings.NOTIFICATION_POLICY_ACCESS_SETTINGS"));
                break;
            default:
                try {
                    fragment.showPreference("override_dnd");
                } catch (IllegalStateException ignored) {
                }
                break;
        }
    }
}
