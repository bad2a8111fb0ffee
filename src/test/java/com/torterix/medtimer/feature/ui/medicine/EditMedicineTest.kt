/*
 * Robolectric tests that start MainActivity, seed the app's Room database directly and open the
 * edit medicine screen. They drive its Compose UI through semantics actions, then poll the
 * database until the edits arrive. The tests find Compose nodes by test tag across every window,
 * so popups and dialogs count too. Most work happens off the main looper, so the helpers await,
 * storedWhen and the inline loops alternate a 16 ms looper frame with short sleeps. The end hook
 * waits for scheduled alarms and tears the activity down before closing the database it shares
 * with the app.
 */
package com.torterix.medtimer.feature.ui.medicine

import android.app.AlarmManager
import android.app.NotificationManager
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.preference.EditTextPreference
import androidx.preference.ListPreference
import androidx.preference.Preference
import android.content.DialogInterface
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.maltaisn.icondialog.IconDialog
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.timepicker.MaterialTimePicker
import com.rarepebble.colorpicker.ColorPickerView
import org.robolectric.shadows.ShadowDialog
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.medicine.medicineSettings.MedicineSettingsFragment
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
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
import org.robolectric.shadows.ShadowToast
import unnamed.ApplicationComponent
import unnamed.ComposeSupport
import unnamed.StockFormatter
import unnamed.EventSource
import unnamed.ExpirationReminderType
import unnamed.FullMedicine
import unnamed.GeneratedComponentOwner
import unnamed.Medicine
import unnamed.NotificationImportance
import unnamed.OutOfStockReminderType
import unnamed.Reminder
import unnamed.ReminderWriter
import unnamed.ReminderType
import unnamed.TagRepository
import unnamed.Tag

/**
 * The edit medicine screen, opened from the app's start as the medicine list does (its nav action
 * with the medicine's id): it shows the medicine and its reminders, and its edits reach the database.
 */
@RunWith(RobolectricTestRunner::class)
class EditMedicineTest {
    /**
     * These are set again by start before every test; db is the app's own instance, so rows
     * inserted here are the ones the screen reads.
     */
    private lateinit var launched: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var db: MedicineRoomDatabase

    @Before
    fun start() {
        ComposeSupport.restartUiDispatcher()
        // setup() takes the activity through create, start and resume to visible, so its nav host
        // is ready for navigation.
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = launched.get()
        // The application's generated component is cast to ApplicationComponent only to reach the
        // database provider.
        val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        db = app.databaseProvider.get() as MedicineRoomDatabase
    }

    @After
    fun end() {
        // Let the app's scheduler finish its work on the changed reminders before the test ends.
        val alarms = activity.getSystemService(AlarmManager::class.java)
        // Up to 100 rounds of one frame and a 20 ms sleep, stopping at the first scheduled alarm.
        // Tests that leave no reminder simply use up the rounds.
        for (i in 0 until 100) {
            if (shadowOf(alarms).scheduledAlarms.isNotEmpty()) break
            idle(); Thread.sleep(20)
        }
        Thread.sleep(300)
        // The activity goes through pause, stop and destroy in lifecycle order, and the looper is
        // idled, before the shared database is closed.
        launched.pause().stop().destroy()
        idle()
        db.close()
    }

    /**
     * Advances the paused main looper's clock by one 16 ms frame and runs the tasks that fall due.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))

    /** Opens the medicine menu (a popup, which keeps the main looper busy every frame: run it a task at a time) and picks item. */
    private fun menuItem(item: String) {
        val looper = shadowOf(Looper.getMainLooper())
        await("medicine_more").config[SemanticsActions.OnClick].action!!.invoke()
        // Up to 2000 steps: a busy looper runs a single task, and an idle one advances a frame.
        // This goes on until the item's node exists in some window.
        for (i in 0 until 2000) {
            if (tagged(item) != null) break
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        }
        // The !! fails the test if the item never appeared.
        tagged(item)!!.config[SemanticsActions.OnClick].action!!.invoke()
        // The loop waits for the popup to close (the item's node is gone) and the looper to
        // settle, so later steps don't see the menu.
        for (i in 0 until 2000) {
            if (tagged(item) == null && looper.isIdle) break
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
        }
    }

    /**
     * Inserts the medicine in a writable transaction and gets its new id. Each minute value then
     * becomes one reminder, written by ReminderWriter in another transaction. Example: medicine(8
     * * 60) adds one reminder at 480 minutes, which the screen shows as 08:00. With no values, the
     * medicine has no reminders.
     */
    private fun medicine(vararg reminderMinutes: Int): Int = runBlocking(Dispatchers.IO) {
        val id = performSuspending(db, false, true) { connection: SQLiteConnection ->
            db.medicineDao().insertAdapter.insertAndReturnId(connection, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        val reminders = ArrayList(reminderMinutes.map {
            Reminder(id, 0, it, 0L, 1, 0, "", 0L, "2", listOf(true, true, true, true, true, true, true), true, 0L, 0L, 0, 0, 0L,
                false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
                NotificationImportance.SAME_AS_MEDICINE)
        })
        @Suppress("UNCHECKED_CAST")
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), reminders, 1) as (SQLiteConnection) -> Any?)
        id
    }

    /**
     * Reads the full medicine on an IO thread; the !! fails the test once the row is gone.
     */
    private fun stored(id: Int): FullMedicine = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id)!! }

    /** Waits (up to 5 s) until the medicine's row is as wanted. */
    private fun storedWhen(id: Int, done: (FullMedicine) -> Boolean): FullMedicine {
        var row = stored(id)
        for (i in 0 until 250) {
            if (done(row)) break
            idle(); Thread.sleep(20)
            row = stored(id)
        }
        return row
    }

    /** Opens the edit screen through the medicine list's nav action, as a tap on the medicine does. */
    private fun openEditScreen(medicineId: Int) {
        // Navigating to the tab first puts the list under the edit screen on the back stack, as a
        // tap would. Deleting and navigateUp in later tests return there.
        val nav = activity.navHostFragment.navController
        nav.navigate(R.id.medicinesTab)
        // The id travels under the "medicineId" argument key that the edit screen reads.
        nav.navigate(R.id.action_medicinesFragment_to_editMedicineFragment, Bundle().apply { putInt("medicineId", medicineId) })
    }

    /**
     * Walks the view tree depth first and takes every Compose root's unmerged semantics nodes. A
     * child's own tag and text stay on its own node.
     */
    private fun nodes(root: View): List<SemanticsNode> {
        val found = ArrayList<SemanticsNode>()
        fun walk(view: View) {
            if (view is RootForTest) found += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return found
    }

    /**
     * Reads WindowManagerGlobal's private list of root views, one per window, including dialogs
     * and popups. It is copied into a new list, so windows opened or closed later don't change the
     * iteration.
     */
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(views as List<View>)
    }

    /**
     * Windows are searched newest first, so a dialog or popup on top wins over the screen beneath.
     * The result is null when no node carries the tag.
     */
    private fun tagged(tag: String): SemanticsNode? =
        windows().asReversed().flatMap { nodes(it) }.firstOrNull { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /**
     * Up to 500 rounds of a frame, a Compose layout pass and a 10 ms sleep. done lets a caller
     * wait for content, not just presence. A timeout throws with the tag's name.
     */
    private fun await(tag: String, done: (SemanticsNode) -> Boolean = { true }): SemanticsNode {
        for (i in 0 until 500) {
            val node = tagged(tag)
            if (node != null && done(node)) return node
            idle(); ComposeSupport.layOut(); Thread.sleep(10)
        }
        throw AssertionError("not shown: $tag")
    }

    /**
     * Joins the node's editable text, its Text parts separated by ", " and then its children's
     * texts, recursively and also separated by ", ". Example: parts "Aspirin 500" and "" give
     * "Aspirin 500, ", as the header check expects.
     */
    private fun texts(node: SemanticsNode): String =
        (node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text ?: "") +
            node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString() +
            node.children.joinToString { texts(it) }

    private fun editable(node: SemanticsNode): String =
        node.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text ?: ""

    /**
     * SetText replaces the field's whole content rather than appending, and one frame then runs.
     */
    private fun type(tag: String, text: String) {
        await(tag).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun click(tag: String) {
        await(tag).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    @Test
    fun showsTheMedicineAndSavesItsEdits() {
        val id = medicine(8 * 60)
        openEditScreen(id)

        // The wait is for the field to hold the stored name, not only to exist, because the name
        // arrives after the screen is first shown.
        assertEquals("Aspirin", editable(await("medicine_name") { editable(it) == "Aspirin" }))
        assertTrue(texts(await("reminder_0")).contains("08:00"))

        // No save action follows: the test only types and then polls the row, so each edit has to
        // reach the database by itself.
        type("medicine_name", "Aspirin 500")
        type("medicine_notes", "after food")
        val row = storedWhen(id) { it.medicine.medicineName == "Aspirin 500" && it.medicine.notes == "after food" }
        assertEquals("Aspirin 500", row.medicine.medicineName)
        assertEquals("after food", row.medicine.notes)
        // The header (ComposableLambda2 kind 5): the title, then the subtitle (none).
        assertEquals("Aspirin 500, ", texts(await("medicine_title")))

        // The reminder's time by its picker (InsetTimeTask), the amount in place (stored trimmed).
        click("reminder_time_0")
        // A lambda, because the picker fragment is only added after the click and has to be looked
        // up again on each use.
        val picker = { activity.supportFragmentManager.findFragmentByTag("time_picker") as MaterialTimePicker? }
        assertTrue(ComposeSupport.idleUntil { picker()?.dialog?.isShowing == true })
        // Setting hour and minute directly and then pressing OK stands for dialling; 9:15 is 9 *
        // 60 + 15 = 555 minutes.
        picker()!!.hour = 9
        picker()!!.minute = 15
        picker()!!.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()
        type("reminder_amount_0", " 3 ")
        // Both the new time and the trimmed amount must be stored before the row is taken.
        val reminder = storedWhen(id) { it.reminders[0].time.minutes == 9 * 60 + 15 && it.reminders[0].amount == "3" }.reminders[0]
        assertEquals(9 * 60 + 15, reminder.time.minutes)
        assertEquals("3", reminder.amount)
    }

    @Test
    fun notificationImportanceFromTheMedicineSettingsIsSaved() {
        val id = medicine()
        openEditScreen(id)
        click("medicine_settings")
        var settings: MedicineSettingsFragment? = null
        // Up to 500 rounds wait for the settings fragment to become the nav host's primary
        // fragment and for its preference store's idle flag to be set. Reading preferences before
        // then could see them unloaded.
        for (i in 0 until 500) {
            settings = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? MedicineSettingsFragment
            if (settings != null && settings.preferenceStore.idle.get()) break
            idle(); Thread.sleep(10)
        }
        val importance = settings!!.findPreference<ListPreference>("notification_importance")!!
        // Before any change, the importance shows the default string as its summary.
        assertEquals(activity.getString(R.string.default_), importance.summary)

        // As the list's dialog does: the change listener, then the value.
        if (importance.callChangeListener("HIGH")) importance.value = "HIGH"
        // The stored value is NotificationManager.IMPORTANCE_HIGH, the integer that the list value
        // "HIGH" is turned into.
        val row = storedWhen(id) { it.medicine.notificationImportance == NotificationManager.IMPORTANCE_HIGH }
        assertEquals(NotificationManager.IMPORTANCE_HIGH, row.medicine.notificationImportance)
        idle()
        assertEquals(activity.getString(R.string.high), importance.summary)

        // The half-life's summary follows at once (it showed the placeholder before).
        val halfLife = settings.findPreference<EditTextPreference>("half_life_hours")!!
        assertEquals(activity.getString(R.string.half_life_summary), halfLife.summary)
        if (halfLife.callChangeListener("6")) halfLife.text = "6"
        // The expected summary is built with the app's own formatter, so number formatting and the
        // hours abbreviation match.
        val expected = StockFormatter.formatAmount(6.0, activity.getString(R.string.hours_abbr))
        // The result isn't asserted here; the equality check below reports the summary actually
        // shown.
        ComposeSupport.idleUntil { halfLife.summary == expected }
        assertEquals(expected, halfLife.summary)
    }

    @Test
    fun colourPickedInTheMedicineSettingsIsSaved() {
        val id = medicine()
        // Medicines tab -> the medicine -> its settings -> Color.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
        ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null }
        ComposeSupport.click("medicine_card")
        click("medicine_settings")
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? MedicineSettingsFragment }
        ComposeSupport.idleUntil { shown()?.preferenceStore?.idle?.get() == true }
        val colour = shown()!!.findPreference<Preference>("color")!!
        // Depth-first search of the dialog's views for the colour picker; it returns null when
        // there is none.
        fun picker(view: View): ColorPickerView? =
            view as? ColorPickerView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { picker(g.getChildAt(it)) } }
        // Opens the colour dialog and waits until the picker is laid out, so the touch lands
        // inside it. It sends a single ACTION_DOWN at fraction x of the width and 30% of the
        // height, then presses the given button. The return value is the colour the picker holds
        // after the touch.
        fun pick(button: Int, x: Float): Int {
            colour.performClick()
            val dialog = ShadowDialog.getLatestDialog() as AlertDialog
            val view = picker(dialog.window!!.decorView)!!
            ComposeSupport.idleUntil { view.width > 0 }
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.width * x, view.height * 0.3f, 0))
            dialog.getButton(button).performClick()
            assertTrue(!dialog.isShowing)
            return view.color
        }

        val picked = pick(DialogInterface.BUTTON_POSITIVE, 0.6f)
        // useColor becomes true only once the picked colour is saved.
        val row = storedWhen(id) { it.medicine.useColor }.medicine
        assertEquals(picked, row.color)
        // A non-zero pick shows the touch really set a colour.
        assertTrue(row.useColor && picked != 0)
        // Cancel keeps the stored colour.
        assertTrue(pick(DialogInterface.BUTTON_NEGATIVE, 0.1f) != picked)
        // Nothing is expected to change, so there is no condition to poll; a fixed wait gives a
        // wrong write time to land.
        Thread.sleep(200)
        assertEquals(picked, stored(id).medicine.color)
    }

    @Test
    fun addedReminderIsSavedAndScheduled() {
        val id = medicine()
        openEditScreen(id)
        await("medicine_name") { editable(it) == "Aspirin" }
        // No reminders yet: the list's guidance.
        await("add_medicine_guidance")

        // Without an amount the reminder is refused.
        type("new_reminder_time", "21:30")
        click("add_reminder")
        // The refusal is reported by the invalid_input toast.
        assertEquals(activity.getString(R.string.invalid_input), ShadowToast.getTextOfLatestToast())
        // Again there is no change to poll for, so a fixed wait comes before the count is checked.
        Thread.sleep(200)
        assertEquals(0, stored(id).reminders.size)

        // The time field still holds 21:30 from before, so only the amount is added.
        type("new_reminder_amount", "1")
        click("add_reminder")
        val row = storedWhen(id) { it.reminders.size == 1 }
        // 21:30 is 21 * 60 + 30 = 1290 minutes.
        assertEquals(21 * 60 + 30, row.reminders[0].time.minutes)
        assertEquals("1", row.reminders[0].amount)
        // The cycle of a newly added reminder starts on the current day.
        assertEquals(LocalDate.now(), row.reminders[0].cycleStartDay)
        await("reminder_0") { texts(it).contains("21:30") }
        assertEquals(null, tagged("add_medicine_guidance"))

        // The app's scheduler sets the alarm for the new reminder's next time.
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        for (i in 0 until 250) {
            if (alarms.scheduledAlarms.isNotEmpty()) break
            idle(); Thread.sleep(20)
        }
        // The newest alarm's trigger, in the system zone, must fall at 21:30; its date isn't
        // checked.
        val next = Instant.ofEpochMilli(alarms.scheduledAlarms.last().triggerAtTime).atZone(ZoneId.systemDefault())
        assertEquals(LocalTime.of(21, 30), next.toLocalTime())
    }

    @Test
    fun intervalReminderIsAddedWithItsValues() {
        val id = medicine()
        openEditScreen(id)
        await("medicine_name") { editable(it) == "Aspirin" }

        click("new_reminder_type_CONTINUOUS_INTERVAL")
        // The add button's label changes to the interval type's name, which shows the type switch
        // has taken effect.
        await("add_reminder") { texts(it) == activity.getString(R.string.continuous_interval_reminder) }
        // The interval in the duration input (DurationPicker): 360 minutes in hours; 4 days are refused, 8 hours taken.
        click("new_reminder_interval")
        val input = { ShadowDialog.getLatestDialog().findViewById<TextInputEditText>(R.id.durationInput)!! }
        assertEquals("6", input().text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.durationDays)!!.performClick()
        input().setText("400")
        assertEquals(activity.getString(R.string.invalid_input), input().error)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.durationHours)!!.performClick()
        // With the unit back to hours, 8 is accepted and OK closes the dialog.
        input().setText("8")
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        await("new_reminder_interval") { texts(it).contains("8") }
        type("new_reminder_amount", "2")
        click("add_reminder")
        val reminder = storedWhen(id) { it.reminders.size == 1 }.reminders[0]
        assertEquals(ReminderType.CONTINUOUS_INTERVAL, reminder.type)
        // An interval reminder keeps its interval in the time field: 8 hours is 480 minutes.
        assertEquals(8 * 60, reminder.time.minutes)
        await("reminder_0") { texts(it).contains(activity.getString(R.string.every_interval, "8 hours")) }
        // The interval starts at the moment of adding, so it lies within a minute of now.
        assertTrue(Duration.between(reminder.intervalStart, Instant.now()).abs() < Duration.ofMinutes(1))
        assertEquals("2", reminder.amount)

        // The app's scheduler sets the alarm at the interval's start; raised and taken (the notification's
        // Taken), the next alarm is an interval after the first.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        val first = reminder.intervalStart.toEpochMilli()
        assertTrue(ComposeSupport.idleUntil { alarms.scheduledAlarms.any { it.triggerAtMs == first } })
        // Sending the alarm's PendingIntent stands for the alarm firing.
        alarms.scheduledAlarms.single { it.triggerAtMs == first }.operation!!.send()
        assertTrue(ComposeSupport.idleUntil { notifications.allNotifications.isNotEmpty() })
        notifications.allNotifications.single().actions.single { it.title == activity.getString(R.string.taken) }.actionIntent.send()
        // Example: an interval that starts at 10:00 gets its next alarm at 18:00, start plus 8 *
        // 3600 seconds.
        val next = reminder.intervalStart.plusSeconds(8 * 3600).toEpochMilli()
        assertTrue(ComposeSupport.idleUntil { alarms.scheduledAlarms.any { it.triggerAtMs == next } })
    }

    @Test
    fun stockAndExpirationRemindersAreAddedWithTheirChoice() {
        val id = medicine()
        openEditScreen(id)
        await("medicine_name") { editable(it) == "Aspirin" }

        click("new_reminder_type_OUT_OF_STOCK")
        // For this type the time field takes the stock threshold: "5" is stored as 5.0.
        type("new_reminder_time", "5")
        click("new_reminder_choice_5")
        click("add_reminder")
        val stock = storedWhen(id) { it.reminders.size == 1 }.reminders[0]
        assertEquals(ReminderType.OUT_OF_STOCK, stock.type)
        assertEquals(5.0, stock.outOfStockThreshold, 0.0)
        assertEquals(OutOfStockReminderType.ALWAYS, stock.outOfStockReminderType)
        // The row tells the choice and the threshold.
        await("reminder_0") { texts(it).contains("Always below 5 pills") }

        click("new_reminder_type_EXPIRATION_DATE")
        // For this type, "3" in the time field is stored as the period start, the date whose epoch
        // day is 3.
        type("new_reminder_time", "3")
        click("new_reminder_choice_3")
        click("add_reminder")
        // The reminder is picked by type, because the order of the two stored reminders isn't
        // relied on.
        val expiration = storedWhen(id) { it.reminders.size == 2 }.reminders.single { it.type == ReminderType.EXPIRATION_DATE }
        assertEquals(ExpirationReminderType.DAILY, expiration.expirationReminderType)
        assertEquals(LocalDate.ofEpochDay(3), expiration.periodStart)
    }

    @Test
    fun duplicateOfTheMenuCopiesTheMedicineWithItsRemindersAndTags() {
        val id = medicine(8 * 60)
        val tags = TagRepository(db.tagDao())
        // findOrCreate gives the tag's id, which also links the tag to the medicine and is later
        // compared with the copy's tag ids.
        val tag = runBlocking(Dispatchers.IO) { tags.findOrCreate(Tag("morning", 0)).also { tags.setRange(id, it) } }
        openEditScreen(id)
        await("reminder_0")
        // The medicine menu (SwitchingComposable case 4): Duplicate including reminders (DialogTaskRunner case 9).
        menuItem("menu_duplicate_including_reminders")
        var all = runBlocking(Dispatchers.IO) { EventSource(db).load() }
        // The loop waits for two medicines where the one that isn't the original already carries
        // tags. A copy whose tag links arrive later would otherwise look tagless.
        for (i in 0 until 250) {
            if (all.size == 2 && all.any { it.medicine.medicineId != id && it.tags.isNotEmpty() }) break
            idle(); Thread.sleep(20)
            all = runBlocking(Dispatchers.IO) { EventSource(db).load() }
        }
        val copy = runBlocking(Dispatchers.IO) { EventSource(db).load() }.first { it.medicine.medicineId != id }
        // The copy's name is the original's with " (copy)" added.
        assertEquals("Aspirin (copy)", copy.medicine.medicineName)
        assertEquals(listOf(8 * 60), copy.reminders.map { it.time.minutes })
        assertEquals(listOf(tag), copy.tags.map { it.id })
    }

    @Test
    fun deletedReminderIsGone() {
        // Two reminders, at 480 and 1200 minutes (20:00).
        val id = medicine(8 * 60, 20 * 60)
        openEditScreen(id)
        await("reminder_1")
        // Amounts in two units of a medicine with stock: the list warns (ChartDrawLambda's dose-unit warning).
        type("reminder_amount_1", "5 ml")
        await("dose_unit_warning")

        // Deletion takes two steps, the row's delete and then the confirmation.
        click("reminder_delete_0")
        click("confirm_delete")
        val row = storedWhen(id) { it.reminders.size == 1 }
        // Only the 20:00 reminder is left.
        assertEquals(listOf(20 * 60), row.reminders.map { it.time.minutes })
        // With only one reminder, and so one unit, the warning goes away.
        assertTrue(ComposeSupport.idleUntil { tagged("dose_unit_warning") == null })
    }

    /**
     * Runs on a read-only connection without a transaction and counts the medicine's rows in
     * MedicineToTag. The statement is closed in finally even if binding or stepping throws; the
     * parameter index is 1-based.
     */
    private fun tagLinks(id: Int): Long = runBlocking(Dispatchers.IO) {
        performSuspending(db, true, false) { connection: SQLiteConnection ->
            val statement = connection.prepare("SELECT COUNT(*) FROM MedicineToTag WHERE medicineId = ?")
            try {
                statement.bindLong(1, id.toLong())
                statement.step()
                statement.getLong(0)
            } finally {
                statement.close()
            }
        }
    }

    @Test
    fun deleteOfTheMenuAsksThenRemovesTheMedicineWithItsTagLinksAndGoesBack() {
        val id = medicine(8 * 60)
        val tags = TagRepository(db.tagDao())
        runBlocking(Dispatchers.IO) { tags.setRange(id, tags.findOrCreate(Tag("morning", 0))) }
        assertEquals(1L, tagLinks(id))
        openEditScreen(id)
        await("reminder_0")

        // The medicine menu's Delete asks first (DialogTaskRunner case 7); Yes deletes (MedicineMenuAction kind 1).
        menuItem("menu_delete")
        var question: AlertDialog? = null
        // Up to 250 rounds wait for the newest dialog to be an AlertDialog that is showing.
        for (i in 0 until 250) {
            question = ShadowDialog.getLatestDialog() as? AlertDialog
            if (question != null && question.isShowing) break
            idle(); Thread.sleep(10)
        }
        question!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The loop waits both for the row to be gone and for the navigation back to the Medicines
        // tab.
        var left = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id) }
        for (i in 0 until 250) {
            if (left == null && activity.navHostFragment.navController.currentDestination?.id == R.id.medicinesTab) break
            idle(); Thread.sleep(20)
            left = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id) }
        }
        assertEquals(null, left)
        // The medicine's tag links are removed along with it.
        assertEquals(0L, tagLinks(id))
        assertEquals(R.id.medicinesTab, activity.navHostFragment.navController.currentDestination?.id)
    }

    /**
     * The icon picker (DialogTaskRunner case 10: the icon dialog over the app's icon pack) sets the
     * medicine's icon: the list shows its bitmap (IconRenderer), and so does the reminder's notification.
     */
    @Test
    fun iconFromThePickerShowsInTheListAndTheNotification() {
        val id = medicine(8 * 60)
        openEditScreen(id)
        await("reminder_0")
        click("medicine_icon_button")
        // The icon dialog is a child fragment of the edit screen, tagged "medicine_icon".
        val screen = activity.navHostFragment.childFragmentManager.primaryNavigationFragment as EditMedicineFragment
        var picker: IconDialog? = null
        // The loop waits until the dialog's list has at least one bound icon view, so there are
        // items to click.
        for (i in 0 until 250) {
            picker = screen.childFragmentManager.findFragmentByTag("medicine_icon") as IconDialog?
            if (picker?.dialog?.findViewById<RecyclerView>(com.maltaisn.icondialog.R.id.icd_rcv_icon_list)?.findViewById<View>(com.maltaisn.icondialog.R.id.icd_imv_icon) != null) break
            idle(); Thread.sleep(10)
        }
        val dialog = picker!!.dialog!!
        // The pack's third icon, then Select.
        val list = dialog.findViewById<RecyclerView>(com.maltaisn.icondialog.R.id.icd_rcv_icon_list)!!
        // Only children that are or contain an icon view are kept, so the index counts icons
        // alone.
        val icons = (0 until list.childCount).map { list.getChildAt(it) }.filter { it.id == com.maltaisn.icondialog.R.id.icd_imv_icon || it.findViewById<View>(com.maltaisn.icondialog.R.id.icd_imv_icon) != null }
        icons[2].findViewById<View>(com.maltaisn.icondialog.R.id.icd_icon_foreground)!!.performClick()
        idle()
        dialog.findViewById<View>(com.maltaisn.icondialog.R.id.icd_btn_select)!!.performClick()
        val iconId = storedWhen(id) { it.medicine.iconId != 0 }.medicine.iconId
        // Picking the third icon stores icon id 2.
        assertEquals(2, iconId)

        // The list: the medicine's row has the icon's bitmap.
        activity.navHostFragment.navController.navigateUp()
        var list2: List<unnamed.StateHolder3> = emptyList()
        for (i in 0 until 250) {
            // The list is read from the fragment's view model while it isn't yet the primary
            // fragment or has no value, so an empty list stands in until then.
            list2 = (activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? MedicinesFragment)?.viewModel?.shown?.value.orEmpty()
            if (list2.any { it.medicineId == id && it.bitmap != null }) break
            idle(); Thread.sleep(10)
        }
        assertTrue(list2.single { it.medicineId == id }.bitmap != null)

        // The reminder's notification has the icon as its large icon.
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val alarms = shadowOf(activity.getSystemService(AlarmManager::class.java))
        val notifications = shadowOf(activity.getSystemService(NotificationManager::class.java))
        for (i in 0 until 250) {
            if (alarms.scheduledAlarms.isNotEmpty()) break
            idle(); Thread.sleep(20)
        }
        // The medicine's only reminder gives the first scheduled alarm, and firing it posts the
        // notification checked below.
        alarms.scheduledAlarms.first().operation!!.send()
        for (i in 0 until 500) {
            if (notifications.allNotifications.isNotEmpty()) break
            idle(); Thread.sleep(20)
        }
        assertTrue(notifications.allNotifications.single().getLargeIcon() != null)
    }
}
