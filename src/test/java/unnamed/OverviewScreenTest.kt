package unnamed

import android.app.AlarmManager
import android.content.Context
import android.content.DialogInterface
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.google.android.material.timepicker.MaterialTimePicker
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.databinding.FragmentEditEventBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import unnamed.ComposeSupport.click
import unnamed.ComposeSupport.idleUntil
import unnamed.ComposeSupport.tagged
import unnamed.ComposeSupport.texts
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * The Overview from the app's start (MainActivity opens on it) with reminder events in the database:
 * today's events show and act from their menu, the day switches by a drag, a past event is edited in
 * its dialog, reschedule raises an event again at the chosen time, skipped / re-raise / acknowledge /
 * delete set the event's status, and a manual dose logged on its screen is a taken event
 * that lowers the stock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class OverviewScreenTest {
    private val app = (ApplicationProvider.getApplicationContext<Context>() as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
    private val events = app.eventSchedulerProvider.get() as EventScheduler
    private var launched: ActivityController<MainActivity>? = null

    @Before
    fun restartCompose() {
        ComposeSupport.restartUiDispatcher()
    }

    @After
    fun close() {
        // Close the screen (and its popups) so that the next test's windows are its own.
        launched?.pause()?.stop()?.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun event(name: String, amount: String, status: DoseStatus, day: LocalDate, time: LocalTime,
                      type: ReminderType = ReminderType.TIME_BASED): ReminderEvent {
        val seconds = day.atTime(time).atZone(ZoneId.systemDefault()).toEpochSecond()
        return runBlocking(Dispatchers.IO) {
            events.saveEvent(ReminderEvent(0, name, amount, 0, false, status, seconds, seconds, 1, 7, 0, 0, false, false,
                listOf<Any>(), 0, "", type, 0.0, 0.0, "", false))
        } as ReminderEvent
    }

    private fun stored(event: ReminderEvent) = runBlocking(Dispatchers.IO) { events.loadEvent(event.reminderEventId) }!!

    private fun start(): MainActivity {
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        return launched!!.get()
    }

    @Test
    fun showsTheDaysEventAndTakenMarksItTaken() {
        val saved = event("Aspirin", "1 pill", DoseStatus.RAISED, LocalDate.now(), LocalTime.of(0, 1))
        start()
        assertTrue(idleUntil { texts("overview_event_card").contains("Aspirin") })

        click("overview_event_icon")
        idleUntil { tagged("overview_action_taken") != null }
        click("overview_action_taken")
        assertTrue(idleUntil { stored(saved).status == DoseStatus.TAKEN })
    }

    @Test
    fun draggingTheDayShowsTheDayBefore() {
        event("Aspirin", "1 pill", DoseStatus.TAKEN, LocalDate.now(), LocalTime.of(0, 1))
        event("Ibuprofen", "2 pills", DoseStatus.SKIPPED, LocalDate.now().minusDays(1), LocalTime.of(12, 0))
        val activity = start()
        assertTrue(idleUntil { texts("overview_event_card").contains("Aspirin") })

        // A drag to the right across the day's list.
        val bounds = tagged("overview_day_content")!!.boundsInWindow
        drag(activity.window.decorView, bounds.left + 10, bounds.center.y, bounds.right - 10)
        assertTrue(idleUntil { texts("overview_event_card").contains("Ibuprofen") })
        assertEquals(LocalDate.now().minusDays(1).format(java.time.format.DateTimeFormatter.ofLocalizedDate(java.time.format.FormatStyle.FULL)),
            texts("overview_day_label"))
    }

    private fun drag(view: View, fromX: Float, y: Float, toX: Float) {
        val start = android.os.SystemClock.uptimeMillis()
        val steps = 10
        view.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, fromX, y, 0))
        for (i in 1..steps) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16))
            val x = fromX + (toX - fromX) * i / steps
            view.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * i, MotionEvent.ACTION_MOVE, x, y, 0))
        }
        view.dispatchTouchEvent(MotionEvent.obtain(start, start + 16L * (steps + 1), MotionEvent.ACTION_UP, toX, y, 0))
    }

    @Test
    fun editingAPastEventChangesItInTheDatabase() {
        val saved = event("Aspirin", "1 pill", DoseStatus.TAKEN, LocalDate.now(), LocalTime.of(0, 1))
        val activity = start()
        assertTrue(idleUntil { texts("overview_event_card").contains("Aspirin") })

        // A tap on the taken event opens its edit dialog.
        click("overview_event_card")
        val manager = activity.navHostFragment.childFragmentManager
        var dialog: EditEventDialog? = null
        assertTrue(idleUntil {
            dialog = manager.findFragmentByTag("EditEventDialog") as EditEventDialog?
            dialog?.dialog?.findViewById<View>(com.torterix.medtimer.R.id.editEventAmount)?.let { (it as android.widget.TextView).text.toString() == "1 pill" } == true
        })
        val shown = dialog!!.dialog as AlertDialog
        val amount = shown.findViewById<android.widget.TextView>(com.torterix.medtimer.R.id.editEventAmount)!!
        amount.text = "2 pills"
        shown.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        assertTrue(idleUntil { stored(saved).amount == "2 pills" })
        assertEquals("Aspirin", stored(saved).medicineName)
        // The overview shows the changed event.
        assertTrue(idleUntil { texts("overview_event_card").contains("2 pills") })
    }

    @Test
    fun rescheduleRaisesTheEventAgainAtTheChosenTime() {
        AppScheduling.stop(ApplicationProvider.getApplicationContext())
        // A 24-hour picker, so hour 9 is 09:00 whatever the time of day (a 12-hour one keeps the PM of an evening start).
        android.provider.Settings.System.putString(ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver,
            android.provider.Settings.System.TIME_12_24, "24")
        val saved = event("Aspirin", "1 pill", DoseStatus.RAISED, LocalDate.now(), LocalTime.of(0, 1))
        // A 24-hour clock: on a 12-hour one the picker keeps the period of now (9 in the afternoon is 21).
        android.provider.Settings.System.putString(ApplicationProvider.getApplicationContext<Context>().contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        val activity = start()
        assertTrue(idleUntil { texts("overview_event_card").contains("Aspirin") })

        click("overview_event_icon")
        idleUntil { tagged("overview_action_reschedule") != null }
        click("overview_action_reschedule")
        val manager = activity.navHostFragment.childFragmentManager
        var picker: MaterialTimePicker? = null
        assertTrue(idleUntil { picker = manager.findFragmentByTag("time_picker") as MaterialTimePicker?; picker?.view != null })
        picker!!.hour = 9
        picker!!.minute = 45
        picker!!.requireView().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()

        // A 12-hour picker keeps its AM / PM when the hour is set (after noon 9 is 21): the alarm follows the picked time.
        var expected = LocalDate.now().atTime(picker!!.hour, picker!!.minute).atZone(ZoneId.systemDefault()).toInstant()
        if (expected.isBefore(java.time.Instant.now())) expected = expected.plusSeconds(86400)
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        assertTrue(idleUntil { alarms.scheduledAlarms.isNotEmpty() })
        // The alarm holds the event (raised again then); about the chosen minute.
        val alarm = alarms.scheduledAlarms.single()
        assertTrue("alarm at " + java.time.Instant.ofEpochMilli(alarm.triggerAtTime) + ", expected " + expected + ", picker " + picker!!.hour + ":" + picker!!.minute,
            Math.abs(alarm.triggerAtTime - expected.toEpochMilli()) < 60_000)
        assertEquals(DoseStatus.RAISED, stored(saved).status)
    }

    @Test
    fun aManualDoseLoggedOnItsScreenIsATakenEventThatLowersTheStock() {
        val db = app.databaseProvider.get() as com.torterix.medtimer.database.MedicineRoomDatabase
        val medicineId = runBlocking(Dispatchers.IO) {
            val id = androidx.room.util.performSuspending(db, false, true) { connection ->
                db.medicineDao().insertAdapter.insertAndReturnId(connection, Medicine("Aspirin", 0, 0xFF00FF00.toInt(), true, 4, 7,
                    4.5, listOf(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0))
            }.toInt()
            // An out-of-stock reminder, raised once the stock falls to 3 pills.
            val reminder = Reminder(id, 0, 480, 0L, 1, 0, "", 0L, "", List(7) { true }, true, 0L, 0L, 0, 0, 0L, false, false, false,
                480, 1320, false, 3.0, OutOfStockReminderType.ONCE, ExpirationReminderType.OFF, NotificationImportance.SAME_AS_MEDICINE)
            @Suppress("UNCHECKED_CAST")
            androidx.room.util.performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (androidx.sqlite.SQLiteConnection) -> Any?)
            id
        }
        start()
        assertTrue(idleUntil { tagged("overview_day_content") != null })

        // Log dose -> the manual-dose screen: choose the medicine, type the amount, log it.
        click("overview_log_manual_dose")
        assertTrue(idleUntil { texts("manual_dose_medicine_entry").contains("Aspirin") })
        click("manual_dose_medicine_entry")
        assertTrue(idleUntil { tagged("manual_dose_amount") != null })
        tagged("manual_dose_amount")!!.config[androidx.compose.ui.semantics.SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString("2"))
        assertTrue(idleUntil { texts("manual_dose_log") == "Log Aspirin at current time" })
        click("manual_dose_log")

        var logged: ReminderEvent? = null
        assertTrue(idleUntil { logged = runBlocking(Dispatchers.IO) { events.loadEvent(1) }; logged != null })
        assertEquals(DoseStatus.TAKEN, logged!!.status)
        assertEquals("Aspirin", logged!!.medicineName)
        assertEquals("2", logged!!.amount)
        // The dialog closes and the overview shows the dose.
        assertTrue(idleUntil { tagged("manual_dose_screen") == null && texts("overview_event_card").contains("Aspirin") })
        // The dose lowered the stock as a taken notification's does (4.5 -> 2.5), the event tells it, and the
        // out-of-stock reminder is raised.
        assertTrue(idleUntil { runBlocking(Dispatchers.IO) { events.loadEvent(1)!!.stockHandled && events.loadEvent(2) != null } })
        assertEquals(2.5, runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(medicineId) }!!.medicine.amount, 0.0)
        assertEquals(4.5, stored(logged!!).stockBefore, 0.0)
        assertEquals(2.5, stored(logged!!).stockAfter, 0.0)
        assertEquals(ReminderType.OUT_OF_STOCK, runBlocking(Dispatchers.IO) { events.loadEvent(2) }!!.reminderType)
    }

    @Test
    fun aCustomDoseIsLoggedWithoutAMedicineAndOfferedAgain() {
        val prefs = (app.prefsHolderProvider.get() as PrefsHolder).preferences
        // A last custom dose named "1" first and a medicine of id 1 first: their rows' keys stay apart (+ opens).
        prefs.edit().putString("lastCustomDoses", com.google.gson.Gson().toJson(listOf(CustomDose("1", null, ""), CustomDose("A", null, "1"),
            CustomDose("C", null, "3")))).commit()
        val db = app.databaseProvider.get() as com.torterix.medtimer.database.MedicineRoomDatabase
        runBlocking(Dispatchers.IO) { androidx.room.util.performSuspending(db, false, true) { c -> db.medicineDao().insertAdapter.insertAndReturnId(c,
            Medicine("Aspirin", 0, 0, false, 3, 0, 20.0, listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0)) } }
        start()
        assertTrue(idleUntil { tagged("overview_day_content") != null })

        // Log dose -> Custom dose: a blank name can't be logged; a typed name and amount are logged at the current time.
        click("overview_log_manual_dose")
        assertTrue(idleUntil { tagged("manual_dose_custom") != null })
        click("manual_dose_custom")
        assertTrue(idleUntil { tagged("manual_dose_name") != null })
        assertTrue(tagged("manual_dose_log")!!.config.contains(SemanticsProperties.Disabled))
        fun type(tag: String, text: String) = tagged(tag)!!.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        type("manual_dose_name", "Vitamin C")
        type("manual_dose_amount", "500 mg")
        assertTrue(idleUntil { texts("manual_dose_log") == "Log Vitamin C at current time" })
        click("manual_dose_log")

        var logged: ReminderEvent? = null
        assertTrue(idleUntil { logged = runBlocking(Dispatchers.IO) { events.loadEvent(1) }; logged != null })
        assertEquals(listOf("Vitamin C", "500 mg", DoseStatus.TAKEN), listOf(logged!!.medicineName, logged!!.amount, logged!!.status))
        assertTrue(idleUntil { tagged("manual_dose_screen") == null && texts("overview_event_card").contains("Vitamin C") })
        // Kept first of the last three custom doses, and offered again: picked, it fills the name and the amount.
        assertEquals(listOf("Vitamin C", "1", "A"), CustomDoseList(prefs.getString("lastCustomDoses", null)!!).items.map { it.name })
        click("overview_log_manual_dose")
        assertTrue(idleUntil { texts("manual_dose_amount_entry") == "Vitamin C (500 mg)" })
        click("manual_dose_amount_entry")
        assertTrue(idleUntil { texts("manual_dose_log") == "Log Vitamin C at current time" && tagged("manual_dose_amount")!!.config[SemanticsProperties.EditableText].text == "500 mg" })
    }

    /** Opens the action menu of the shown event named [name] and chooses [action]. */
    private fun act(name: String, action: String) {
        // A few frames, so that the cards show the day as last loaded.
        repeat(5) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16)); ComposeSupport.layOut() }
        fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap { all(it) }
        fun tag(node: SemanticsNode) = node.config.getOrElseNullable(SemanticsProperties.TestTag) { null }
        val item = ComposeSupport.nodes("overview_event_").first { box -> all(box).any { tag(it) == "overview_event_card" &&
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.joinToString()?.contains(name) == true } }
        all(item).first { tag(it) == "overview_event_icon" }.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(idleUntil { tagged("overview_action_$action") != null })
        click("overview_action_$action")
        idleUntil { tagged("overview_action_menu") == null }
    }

    @Test
    fun skippedReraiseDeleteAndAcknowledgeFromTheMenu() {
        val dose = event("Aspirin", "1 pill", DoseStatus.RAISED, LocalDate.now(), LocalTime.of(0, 1))
        val stock = event("Ibuprofen", "", DoseStatus.RAISED, LocalDate.now(), LocalTime.of(0, 2), ReminderType.OUT_OF_STOCK)
        val activity = start()
        assertTrue(idleUntil { ComposeSupport.nodes("overview_event_").size == 2 })
        val overview = activity.navHostFragment.childFragmentManager.fragments[0] as com.torterix.medtimer.feature.ui.overview.OverviewFragment
        // The database holds the status, and the overview has reloaded the day with it.
        fun reached(event: ReminderEvent, status: DoseStatus) = idleUntil {
            stored(event).status == status && overview.overviewViewModel.state.value.events.any { it.reminderEventId == event.reminderEventId && it.status == status }
        }

        act("Aspirin", "skipped")
        assertTrue(reached(dose, DoseStatus.SKIPPED))
        act("Aspirin", "reraise")
        assertTrue(reached(dose, DoseStatus.RAISED))
        act("Ibuprofen", "acknowledged")
        assertTrue(reached(stock, DoseStatus.ACKNOWLEDGED))
        // A skipped dose can be deleted: it leaves the day.
        act("Aspirin", "skipped")
        assertTrue(reached(dose, DoseStatus.SKIPPED))
        act("Aspirin", "delete")
        assertTrue(idleUntil { stored(dose).status == DoseStatus.DELETED && ComposeSupport.nodes("overview_event_").size == 1 })
    }
}
