package unnamed

import android.Manifest
import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.ReminderApplication
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.ComposeSupport.click
import unnamed.ComposeSupport.idleUntil
import unnamed.ComposeSupport.tagged
import unnamed.ComposeSupport.texts

/**
 * The Overview from the app's start while other parts of the app change the events: it follows the
 * database while it is shown (an alarm's new event, Taken from the notification, "Clear events");
 * taking one of two doses of a notification leaves the notification showing the other; the filter
 * sheet's chips leave states out; a raised event's tap shows its medicine.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewLiveTest {
    private val app: ReminderApplication = ApplicationProvider.getApplicationContext()
    private val component = app.generatedComponent() as ApplicationComponent
    private val db = component.databaseProvider.get() as MedicineRoomDatabase
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun restartCompose() {
        ComposeSupport.restartUiDispatcher()
    }

    @After
    fun close() {
        launched?.pause()?.stop()?.destroy()
        AppScheduling.stop(app)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun start() {
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(idleUntil { tagged("overview_day_content") != null })
    }

    /** Until [done] holds, with the app's background work going on (and the overview's frames). */
    private fun waitFor(done: () -> Boolean) = waitForApp { ComposeSupport.layOut(); done() }

    private fun status(): String = texts("overview_event_status")

    @Test
    fun theOpenOverviewFollowsTheDatabase() {
        start()
        // The alarm raises the reminder while the overview is shown: its event shows.
        val notification = raiseAspirinReminder(app, db)
        waitFor { texts("overview_event_card").contains("Aspirin") && status() == "Reminded" }
        // Taken from the notification: the card shows it taken.
        notification.actions[0].actionIntent.send()
        waitFor { status() == "Taken" }
        // "Clear events" from the app bar's menu: the day is empty.
        click("appbar_more")
        idleUntil { tagged("menu_clear_events") != null }
        tagged("menu_clear_events")!!.config[SemanticsActions.OnClick].action!!.invoke()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitFor { tagged("overview_event_card") == null }
    }

    @Test
    fun takingOneOfTwoDosesKeepsTheNotificationOfTheOther() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Combined notifications: one notification for both doses.
        androidx.preference.PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("combine_notifications", true).commit()
        insertAspirinReminder(db)
        insertReminder("Ibuprofen")
        start()
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        waitFor { alarms.scheduledAlarms.isNotEmpty() }
        alarms.scheduledAlarms.first().operation!!.send()
        waitFor { notifications.allNotifications.isNotEmpty() && ComposeSupport.nodes("overview_event_").size == 2 }
        assertTrue(text(notifications.allNotifications.single()).contains("Ibuprofen"))

        act("Aspirin", "taken")
        // The notification stays, with the dose still raised only.
        waitFor { notifications.allNotifications.size == 1 && !text(notifications.allNotifications.single()).contains("Aspirin") }
        assertTrue(text(notifications.allNotifications.single()).contains("Ibuprofen"))
        act("Ibuprofen", "taken")
        waitFor { notifications.allNotifications.isEmpty() }
    }

    @Test
    fun theFilterSheetLeavesStatesOutAndARaisedEventShowsItsMedicine() {
        insertAspirinReminder(db)
        val aspirin = runBlocking(Dispatchers.IO) { EventSource(db).load() }.single().reminders.single()
        val events = component.eventSchedulerProvider.get() as EventScheduler
        val now = java.time.Instant.now().epochSecond
        runBlocking(Dispatchers.IO) {
            events.saveEvent(ReminderEvent(0, "Aspirin", "2", 0, false, DoseStatus.RAISED, now, now, aspirin.id, 7, 0, 0, false, false,
                listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
            events.saveEvent(ReminderEvent(0, "Ibuprofen", "1", 0, false, DoseStatus.TAKEN, now - 60, now - 60, 99, 8, 0, 0, false, false,
                listOf<Any>(), 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
        }
        start()
        waitFor { ComposeSupport.nodes("overview_event_").size == 2 }

        // The filter sheet: "Taken" off leaves the taken (the day's first) dose out, and the day's header stays;
        // on again brings it back.
        click("overview_filter")
        assertTrue(idleUntil { tagged("overview_filter_taken") != null })
        click("overview_filter_taken")
        waitFor { ComposeSupport.nodes("overview_event_").size == 1 && texts("overview_event_card").contains("Aspirin") }
        assertNotNull(tagged("overview_day_label"))
        click("overview_filter_taken")
        waitFor { ComposeSupport.nodes("overview_event_").size == 2 }
        shadowOf(Looper.getMainLooper()).idle()

        // A tap on the raised event: its medicine (ReminderViewModel loads it for ShowMedicineDialog, SuspendTask kind 21
        // fills the medicine info dialog: name with stock, the reminder's amount).
        val card = ComposeSupport.nodes("overview_event_").flatMap { all(it) }.first { tag(it) == "overview_event_card" && it.textContains("Aspirin") }
        card.config[SemanticsActions.OnClick].action!!.invoke()
        val shown = { id: Int -> (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }?.findViewById<android.widget.TextView>(id)?.text?.toString() }
        waitFor { shown(com.torterix.medtimer.R.id.reminderText) == "2" }
        assertEquals("Aspirin (Stock: 20 pills)", shown(com.torterix.medtimer.R.id.medicineName))
    }

    private fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
    private fun tag(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }
    private fun SemanticsNode.textContains(name: String) = config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(name) == true
    private fun text(notification: Notification) =
        listOfNotNull(notification.extras.getCharSequence(Notification.EXTRA_TEXT), notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT)).joinToString()

    /** Opens the action menu of the card of [name] (its icon) and chooses [action]. */
    private fun act(name: String, action: String) {
        val row = ComposeSupport.nodes("overview_event_").first { box -> all(box).any { tag(it) == "overview_event_card" && it.textContains(name) } }
        all(row).first { tag(it) == "overview_event_icon" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil { tagged("overview_action_$action") != null })
        click("overview_action_$action")
        idleUntil { tagged("overview_action_menu") == null }
    }

    /** A second medicine with the fixture's daily 08:00 reminder (the same alarm raises both). */
    private fun insertReminder(name: String) = runBlocking(Dispatchers.IO) {
        val medicineId = performSuspending(db, false, true) {
            db.medicineDao().insertAdapter.insertAndReturnId(it, Medicine(name, 0, 0, false, 3, 0, 20.0,
                listOf(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        val reminder = Reminder(medicineId, 0, 8 * 60, 0L, 1, 0, "", 19823L, "1", List(7) { true }, true, 0L, 0L,
            -1, 0, 0L, false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
            NotificationImportance.DEFAULT)
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
    }
}
