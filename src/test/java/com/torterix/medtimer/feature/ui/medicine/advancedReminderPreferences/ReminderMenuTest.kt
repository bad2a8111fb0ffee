/*
 * Checks the reminder screen's app-bar menu end to end. A local helper opens the medicine's first
 * reminder from the edit screen, waits until the screen's dependencies hold the loaded reminder,
 * then opens the menu and taps one item by its test tag. The test duplicates first and expects two
 * reminders, both at 480 minutes. It then deletes one, confirms the dialog, and expects one
 * reminder left with the edit screen back in front. The reminders lambda re-reads the medicine on
 * every call, so each wait sees fresh rows.
 */
package com.torterix.medtimer.feature.ui.medicine.advancedReminderPreferences

import com.google.android.material.bottomnavigation.BottomNavigationView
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
import unnamed.AppOptionsMenuTest
import unnamed.ApplicationComponent
import unnamed.ComposeSupport
import unnamed.EventSource
import unnamed.GeneratedComponentOwner
import unnamed.ScreenDependencies

/**
 * From the app's start: Medicines -> the medicine -> its reminder's advanced settings -> the app
 * bar's menu (ComposableLambda2 kind 0): Duplicate stores a copy of the reminder (DialogTaskRunner
 * case 0), Delete asks first and deletes it (case 1); both go back to the medicine.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderMenuTest {
    @Test
    fun duplicateThenDeleteTheReminder() {
        ComposeSupport.restartUiDispatcher()
        val menu = AppOptionsMenuTest()
        val launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = launched.get()
        val app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        val db = app.databaseProvider.get() as MedicineRoomDatabase
        val medicineId = ComposeSupport.insertAspirin(db)
        val reminders = { runBlocking(Dispatchers.IO) { EventSource(db).getMedicine(medicineId)!! }.reminders }
        val shown = { activity.navHostFragment.childFragmentManager.primaryNavigationFragment }
        // Each call first waits for the edit screen. On the second call, that also confirms the
        // duplicate action navigated back there.
        fun openReminderMenu(item: String) {
            assertTrue(ComposeSupport.idleUntil { shown() is EditMedicineFragment && ComposeSupport.tagged("reminder_open_0") != null })
            ComposeSupport.click("reminder_open_0")
            // The menu acts once the screen has its reminder (loaded after it opens).
            assertTrue(ComposeSupport.idleUntil {
                ((shown() as? AdvancedReminderPreferencesRootFragment)?.screenDependencies?.value as ScreenDependencies?)?.reminder != null &&
                    ComposeSupport.tagged("reminder_menu") != null
            })
            ComposeSupport.click("reminder_menu")
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged(item) != null })
            ComposeSupport.click(item)
        }
        try {
            activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
            assertTrue(ComposeSupport.idleUntil { ComposeSupport.tagged("medicine_card") != null })
            ComposeSupport.click("medicine_card")

            openReminderMenu("menu_duplicate")
            assertTrue(ComposeSupport.idleUntil { reminders().size == 2 })
            // Both rows have 480 minutes, so the copy kept the source's time.
            assertEquals(listOf(480, 480), reminders().map { it.time.minutes })

            openReminderMenu("menu_delete")
            // Delete shows a confirmation first; the row count is expected to drop to one only
            // after its OK.
            menu.dialogOk()
            assertTrue(ComposeSupport.idleUntil { reminders().size == 1 })
            assertTrue(ComposeSupport.idleUntil { shown() is EditMedicineFragment })
        } finally {
            menu.close(launched)
        }
    }
}
