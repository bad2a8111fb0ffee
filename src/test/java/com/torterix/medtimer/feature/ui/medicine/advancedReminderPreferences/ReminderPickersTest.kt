/*
 * Tests the date and time pickers on the advanced reminder screens. Each test starts from a
 * freshly built activity and reaches the database through the application component. start forces
 * the 24-hour system setting before launch, and end closes the activity after every test. medicine
 * seeds a medicine with reminders built from its id. openAdvancedSettings walks the tabs and cards
 * to the first reminder's screen, and datePicker clicks a preference and returns the date picker
 * it opened. The four tests cover an interval start, a new reminder's cycle start, the expiration
 * date on the stock settings and the out-of-stock threshold summary.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences

import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import androidx.fragment.app.Fragment
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.timepicker.MaterialTimePicker
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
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
import org.robolectric.android.controller.ActivityController
import unnamed.AppOptionsMenuTest
import unnamed.ApplicationComponent
import unnamed.ComposeSupport
import unnamed.EventSource
import unnamed.ExpirationReminderType
import unnamed.GeneratedComponentOwner
import unnamed.Medicine
import unnamed.NotificationImportance
import unnamed.OutOfStockReminderType
import unnamed.Reminder
import unnamed.ReminderWriter
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZoneOffset

/**
 * From the app's start: Medicines -> the medicine -> a reminder's advanced settings, and the pickers
 * there: an interval reminder's start (date, then time: FourArgLambda kind 0), the cycle's start date, an expiration
 * reminder's medicine's expiration date (its stock settings) and an out-of-stock reminder's threshold.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderPickersTest {
    private val menu = AppOptionsMenuTest()
    private lateinit var launched: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private lateinit var db: MedicineRoomDatabase

    @Before
    fun start() {
        // Set before the activity is built, so times appear in 24-hour form, as the 08:15 and
        // 21:30 summaries below expect.
        android.provider.Settings.System.putString(androidx.test.core.app.ApplicationProvider.getApplicationContext<android.content.Context>().contentResolver, android.provider.Settings.System.TIME_12_24, "24")
        ComposeSupport.restartUiDispatcher()
        launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = launched.get()
        db = ((activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent).databaseProvider.get() as MedicineRoomDatabase
    }

    @After
    fun end() = menu.close(launched)

    /**
     * Each reminder factory receives the new medicine's id, so callers can describe reminders
     * before that id exists. The medicine insert and the reminder write run as two separate write
     * transactions on the IO dispatcher. With no factories, the writer gets an empty list.
     */
    private fun medicine(vararg reminders: (Int) -> Reminder): Int = runBlocking(Dispatchers.IO) {
        val id = performSuspending(db, false, true) { c: SQLiteConnection ->
            db.medicineDao().insertAdapter.insertAndReturnId(c, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        // The unchecked cast lets ReminderWriter be passed as the connection block
        // performSuspending expects; its result is ignored.
        @Suppress("UNCHECKED_CAST")
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), ArrayList(reminders.map { it(id) }), 1)
            as (SQLiteConnection) -> Any?)
        id
    }

    /**
     * Reads the medicine's reminders fresh from the database; the !! fails the test if the
     * medicine is not found.
     */
    private fun stored(id: Int) = runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id)!! }.reminders

    private fun shown(): Fragment? = activity.navHostFragment.childFragmentManager.primaryNavigationFragment

    /** Medicines -> the medicine -> its first reminder's advanced settings, once [loaded]. */
    private fun openAdvancedSettings(loaded: () -> Boolean = {
        (shown() as? AdvancedReminderPreferencesRootFragment)?.findPreference<Preference>("linked_reminder")?.onPreferenceClickListener != null
    }) {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
        ComposeSupport.click("medicine_card")
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("reminder_open_0") != null })
        ComposeSupport.click("reminder_open_0")
        // Every step waits for its tag or fragment before clicking, because these appear only
        // after Compose and navigation work on the main looper has run.
        assertTrue(ComposeSupport.idleUntil(loaded))
    }

    /** Clicks the preference of the shown screen, waits for the date picker and returns it. */
    private fun datePicker(key: String): MaterialDatePicker<*> {
        // Waits until the preference has a click listener before clicking. The date picker is then
        // looked up by the tag date in the shown fragment's parent manager.
        menu.idleUntil { (shown() as? PreferenceFragmentCompat)?.findPreference<Preference>(key)?.onPreferenceClickListener != null }
        (shown() as PreferenceFragmentCompat).findPreference<Preference>(key)!!.performClick()
        val picker = { shown()!!.parentFragmentManager.findFragmentByTag("date") as MaterialDatePicker<*>? }
        menu.idleUntil { picker()?.dialog?.isShowing == true }
        return picker()!!
    }

    private fun type(tag: String, text: String) {
        // Types into a Compose field through its SetText semantics action, then waits until its
        // EditableText reads back the same string, so the next click sees the committed value.
        ComposeSupport.tagged(tag)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged(tag)!!.config.getOrElseNullable(SemanticsProperties.EditableText) { null }?.text == text })
    }

    /**
     * The date picker's selection is UTC midnight of the chosen day in epoch milliseconds, so
     * expected values are built the same way, independent of the device zone.
     */
    private fun utcMillis(day: LocalDate) = day.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli()

    @Test
    fun intervalStartIsPickedAsDateThenTime() {
        val start = LocalDateTime.of(2026, 3, 5, 8, 15)
        // The start is converted to epoch seconds in the system zone, so the summary shows the
        // same local 08:15.
        val id = medicine({ medicineId -> Reminder(medicineId, 0, 360, 0L, 1, 0, "", 0L, "1", List(7) { true }, true, 0L, 0L, 0, 0,
            start.atZone(ZoneId.systemDefault()).toEpochSecond(), false, false, false, 480, 1320, false, 0.0,
            OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.SAME_AS_MEDICINE) })
        openAdvancedSettings()
        val preference = (shown() as AdvancedReminderPreferencesRootFragment).findPreference<Preference>("interval_start")!!
        assertTrue(preference.isVisible)
        assertTrue(ComposeSupport.idleUntil { preference.summary == "2026-03-05 08:15" })

        // The date picker opens at the stored day; its OK opens the time picker at the stored time.
        val date = datePicker("interval_start")
        // The picker preselects the stored day, compared as UTC midnight of that local date.
        assertEquals(utcMillis(start.toLocalDate()), date.selection)
        // Confirming the date leads to the time picker. That picker lives in the activity's own
        // fragment manager, unlike the date picker.
        date.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        val time = { activity.supportFragmentManager.findFragmentByTag("time_picker") as MaterialTimePicker? }
        menu.idleUntil { time()?.dialog?.isShowing == true }
        // The time picker opens at the stored 08:15. Picking 21:30 then keeps the day and moves
        // only the time.
        assertEquals(8, time()!!.hour)
        assertEquals(15, time()!!.minute)
        time()!!.hour = 21
        time()!!.minute = 30
        time()!!.requireDialog().findViewById<View>(com.google.android.material.R.id.material_timepicker_ok_button)!!.performClick()

        // The expected instant is the unchanged day at 21:30 in the system zone.
        val wanted = LocalDateTime.of(2026, 3, 5, 21, 30).atZone(ZoneId.systemDefault()).toInstant()
        menu.idleUntil { stored(id)[0].intervalStart == wanted }
        assertEquals(wanted, stored(id)[0].intervalStart)
        assertTrue(ComposeSupport.idleUntil { preference.summary == "2026-03-05 21:30" })
    }

    @Test
    fun cycleStartPickerOpensAtTheStoredStartTodayForANewReminder() {
        // No reminders are seeded. The reminder checked here is created through the edit screen's
        // new-reminder fields, so nothing has stored a cycle start for it.
        val id = medicine()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
        ComposeSupport.click("medicine_card")
        // A new time-based reminder from the edit screen.
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("new_reminder_amount") != null })
        type("new_reminder_time", "9:00")
        type("new_reminder_amount", "1")
        ComposeSupport.click("add_reminder")
        assertTrue(ComposeSupport.idleUntil { stored(id).size == 1 })
        assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("reminder_open_0") != null })
        ComposeSupport.click("reminder_open_0")
        assertTrue(ComposeSupport.idleUntil { (shown() as? AdvancedReminderPreferencesRootFragment)?.findPreference<Preference>("cyclic")?.onPreferenceClickListener != null })
        val root = shown() as AdvancedReminderPreferencesRootFragment
        // A time-based reminder hides the interval start, unlike the interval reminder in the test
        // above.
        assertEquals(false, root.findPreference<Preference>("interval_start")!!.isVisible)
        root.findPreference<Preference>("cyclic")!!.performClick()
        menu.idleUntil { shown() is AdvancedReminderPreferencesCyclicFragment }

        val date = datePicker("cycle_start_date")
        // With no stored start, the picker opens at today, as UTC midnight of the local date.
        assertEquals(utcMillis(LocalDate.now()), date.selection)
    }

    @Test
    fun expirationDateIsPickedOnTheStockSettingsOfAnExpirationReminder() {
        // Daily from 7 days before the expiration date, which the medicine doesn't have yet.
        val id = medicine({ medicineId -> Reminder(medicineId, 0, 1439, 0L, 1, 0, "", 0L, "", List(7) { true }, true, 7L, 0L, 0, 0, 0L,
            false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.DAILY,
            NotificationImportance.SAME_AS_MEDICINE) })
        // This reminder's settings show the stock fragment, so the wait looks for its
        // stock_settings listener instead of the root's linked_reminder one.
        openAdvancedSettings { (shown() as? AdvancedReminderPreferencesStockFragment)?.findPreference<Preference>("stock_settings")?.onPreferenceClickListener != null }
        (shown() as AdvancedReminderPreferencesStockFragment).findPreference<Preference>("stock_settings")!!.performClick()
        // The stock_settings click leads to the medicine's StockSettingsFragment, where the
        // expiration_date preference is.
        menu.idleUntil { shown() is com.torterix.medtimer.feature.ui.medicine.medicineSettings.StockSettingsFragment }

        // The picker opens at today; its OK stores the day as the medicine's expiration date, and the reminder gets its alarm.
        val date = datePicker("expiration_date")
        // The medicine has no expiration date yet, so the picker opens at today.
        assertEquals(utcMillis(LocalDate.now()), date.selection)
        date.requireDialog().findViewById<View>(com.google.android.material.R.id.confirm_button)!!.performClick()
        val expiration = { runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id)!! }.medicine.expirationDate }
        // The date is stored as LocalDate.toEpochDay, a count of days, so it compares directly
        // with today's count.
        menu.idleUntil { expiration() == LocalDate.now().toEpochDay() }
        assertEquals(LocalDate.now().toEpochDay(), expiration())
        val alarms = org.robolectric.Shadows.shadowOf(activity.getSystemService(android.app.AlarmManager::class.java))
        // Once the medicine has an expiration date, the daily expiration reminder is expected to
        // get at least one alarm.
        assertTrue(ComposeSupport.idleUntil { alarms.scheduledAlarms.isNotEmpty() })
    }

    @Test
    fun outOfStockThresholdReadsAsTheReminderRow() {
        medicine({ medicineId -> Reminder(medicineId, 0, 480, 0L, 1, 0, "", 0L, "", List(7) { true }, true, 0L, 0L, 0, 0, 0L,
            false, false, false, 480, 1320, false, 12.0, OutOfStockReminderType.ONCE, ExpirationReminderType.OFF,
            NotificationImportance.SAME_AS_MEDICINE) })
        // The wait is the test's only check. It passes once the stock screen's summary shows the
        // seeded ONCE type and the 12.0 value with the medicine's pills unit, written as 12.
        openAdvancedSettings {
            (shown() as? AdvancedReminderPreferencesStockFragment)?.findPreference<Preference>("out_of_stock_threshold")?.summary == "Once below 12 pills"
        }
    }
}
