package com.torterix.medtimer.feature.ui.preferences;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.torterix.medtimer.R;

import unnamed.HiltPreferencesFragment;
import unnamed.NotificationParams;
import unnamed.NotificationPriority;
import unnamed.PreferenceActionHandler;
import unnamed.PrefsHolder;
import unnamed.RingtoneDialogClickListener;
import unnamed.RingtonePreferenceDialog;
import unnamed.SettingsDialogClickListener;

/**
 * Notification settings (res/xml/notification_settings), stored in the default shared preferences
 * under the keys that SettingsState reads. The ringtone is chosen with RingtonePreferenceDialog.
 * Turning on exact reminders or the do-not-disturb override without the system permission they
 * need asks to open the system settings (SettingsDialogClickListener) and leaves the switch off.
 * The channel entries open the system settings of the default / high priority notification channel.
 * Its base (HiltPreferencesFragment) injects the settings and the system services.
 */
public class NotificationSettingsFragment extends HiltPreferencesFragment {
  public PrefsHolder settingsStore;
  public NotificationParams notificationSettings;
  public PowerManager powerManager;
  public AlarmManager alarmManager;
  public NotificationManager notificationManager;

  @Override
  public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
    setPreferencesFromResource(R.xml.notification_settings, rootKey);
    getChildFragmentManager().setFragmentResultListener(RingtoneDialogClickListener.RESULT_KEY, this,
        (key, result) -> getPreferenceManager().getSharedPreferences().edit()
            // Silent (the dialog's null) is stored as "", so that the key stays and does not read as the default sound.
            .putString("notification_ringtone", result.getString("uri", "")).apply());
    findPreference("notification_ringtone").setOnPreferenceClickListener(this::showRingtoneDialog);
    // Each notification channel's system settings (PreferenceActionHandler's channel kind).
    findPreference("channel_default").setOnPreferenceClickListener(new PreferenceActionHandler(this, NotificationPriority.DEFAULT, (byte) 1));
    findPreference("channel_high").setOnPreferenceClickListener(new PreferenceActionHandler(this, NotificationPriority.HIGH, (byte) 1));
    findPreference("exact_reminders").setOnPreferenceChangeListener((preference, value) -> {
      if (Boolean.TRUE.equals(value) && Build.VERSION.SDK_INT >= 31 && !alarmManager.canScheduleExactAlarms()) {
        ask(R.string.enable_exact_reminders, (byte) 0, (byte) 1);
        return false;
      }
      return true;
    });
    findPreference("override_dnd").setOnPreferenceChangeListener((preference, value) -> {
      if (Boolean.TRUE.equals(value) && !notificationManager.isNotificationPolicyAccessGranted()) {
        ask(R.string.enable_override_dnd, (byte) 2, (byte) 3);
        return false;
      }
      return true;
    });
  }

  /** Shows a switch as it is stored (after the system settings were offered instead). */
  public final void showPreference(String key) {
    TwoStatePreference preference = findPreference(key);
    SharedPreferences preferences = getPreferenceManager().getSharedPreferences();
    preference.setChecked(preferences.getBoolean(key, preference.isChecked()));
  }

  private void ask(int messageId, byte openMode, byte cancelMode) {
    new AlertDialog.Builder(requireContext())
        .setTitle(R.string.confirm)
        .setMessage(messageId)
        .setPositiveButton(R.string.yes, new SettingsDialogClickListener(this, openMode))
        .setNegativeButton(R.string.cancel, new SettingsDialogClickListener(this, cancelMode))
        .show();
  }

  private boolean showRingtoneDialog(Preference preference) {
    Bundle args = new Bundle();
    args.putInt("type", RingtoneManager.TYPE_NOTIFICATION);
    args.putBoolean("show_default", true);
    args.putBoolean("show_silent", true);
    String stored = getPreferenceManager().getSharedPreferences().getString("notification_ringtone",
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
    args.putString("uri", stored.isEmpty() ? null : stored);
    args.putCharSequence("title", preference.getTitle());
    RingtonePreferenceDialog dialog = new RingtonePreferenceDialog();
    dialog.setArguments(args);
    dialog.show(getChildFragmentManager(), "ringtone");
    return true;
  }
}
