/*
 * Robolectric tests that walk from the main activity through the Compose medicine list to one
 * medicine's stock settings, then check the run-out date entries there. onStockSettings does the
 * shared walk: it restarts the Compose UI dispatcher, launches the activity, inserts Aspirin and
 * clicks through tagged nodes. It then waits for the run-out summary, compares it with the date
 * the future-reminders repository computed for that medicine, and hands activity, database, date
 * and screen to the test body. The try/finally closes the launched activity through
 * AppOptionsMenuTest whether or not a check fails.
 */
package com.torterix.medtimer.feature.ui.medicine.medicineSettings

import android.content.Intent
import android.provider.CalendarContract
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.preference.Preference
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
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
import unnamed.EventSource
import unnamed.ReminderType
import unnamed.FutureRemindersRepository
import unnamed.GeneratedComponentOwner
import unnamed.OutOfStockReminderType
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

/**
 * From the app's start: Medicines -> the medicine -> its stock settings. The run-out date (20 pills, 2 a
 * day) is the summary of "Runs out on" (StockDateFormatting kind 1 over the simulated doses); it goes to
 * the calendar app, and the screen creates an out-of-stock reminder.
 */
@RunWith(RobolectricTestRunner::class)
class StockRunOutTest {
    /** Aspirin's stock settings from the start, once they show the run-out date; [check] runs there. */
    private fun onStockSettings(check: (MainActivity, MedicineRoomDatabase, LocalDate, StockSettingsFragment) -> Unit) {
        ComposeSupport.restartUiDispatcher()
        // Used here only for its close, which tears the launched activity down in the finally
        // block.
        val menu = AppOptionsMenuTest()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        // insertAspirin returns the new row's id, which is used below as the key into the
        // repository's end dates.
        val medicineId = ComposeSupport.insertAspirin(db)
        try {
            // Selecting this bottom navigation item switches the nav host to the medicine list, a
            // Compose screen, so its nodes are found by test tag rather than by view id.
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
            // idleUntil reports whether the condition came true; the assertTrue makes the test
            // fail at the step that never appeared instead of clicking nothing.
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
            ComposeSupport.click("medicine_card")
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("stock_settings") != null })
            ComposeSupport.click("stock_settings")
            // These are lambdas rather than values because the screen arrives only after the click
            // and loads asynchronously, so each poll reads the primary fragment and its summary
            // afresh.
            val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? StockSettingsFragment }
            // Any absent link in the chain yields an empty string, which the wait below treats as
            // not loaded yet.
            val summary = { shown()?.findPreference<Preference>("stock_run_out_date")?.summary?.toString().orEmpty() }
            // The current summary is the failure message, so a timeout shows what was on screen.
            assertTrue(summary(), ComposeSupport.idleUntil { summary().isNotEmpty() })

            // The expected date comes from the repository's end-dates map, keyed by medicine id;
            // the !! fails the test if no end date exists for Aspirin.
            val runOut = (app.futureRemindersRepositoryProvider.get() as FutureRemindersRepository).endDatesFlow.value[medicineId]!!
            // Formatted in the default locale's medium date style, the form the summary is
            // expected to use.
            assertEquals(runOut.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), summary())
            check(activity, db, runOut, shown()!!)
        } finally {
            // Runs on success and on failure alike, so a failed check still releases the activity.
            menu.close(launched)
        }
    }

    @Test
    fun stockSettingsShowTheRunOutDate() = onStockSettings { _, _, runOut, shown ->
        // Ten doses of two: the tenth is taken nine or ten days from today.
        assertTrue(ChronoUnit.DAYS.between(LocalDate.now(), runOut) in 9..10)
        // Once a run-out date is shown, the entry that sends it to the calendar is expected to be
        // visible.
        assertTrue(shown.findPreference<Preference>("stock_run_out_to_calendar")!!.isVisible)
    }

    @Test
    fun runOutDateGoesToTheCalendarAndAnOutOfStockReminderIsCreated() = onStockSettings { activity, db, runOut, shown ->
        // The calendar app gets a new all-day event named after the medicine on the run-out day.
        shown.findPreference<Preference>("stock_run_out_to_calendar")!!.performClick()
        // Robolectric records the intent the click started instead of launching an app;
        // nextStartedActivity returns it.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_INSERT, intent.action)
        assertEquals(CalendarContract.Events.CONTENT_URI, intent.data)
        assertEquals("Aspirin", intent.getStringExtra(CalendarContract.Events.TITLE))
        // The begin time is midnight UTC of the run-out day in epoch milliseconds. The default of
        // 0 makes the comparison fail if the extra is absent.
        assertEquals(runOut.atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli(), intent.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0))

        // The threshold asked, then the medicine's out-of-stock reminder (once below it) is stored.
        shown.findPreference<Preference>("create_out_of_stock_reminder")!!.performClick()
        // A second helper, used here for its idleUntil and dialogOk.
        val menu = AppOptionsMenuTest()
        // The threshold dialog appears after the click has been processed, so the test waits for
        // it before searching its views.
        menu.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Depth-first search of the view tree for the first EditText; it returns null when there
        // is none, which the !! below turns into a failure.
        fun edit(view: View): EditText? = if (view is EditText) view else (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { edit(group.getChildAt(it)) } }
        // 4 is the threshold typed into the dialog; dialogOk confirms it.
        edit(ShadowDialog.getLatestDialog().window!!.decorView)!!.setText("4")
        menu.dialogOk()
        // The medicine id is read from the screen's own arguments, so the lookup follows what the
        // screen was opened with.
        val id = shown.requireArguments().getInt("medicineId")
        // Each call reloads the medicine with its reminders on the IO dispatcher and picks the
        // first out-of-stock reminder, or null while none is stored yet.
        val stock = { runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(id)!! }.reminders.firstOrNull { it.getType() == ReminderType.OUT_OF_STOCK } }
        menu.idleUntil { stock() != null }
        // The typed "4" is expected to be stored as the double threshold 4.0.
        assertEquals(4.0, stock()!!.outOfStockThreshold, 0.0)
        assertEquals(OutOfStockReminderType.ONCE, stock()!!.outOfStockReminderType)
    }
}
