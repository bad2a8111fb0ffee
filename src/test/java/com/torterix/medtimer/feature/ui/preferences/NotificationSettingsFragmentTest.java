/*
 * Robolectric test that changes notification settings on the preference screen, then reads the
 * app's PrefsHolder state to confirm that the values reached the settings the reminder code reads.
 * The fragment is added straight into the activity's nav host container rather than navigated to.
 * Exact alarms are reported as not permitted before launch, so switching exact reminders back on
 * goes through the permission question. The ringtone entry opens a RingtonePreferenceDialog child
 * fragment tagged "ringtone", whose list choice and OK button are driven by hand.
 */
package com.torterix.medtimer.feature.ui.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlarmManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;
import android.media.RingtoneManager;
import android.net.Uri;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.ListPreference;
import androidx.preference.SwitchPreferenceCompat;

import com.torterix.medtimer.MainActivity;
import com.torterix.medtimer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.ApplicationComponent;
import unnamed.GeneratedComponentOwner;
import unnamed.NotificationPriority;
import unnamed.PrefsHolder;
import unnamed.RingtonePreferenceDialog;
import unnamed.SettingsState;

import static org.robolectric.Shadows.shadowOf;

/** Notification settings are stored under the keys that the reminder code reads. */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingsFragmentTest {
  @Test
  public void settingsReachTheReminderSettings() {
    // Set before anything runs, so the later switch to exact reminders finds exact alarms not
    // permitted.
    ShadowAlarmManager.setCanScheduleExactAlarms(false);
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    NotificationSettingsFragment fragment = new NotificationSettingsFragment();
    // commitNow adds the fragment synchronously, so its preferences can be found right after.
    activity.getSupportFragmentManager().beginTransaction().add(R.id.navHost, fragment).commitNow();

    ((SwitchPreferenceCompat) fragment.findPreference("vibrate")).performClick();
    ((SwitchPreferenceCompat) fragment.findPreference("combine_notifications")).performClick();
    ((ListPreference) fragment.findPreference("notification_action_buttons")).setValue("SKIPPED_SNOOZE");
    // The ringtone dialog: choose "silent" (the second entry).
    fragment.findPreference("notification_ringtone").performClick();
    // The ringtone dialog is shown through the child fragment manager and exists only after
    // pending main-thread work has run.
    ShadowLooper.idleMainLooper();
    RingtonePreferenceDialog ringtone = (RingtonePreferenceDialog) fragment.getChildFragmentManager().findFragmentByTag("ringtone");
    AlertDialog ringtoneDialog = (AlertDialog) ringtone.getDialog();
    ListView list = ringtoneDialog.getListView();
    // Position 1 is the second row of the list, and the item id passed is 1 as well.
    list.performItemClick(list.getChildAt(1), 1, 1);
    ringtoneDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    // Exact reminders are on by default; turned off, turning them on again without the alarm
    // permission asks to open the system settings and leaves them off.
    SwitchPreferenceCompat exact = fragment.findPreference("exact_reminders");
    // Two clicks: the first turns the default-on switch off, and the second tries to turn it back
    // on, which raises the permission question.
    exact.performClick();
    exact.performClick();
    // The latest dialog is the permission question; its positive button is expected to start the
    // system's exact-alarm request screen.
    AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
    ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    ShadowLooper.idleMainLooper();
    assertEquals("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", shadowOf(activity).getNextStartedActivity().getAction());
    // A channel entry opens that channel's system settings.
    fragment.findPreference("channel_high").performClick();
    // Each channel entry starts the system settings of one notification channel; channel_high is
    // expected to name the channel id of NotificationPriority.HIGH.
    Intent channel = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS, channel.getAction());
    assertEquals(NotificationPriority.HIGH.channelId, channel.getStringExtra(Settings.EXTRA_CHANNEL_ID));

    ApplicationComponent app = (ApplicationComponent) ((GeneratedComponentOwner) activity.getApplication()).generatedComponent();
    // Reads the state the app's PrefsHolder exposes rather than the preference screen, so this
    // checks what reminder code consumes. getValue takes a snapshot, so later changes do not
    // appear in settings.
    SettingsState settings = ((PrefsHolder) app.prefsHolderProvider.get()).state.getValue();
    // From the asserts, vibrate starts on and one click leaves it off, while combine_notifications
    // starts off and one click turns it on.
    assertFalse(settings.vibrate);
    assertTrue(settings.combineNotifications);
    assertEquals("SKIPPED_SNOOZE", settings.actionButtons.name());
    // Silent is kept: stored as the empty URI, and the dialog opens on the silent entry again.
    assertEquals(Uri.EMPTY, settings.soundUri);
    fragment.findPreference("notification_ringtone").performClick();
    ShadowLooper.idleMainLooper();
    // The reopened dialog is a new fragment, found again by its tag, and it must select the same
    // index 1.
    assertEquals(1, ((RingtonePreferenceDialog) fragment.getChildFragmentManager().findFragmentByTag("ringtone")).selectedIndex);
    // exactReminders comes from the snapshot taken after the permission question, and the switch
    // itself must also be unchecked.
    assertFalse(settings.exactReminders);
    assertFalse(exact.isChecked());
  }
}
