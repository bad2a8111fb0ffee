/*
 * Drives the app from its main activity: it opens the settings through the app bar menu, turns on
 * three notification switches, sets the repeat count and delay, and checks the settings state the
 * app holds. The activity is then destroyed and a reminder inserted, so the rest runs through
 * alarms and notifications alone. Firing the scheduled alarm must post an ongoing notification
 * with the custom layout and schedule a repeat about five minutes later. Firing that repeat must
 * post the notification again and schedule no further repeat. The finally block stops the app's
 * scheduling and closes the database even when an assertion fails.
 */
package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.room.util.performSuspending
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.ReminderApplication
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.preferences.NotificationSettingsFragment
import com.torterix.medtimer.feature.ui.preferences.PreferencesFragment
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Notification settings from the app's start (More -> Settings -> Notification settings): repeats
 * (once, 5 minutes apart), sticky and big notifications are stored under the keys the reminder code
 * reads; the reminder's notification is then ongoing, built from the custom layout, and shown once
 * more 5 minutes later, then not again.
 */
@RunWith(RobolectricTestRunner::class)
class NotificationSettingsEffectTest {
    @Test
    fun repeatsStickyAndBigNotificationsChangeTheReminder() {
        ComposeSupport.restartUiDispatcher()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = activity.application as ReminderApplication
        val component = app.generatedComponent() as ApplicationComponent
        // Read again on each call because navigation replaces the primary fragment, so a value
        // captured once would go stale.
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
        ComposeSupport.idleUntil { ComposeSupport.tagged("appbar_more") != null }
        ComposeSupport.click("appbar_more")
        ComposeSupport.idleUntil { ComposeSupport.tagged("menu_settings") != null }
        ComposeSupport.click("menu_settings")
        ComposeSupport.idleUntil { shown() is PreferencesFragment && shown()!!.isResumed }
        (shown() as PreferenceFragmentCompat).findPreference<Preference>("notification_settings")!!.performClick()
        ComposeSupport.idleUntil { shown() is NotificationSettingsFragment && shown()!!.isResumed }
        val screen = shown() as NotificationSettingsFragment
        // performClick flips each switch, so the assertion below holds only if all three start
        // off.
        for (key in listOf("repeat_reminders", "sticky_on_lockscreen", "big_notifications")) screen.findPreference<Preference>(key)!!.performClick()
        // Text preferences store strings; the state below must show them as the numbers 1 and 5L.
        screen.findPreference<EditTextPreference>("repeat_reminders_repetitions")!!.text = "1"
        screen.findPreference<EditTextPreference>("repeat_reminders_delay")!!.text = "5"
        val settings = (component.prefsHolderProvider.get() as PrefsHolder).state.value
        assertTrue(settings.repeatReminders && settings.stickyNotifications && settings.bigNotifications)
        assertEquals(1, settings.repeatCount)
        assertEquals(5L, settings.repeatDelay)
        launched.pause().stop().destroy()
        // One hundred 16 ms frames let work posted during teardown finish before the database is
        // used.
        repeat(100) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }

        val db = component.databaseProvider.get() as MedicineRoomDatabase
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        try {
            shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            insertAspirinReminder(db)
            // Inserting the reminder leads the app to schedule an alarm; single() then requires
            // exactly one.
            waitForApp { alarms.scheduledAlarms.isNotEmpty() }
            val next = alarms.scheduledAlarms.single()
            // Taken before the alarm is sent, so the repeat window below starts no later than the
            // firing.
            val before = Instant.now()
            next.operation!!.send()
            waitForApp { notifications.allNotifications.isNotEmpty() }
            val notification = notifications.allNotifications.single()
            assertTrue(notification.flags and Notification.FLAG_ONGOING_EVENT != 0)
            assertNotNull(notification.contentView)
            assertEquals(com.torterix.medtimer.R.layout.notification, notification.contentView.layoutId)

            // Repeated once, 5 minutes later.
            val expected = before.plusSeconds(5 * 60).toEpochMilli()
            // Accepts a trigger from 5 s before to 60 s after the expected time, to allow for
            // handling delays; a send at time t gives a window from t+295 s to t+360 s.
            val repeatAt = { alarms.scheduledAlarms.firstOrNull { it.triggerAtMs in expected - 5_000..expected + 60_000 } }
            waitForApp { repeatAt() != null }
            val repeatAlarm = repeatAt()!!
            val again = Instant.now()
            repeatAlarm.operation!!.send()
            // Shown again; no second repeat: no alarm 5 minutes after the repeat.
            waitForApp { notifications.allNotifications.any { it !== notification } }
            // About two seconds of idling and real sleep give background work time to schedule a
            // second repeat if the app were to make one.
            repeat(40) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(50) }
            val later = again.plusSeconds(5 * 60).toEpochMilli()
            // (Request code 0 is the next reminders' alarm, which may fall in that window by the time of day.)
            assertTrue(alarms.scheduledAlarms.none { it.triggerAtMs in later - 5_000..later + 60_000 && it.triggerAtMs != repeatAlarm.triggerAtMs
                && shadowOf(it.operation).requestCode != 0 })
        } finally {
            // Stops the app's scheduling so its background work does not outlive the test and
            // reach the closed database.
            AppScheduling.stop(app)
            db.close()
        }
    }
}
