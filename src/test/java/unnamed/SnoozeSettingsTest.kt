package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.preference.ListPreference
import androidx.preference.PreferenceFragmentCompat
import androidx.room.util.performSuspending
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment
import com.torterix.medtimer.feature.ui.preferences.SnoozeSettingsFragment
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

/**
 * Snooze settings from the app's start (More -> Settings -> Snooze settings): "Custom…" asks for
 * the minutes, which are stored as snooze_duration; a reminder's Snooze then sets its alarm that
 * many minutes ahead.
 */
@RunWith(RobolectricTestRunner::class)
class SnoozeSettingsTest {
    @Test
    fun customSnoozeTimeIsStoredAndUsedBySnooze() {
        ComposeSupport.restartUiDispatcher()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = activity.application as com.torterix.medtimer.ReminderApplication
        val component = app.generatedComponent() as ApplicationComponent
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
        ComposeSupport.idleUntil { ComposeSupport.tagged("appbar_more") != null }
        ComposeSupport.click("appbar_more")
        ComposeSupport.idleUntil { ComposeSupport.tagged("appbar_settings") != null }
        ComposeSupport.click("appbar_settings")
        ComposeSupport.idleUntil { shown() is PreferencesFragment && shown()!!.isResumed }
        (shown() as PreferenceFragmentCompat).findPreference<androidx.preference.Preference>("snooze_settings")!!.performClick()
        ComposeSupport.idleUntil { shown() is SnoozeSettingsFragment && shown()!!.isResumed }
        assertEquals(R.id.snoozeSettingsFragment, activity.navHostFragment.navController.currentDestination?.id)

        // "Custom…" (-2), as the list dialog chooses it: the minutes dialog opens, -2 is not stored.
        val duration = (shown() as SnoozeSettingsFragment).findPreference<ListPreference>("snooze_duration")!!
        if (duration.callChangeListener("-2")) duration.value = "-2"
        ComposeSupport.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        findEdit(dialog.window!!.decorView).setText(" 45 ")
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        val prefs = component.prefsHolderProvider.get() as PrefsHolder
        ComposeSupport.idleUntil { prefs.state.value.snoozeDuration == 45L }
        assertEquals("45", prefs.preferences.getString("snooze_duration", null))
        assertEquals(45L, prefs.state.value.snoozeDuration)
        // The summary follows at once: the custom minutes, though no entry of the list.
        assertEquals("45 min", duration.summary.toString())
        launched.pause().stop().destroy()
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        // A reminder's notification, snoozed: its alarm is 45 minutes ahead.
        val db = component.databaseProvider.get() as MedicineRoomDatabase
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        try {
            val notification = raiseAspirinReminder(app, db)
            val before = Instant.now()
            notification.actions[1].actionIntent.send()
            val expected = before.plusSeconds(45 * 60).toEpochMilli()
            waitForApp { alarms.scheduledAlarms.any { it.triggerAtMs in expected - 5_000..expected + 60_000 } }
            waitForApp { notifications.allNotifications.isEmpty() }
        } finally {
            AppScheduling.stop(app)
            db.close()
        }
    }

    /**
     * "Ask each time" (-1, as the settings screen stores it): a reminder's Snooze opens MainActivity
     * with the custom-snooze intent, which asks for the minutes; 20 sets the alarm 20 minutes ahead.
     */
    @Test
    fun askEachTimeSnoozeAsksForTheMinutes() {
        ComposeSupport.restartUiDispatcher()
        val app = androidx.test.core.app.ApplicationProvider.getApplicationContext<com.torterix.medtimer.ReminderApplication>()
        val component = app.generatedComponent() as ApplicationComponent
        (component.prefsHolderProvider.get() as PrefsHolder).preferences.edit().putString("snooze_duration", "-1").commit()
        val db = component.databaseProvider.get() as MedicineRoomDatabase
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        try {
            raiseAspirinReminder(app, db).actions[1].actionIntent.send()
            val intent = shadowOf(app).nextStartedActivity
            assertEquals(ReminderIntents.CUSTOM_SNOOZE_ACTIVITY, intent.action)
            val launched = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            waitForApp { ShadowDialog.getLatestDialog()?.isShowing == true }
            // Cancel only logs (Errors' cancel): the notification stays; the intent asks again.
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(ShadowLog.getLogsForTag("ReminderDebug").any { it.msg == "Snooze dialog cancelled" })
            assertEquals(1, notifications.allNotifications.size)
            launched.newIntent(intent)
            waitForApp { ShadowDialog.getLatestDialog()?.isShowing == true }
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            findEdit(dialog.window!!.decorView).setText("20")
            val before = Instant.now()
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            val expected = before.plusSeconds(20 * 60).toEpochMilli()
            waitForApp { alarms.scheduledAlarms.any { it.triggerAtMs in expected - 5_000..expected + 60_000 } }
            waitForApp { notifications.allNotifications.isEmpty() }
            launched.pause().stop().destroy()
        } finally {
            AppScheduling.stop(app)
            db.close()
        }
    }

    private fun findEdit(view: android.view.View): EditText = when (view) {
        is EditText -> view
        is android.view.ViewGroup -> (0 until view.childCount).firstNotNullOf { runCatching { findEdit(view.getChildAt(it)) }.getOrNull() }
        else -> throw NoSuchElementException()
    }
}
