/*
 * Drives the linked-reminder flow through the real UI. It seeds a medicine, walks the bottom
 * navigation and Compose cards to the advanced settings, answers the amount dialog and the time
 * picker, then checks the stored row and the chain text on the medicine card. It finishes by
 * firing the source reminder's alarm, tapping Taken on its notification, and firing the alarm set
 * for the taken time plus the delay. Robolectric's alarm and notification shadows expose what the
 * app scheduled and posted. The finally block closes the activity through the menu helper whether
 * or not an assertion fails.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.timepicker.MaterialTimePicker
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.medicine.EditMedicineFragment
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
import unnamed.AppOptionsMenuTest
import unnamed.ApplicationComponent
import unnamed.ComposeSupport
import unnamed.DoseStatus
import unnamed.EventScheduler
import unnamed.EventSource
import unnamed.GeneratedComponentOwner
import unnamed.Reminder
import unnamed.ReminderBatch
import unnamed.TimeFormatter

/**
 * From the app's start: Medicines -> the medicine -> its 08:00 reminder's advanced settings -> "Add
 * linked reminder" -> amount -> delay 2:00. The new reminder row is linked to the 08:00 one with the
 * delay as its time, and the medicine list shows the chain. Once the 08:00 reminder is raised and
 * taken, the linked one is raised the delay later.
 */
@RunWith(RobolectricTestRunner::class)
class LinkedReminderTest {
    /**
     * Depth-first search of a view tree for the first EditText. It returns the view itself when
     * that view is an EditText, and null when no descendant is one. It reaches the amount dialog's
     * input without knowing its id.
     */
    private fun edit(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { edit(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun linkedReminderIsStoredAndShownInTheMedicineList() {
        ComposeSupport.restartUiDispatcher()
        val menu = AppOptionsMenuTest()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        val medicineId = ComposeSupport.insertAspirin(db)
        // The seeded medicine's first reminder is the source. Its id is kept to tell it apart from
        // the linked row created later.
        val sourceId = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(medicineId)!! }.reminders[0].id
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
        try {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
            ComposeSupport.click("medicine_card")
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("reminder_open_0") != null })
            ComposeSupport.click("reminder_open_0")
            // Waits until the root settings screen is shown and its linked_reminder preference has
            // a click listener; only then is the click below performed.
            assertTrue(ComposeSupport.idleUntil {
                (shown() as? AdvancedReminderPreferencesRootFragment)?.findPreference<Preference>("linked_reminder")?.onPreferenceClickListener != null
            })
            (shown() as AdvancedReminderPreferencesRootFragment).findPreference<Preference>("linked_reminder")!!.performClick()

            // The amount, then the delay.
            menu.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
            // The amount field is found by walking the dialog's decor view. dialogOk confirms it,
            // and the test then waits for the time picker.
            edit(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("1")
            menu.dialogOk()
            val picker = { activity.supportFragmentManager.findFragmentByTag("time_picker") as MaterialTimePicker? }
            menu.idleUntil { picker()?.dialog?.isShowing == true }
            // Hour 2 and minute 0 give a delay of 120 minutes, the value checked on the linked
            // row's time below.
            picker()!!.hour = 2
            picker()!!.minute = 0
            picker()!!.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()

            var reminders = emptyList<Reminder>()
            // Re-reads the medicine until it has two reminders, so the linked row exists before
            // its fields are checked.
            menu.idleUntil {
                reminders = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(medicineId)!! }.reminders
                reminders.size == 2
            }
            // single throws unless exactly one reminder has an id other than the source's.
            val linked = reminders.single { it.id != sourceId }
            assertEquals(sourceId, linked.linkedReminderId)
            assertEquals(120, linked.time.minutes)
            assertEquals("1", linked.amount)

            // Back on the medicine, then the list: "08:00 + 02:00".
            assertTrue(ComposeSupport.idleUntil { shown() is EditMedicineFragment })
            // Going back from the medicine screen reaches the list, whose card is checked for the
            // chain text.
            activity.onBackPressedDispatcher.onBackPressed()
            val formatter = app.timeFormatterProvider.get() as TimeFormatter
            // 480 and 120 minutes are formatted with the app's own formatter, so the expected text
            // follows whatever time format the app uses.
            val chain = formatter.minutesToTimeString(480) + " + " + formatter.minutesToTimeString(120)
            // The first argument is the assertion message, so a failure prints the card's actual
            // texts.
            assertTrue(ComposeSupport.texts("medicine_card"), ComposeSupport.idleUntil { ComposeSupport.texts("medicine_card").contains(chain) })

            // The 08:00 alarm raises the source; Taken on its notification: the next alarm is the time it was
            // taken plus the delay, and it raises the linked reminder.
            shadowOf(activity.application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
            val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
            val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
            // Reads the text of the only posted notification. When there is none, or more than
            // one, the nullable result's toString gives "null", so contains fails and the wait
            // keeps polling.
            val shownText = { notifications.allNotifications.singleOrNull()?.extras?.getCharSequence(Notification.EXTRA_TEXT).toString() }
            // Exactly one alarm, the source's, must be scheduled; it is fired by sending its
            // PendingIntent directly.
            assertTrue(ComposeSupport.idleUntil { alarms.scheduledAlarms.size == 1 })
            alarms.scheduledAlarms.single().operation!!.send()
            // Aspirin (2) is the source's notification text; the linked one's text later reads
            // Aspirin (1), matching the amount typed into the dialog.
            assertTrue(ComposeSupport.idleUntil { shownText().contains("Aspirin (2)") })
            // The batch rebuilt from the notification's extras supplies the source dose's event
            // id, which is used to follow its status after Taken.
            val batch = ReminderBatch.fromBundle(notifications.allNotifications.single().extras)
            // The Taken action is picked by its localized title, and its PendingIntent is sent as
            // a tap on the button would.
            notifications.allNotifications.single().actions.single { it.title == activity.getString(R.string.taken) }.actionIntent.send()
            val source = { runBlocking(Dispatchers.IO) { EventScheduler(db).loadEvent(batch.existingEventIds[0])!! } }
            assertTrue(ComposeSupport.idleUntil { source().status == DoseStatus.TAKEN })
            // 2 * 3600 seconds is the picked 2:00 delay. Because triggerAtMs must match exactly,
            // the linked alarm has to fall on the processed timestamp plus that delay, to the
            // millisecond.
            val due = source().processedTimestamp.plusSeconds(2 * 3600).toEpochMilli()
            assertTrue(ComposeSupport.idleUntil { alarms.scheduledAlarms.any { it.triggerAtMs == due } })
            alarms.scheduledAlarms.single { it.triggerAtMs == due }.operation!!.send()
            assertTrue(ComposeSupport.idleUntil { shownText().contains("Aspirin (1)") })
        } finally {
            // Runs even when an assertion fails, so the activity is torn down before the next
            // test.
            menu.close(launched)
        }
    }
}
