/*
 * Robolectric tests on SDK 35 that start MainActivity in each test, seed medicines and reminders
 * into the app's database and check the Medicines tab. Each card is read as its merged semantics
 * Text, joined with " | ", and compared with what the seeded rows should show. Nodes are found by
 * tag across all windows, with each Compose root laid out before reading, so newly composed list
 * items and popup menus are included. idleUntil steps the main looper one task or frame at a time,
 * and finish waits for the scheduler's alarms before closing the activity.
 */
package com.torterix.medtimer.feature.ui.medicine

import android.app.AlarmManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.text.AnnotatedString
import androidx.room.util.performSuspending
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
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
import unnamed.Tag
import unnamed.TagRepository
import unnamed.TimeFormatter
import java.time.Duration

/** The Medicines tab, from the app's start: the list (icon, reminders, stock, tags), adding a medicine, its menu (activate / deactivate all, sort). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class MedicinesListTest {
    private lateinit var activity: MainActivity
    private lateinit var app: ApplicationComponent
    private lateinit var db: MedicineRoomDatabase

    /**
     * Runs before each test; the test itself then calls start.
     */
    @Before
    fun restartCompose() = ComposeSupport.restartUiDispatcher()

    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        app = (activity.application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        db = app.databaseProvider.get() as MedicineRoomDatabase
    }

    /**
     * Each time becomes one reminder with the given active flag. active and icon follow the
     * vararg, so they can only be passed by name. Example: medicine("Aspirin", 20.0, 1200, 480,
     * icon = 2) adds two reminders, with stock 20 shown as "Stock: 20 pills".
     */
    private fun medicine(name: String, stock: Double, vararg times: Int, active: Boolean = true, icon: Int = 0): Int = runBlocking(Dispatchers.IO) {
        val id = performSuspending(db, false, true) {
            db.medicineDao().insertAdapter.insertAndReturnId(it, Medicine(name, 0, 0xFF00FF00.toInt(), true, 3, icon, stock, listOf<Double>(),
                "pills", 1.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
        val reminders = ArrayList(times.map {
            Reminder(id, 0, it, 0L, 1, 0, "", 0L, "1", List(7) { true }, active, 0L, 0L, -1, 0, 0L, false, false, false,
                480, 1320, false, 0.0, OutOfStockReminderType.OFF, ExpirationReminderType.OFF, NotificationImportance.DEFAULT)
        })
        performSuspending(db, false, true, ReminderWriter(db.reminderDao(), reminders, 1.toByte()))
        id
    }

    private fun openMedicinesTab() {
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
        // Selecting the bottom bar item only starts the navigation, so the test waits until the
        // destination is the tab.
        idleUntil { activity.navHostFragment.navController.currentDestination?.id == R.id.medicinesTab }
    }

    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        @Suppress("UNCHECKED_CAST")
        return ArrayList(global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<View>)
    }

    /**
     * Merged semantics fold a card's texts into the card node, which cardTexts relies on.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    private fun nodes(view: View): List<SemanticsNode> {
        if (view is RootForTest) {
            // Lays out what changed since the last frame (the list's new items are composed while it is measured).
            view.measureAndLayoutForTest()
            return view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
        }
        if (view is ViewGroup) return (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) }
        return emptyList()
    }

    /**
     * Returns every match, topmost window first.
     */
    private fun tagged(tag: String): List<SemanticsNode> =
        windows().asReversed().flatMap { nodes(it) }.filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }

    /**
     * Example: the parts "Vitamin D", "0 reminders" and "Inactive" give "Vitamin D | 0 reminders |
     * Inactive".
     */
    private fun text(node: SemanticsNode): String = node.config.getOrElse(SemanticsProperties.Text) { emptyList() }.joinToString(" | ")

    private fun cardTexts(): List<String> = tagged("medicine_card").map { text(it) }

    private fun click(tag: String) {
        // No idle follows the click; callers wait with idleUntil.
        tagged(tag).first().config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Up to 1500 steps, each of one task or one 16 ms frame followed by a check and a 2 ms sleep.
     * false on timeout lets callers assert on the result.
     */
    private fun idleUntil(done: () -> Boolean): Boolean {
        val looper = shadowOf(Looper.getMainLooper())
        // An open popup keeps the main looper busy every frame: run it a task or a frame at a time.
        for (i in 0 until 1500) {
            if (looper.isIdle) looper.idleFor(Duration.ofMillis(16)) else looper.runOneTask()
            if (done()) return true
            Thread.sleep(2)
        }
        return false
    }

    /** Lets the app's scheduler finish with the changed reminders (their alarm is set), then closes the activity. */
    private fun finish() {
        val alarms = activity.getSystemService(AlarmManager::class.java)
        // The result isn't checked, so a test whose reminders set no alarm only waits out the
        // steps.
        idleUntil { shadowOf(alarms).scheduledAlarms.isNotEmpty() }
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idle()
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheMedicinesWithTheirReminderSummaries() {
        start()
        val aspirinId = medicine("Aspirin", 20.0, 1200, 480, icon = 2)
        medicine("Vitamin D", 0.0, 540, active = false)
        val tags = TagRepository(db.tagDao())
        runBlocking(Dispatchers.IO) { tags.setRange(aspirinId, tags.findOrCreate(Tag("morning", 0))) }
        openMedicinesTab()
        // The tag chip can show up after the cards, so the wait includes it; on failure the
        // message lists the cards.
        assertTrue(cardTexts().toString(), idleUntil { cardTexts().size == 2 && cardTexts()[0].contains("morning") })
        val formatter = app.timeFormatterProvider.get() as TimeFormatter
        val (aspirin, vitamin) = cardTexts()
        // ComposableLambda2 kind 6: the name and the stock (MedicineRows.title), the number of reminders, the tag chips.
        assertTrue(aspirin, aspirin.startsWith("Aspirin | Stock: 20 pills | 2 reminders | "))
        assertTrue(aspirin, aspirin.endsWith("| morning"))
        // The icon's bitmap is IconRenderer's (the medicine without an icon has none: the capsule).
        val shown = (activity.navHostFragment.childFragmentManager.primaryNavigationFragment as MedicinesFragment).viewModel.shown.value
        // Only the first card's medicine has an icon, so only it gets a bitmap.
        assertTrue(shown[0].bitmap != null && shown[1].bitmap == null)
        // The times in time order.
        assertTrue(aspirin, aspirin.contains("${formatter.minutesToTimeString(480)}, ${formatter.minutesToTimeString(1200)}"))
        // Vitamin D's one reminder is inactive, yet the card reads "0 reminders" and "Inactive",
        // and with stock 0 there is no stock part.
        assertEquals("Vitamin D | 0 reminders | Inactive", vitamin)
        finish()
    }

    @Test
    fun addingAMedicineCreatesItAndOpensItsEditScreen() {
        start()
        openMedicinesTab()
        click("add_medicine")
        assertTrue(idleUntil { tagged("medicine_name_input").isNotEmpty() })
        // A blank name can't be confirmed.
        assertTrue(tagged("add_medicine_confirm").first().config.contains(SemanticsProperties.Disabled))
        tagged("medicine_name_input").first().config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Ibuprofen"))
        assertTrue(idleUntil { !tagged("add_medicine_confirm").first().config.contains(SemanticsProperties.Disabled) })
        click("add_medicine_confirm")

        val nav = activity.navHostFragment.navController
        assertTrue(idleUntil { nav.currentDestination?.id == R.id.editMedicineFragment })
        val created = runBlocking(Dispatchers.IO) { EventSource(db).getMedicines() }
        assertEquals(listOf("Ibuprofen"), created.map { it.medicineName })
        // The edit screen gets the new medicine's id as its "medicineId" argument.
        assertEquals(created[0].medicineId, nav.currentBackStackEntry!!.arguments!!.getInt("medicineId"))
        assertTrue(idleUntil { activity.navHostFragment.childFragmentManager.primaryNavigationFragment is EditMedicineFragment })
        // No reminders were added, so the alarm wait in finish is skipped.
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun deactivateAllAndActivateAllSetEveryReminder() {
        start()
        medicine("Aspirin", 0.0, 480)
        medicine("Vitamin D", 0.0, 540)
        openMedicinesTab()
        assertTrue(cardTexts().toString(), idleUntil { cardTexts().size == 2 })
        click("medicines_menu")
        assertTrue(idleUntil { tagged("menu_deactivate_all").isNotEmpty() })
        click("menu_deactivate_all")
        assertTrue(cardTexts().toString(), idleUntil { cardTexts().all { it.endsWith("| Inactive") } })
        // Deactivating has to reach every stored reminder, not only the cards.
        assertTrue(runBlocking(Dispatchers.IO) { EventSource(db).load() }.flatMap { it.reminders }.none { it.active })

        click("medicines_menu")
        assertTrue(idleUntil { tagged("menu_activate_all").isNotEmpty() })
        click("menu_activate_all")
        assertTrue(idleUntil { cardTexts().none { it.endsWith("| Inactive") } })
        assertTrue(runBlocking(Dispatchers.IO) { EventSource(db).load() }.flatMap { it.reminders }.all { it.active })
        finish()
    }

    @Test
    fun sortItemsOrderTheList() {
        start()
        // Inserted in the order beta, Alpha, gamma.
        for (name in listOf("beta", "Alpha", "gamma")) medicine(name, 0.0)
        openMedicinesTab()
        assertTrue(idleUntil { cardTexts().size == 3 })
        fun sortBy(item: String, names: List<String>) {
            click("medicines_menu")
            assertTrue(idleUntil { tagged(item).isNotEmpty() })
            click(item)
            assertTrue(cardTexts().toString(), idleUntil { cardTexts().map { it.substringBefore(" |") } == names })
        }
        sortBy("menu_by_name", listOf("Alpha", "beta", "gamma"))
        // Newest first gives the reverse of the insertion order.
        sortBy("menu_by_creation_date_descending", listOf("gamma", "Alpha", "beta"))
        // After the sort, getMedicines returns the medicines in the same order as the list shows.
        assertEquals(listOf("gamma", "Alpha", "beta"), runBlocking(Dispatchers.IO) { EventSource(db).getMedicines() }.map { it.medicineName })
        // None of these medicines has reminders, so the activity is closed without waiting for
        // alarms.
        activity.finish()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
