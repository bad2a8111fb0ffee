package com.torterix.medtimer.feature.ui.medicine.medicineSettings

import androidx.preference.Preference
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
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
import unnamed.AppOptionsMenuTest
import unnamed.ApplicationComponent
import unnamed.ComposeSupport
import unnamed.ExpirationReminderType
import unnamed.FutureRemindersRepository
import unnamed.GeneratedComponentOwner
import unnamed.Medicine
import unnamed.NotificationImportance
import unnamed.OutOfStockReminderType
import unnamed.Reminder
import unnamed.ReminderWriter
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.time.temporal.ChronoUnit

/**
 * From the app's start: Medicines -> the medicine -> its stock settings. The run-out date (20 pills, 2 a
 * day) is the summary of "Runs out on" (StockDateFormatting kind 1 over the simulated doses).
 */
@RunWith(RobolectricTestRunner::class)
class StockRunOutTest {
    @Test
    fun stockSettingsShowTheRunOutDate() {
        ComposeSupport.restartUiDispatcher()
        val menu = AppOptionsMenuTest()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        val medicineId = runBlocking(Dispatchers.IO) {
            val id = performSuspending(db, false, true) { c: SQLiteConnection ->
                db.medicineDao().insertAdapter.insertAndReturnId(c, Medicine("Aspirin", 0, 0, false, 3, 0, 20.0,
                    listOf(10.0), "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
            }.toInt()
            val reminder = Reminder(id, 0, 480, 0L, 1, 0, "", 0L, "2", List(7) { true }, true, 0L, 0L, 0, 0, 0L,
                false, false, false, 480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF,
                NotificationImportance.SAME_AS_MEDICINE)
            @Suppress("UNCHECKED_CAST")
            performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (SQLiteConnection) -> Any?)
            id
        }
        try {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
            ComposeSupport.click("medicine_card")
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("stock_settings") != null })
            ComposeSupport.click("stock_settings")
            val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment as? StockSettingsFragment }
            val summary = { shown()?.findPreference<Preference>("stock_run_out_date")?.summary?.toString().orEmpty() }
            assertTrue(summary(), ComposeSupport.idleUntil { summary().isNotEmpty() })

            val runOut = (app.futureRemindersRepositoryProvider.get() as FutureRemindersRepository).endDatesFlow.value[medicineId]!!
            assertEquals(runOut.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)), summary())
            // Ten doses of two: the tenth is taken nine or ten days from today.
            assertTrue(ChronoUnit.DAYS.between(LocalDate.now(), runOut) in 9..10)
            assertTrue(shown()!!.findPreference<Preference>("stock_run_out_to_calendar")!!.isVisible)
        } finally {
            menu.close(launched)
        }
    }
}
