/*
 * Drives the tag features through a real MainActivity under Robolectric. Each test starts the
 * activity and takes the database and tag repository from the application component. It then opens
 * a tags dialog or the tag filter from the overview fragment and clicks views found in the dialog
 * window. It checks the Tag and MedicineToTag tables, the dialog adapter's list and the default
 * shared preferences. Database work runs blocking on the IO dispatcher while the main looper is
 * idled by hand, so most checks poll with waitFor or ComposeSupport.idleUntil rather than
 * asserting at once.
 */
package unnamed

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.room.util.performSuspending
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torterix.medtimer.MainActivity
import com.torterix.medtimer.R
import com.torterix.medtimer.database.MedicineRoomDatabase
import com.torterix.medtimer.feature.ui.overview.OverviewFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId

/**
 * Tags from the app's start: MainActivity shows the overview, whose TagsFragmentFactory opens the
 * tags of a medicine (add, check / uncheck, delete) and the tag filter.
 */
@RunWith(RobolectricTestRunner::class)
class TagsTest {
    /**
     * These are set by start, so start must run before any helper that reads the database, the
     * repository or the activity.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var db: MedicineRoomDatabase
    private lateinit var tags: TagRepository

    private fun start(): OverviewFragment {
        // Robolectric's setup() carries the activity through create, start and resume, so the
        // navigation host already holds its first fragment.
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val app = (controller.get().application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent
        db = app.databaseProvider.get() as MedicineRoomDatabase
        tags = app.tagRepositoryProvider.get() as TagRepository
        // Idling the main looper runs the work posted during startup before the primary navigation
        // fragment is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The cast expects the overview to be the start destination; any other fragment there
        // throws ClassCastException.
        return controller.get().navHostFragment.childFragmentManager.primaryNavigationFragment as OverviewFragment
    }

    @After
    fun finish() {
        // The filter test also calls finish itself and then start again, so this @After teardown
        // acts on the second activity there.
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun waitFor(done: () -> Boolean) {
        // Polls up to 1500 times with a 10 ms sleep, about 15 s plus idling, and returns quietly
        // on timeout, so the assertion that follows each wait reports the failure.
        for (i in 0 until 1500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(10)
        }
    }

    /**
     * Inserts straight through the DAO's insert adapter in a writable transaction and narrows the
     * returned long row id to Int.
     */
    private fun medicine(name: String): Int = runBlocking(Dispatchers.IO) {
        performSuspending(db, false, true) { c ->
            db.medicineDao().insertAdapter.insertAndReturnId(c, Medicine(name, 0, 0xFF00FF00.toInt(), true, 4, 7, 20.0,
                listOf(10.0), "pills", 2.0, "", false, 0L, 0L, false, 0.0, 0.0))
        }.toInt()
    }

    private fun links(medicineId: Int): List<Int> = runBlocking(Dispatchers.IO) {
        // Read-only and without a transaction, this collects the tag ids linked to the medicine in
        // the order the statement steps through them, then closes the statement.
        performSuspending(db, true, false) { c ->
            val statement = c.prepare("SELECT tagId FROM MedicineToTag WHERE medicineId = ?")
            statement.bindLong(1, medicineId.toLong())
            val ids = ArrayList<Int>()
            while (statement.step()) ids.add(statement.getLong(0).toInt())
            statement.close()
            ids
        }
    }

    private fun tag(name: String): Tag? = runBlocking(Dispatchers.IO) { tags.findTagByName(name) }

    /**
     * Flattens the view tree depth-first with each parent before its children, so first { } finds
     * the earliest match in layout order.
     */
    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(fragment: TagsFragment, rows: Int): List<View> {
        // Waits for both the adapter's list and the checkboxes in the dialog window to reach the
        // row count, so the returned views hold every row; on timeout it returns whatever the
        // window holds.
        waitFor { fragment.adapter.currentList.size == rows && views(fragment.requireDialog().window!!.decorView).count { it is CheckBox } == rows }
        return views(fragment.requireDialog().window!!.decorView)
    }

    private fun addTag(fragment: TagsFragment, name: String) {
        // Passing the current size makes shown wait only for the rows already there before "Add
        // tag" is clicked.
        shown(fragment, fragment.adapter.currentList.size).first { it is Button && it.text == "Add tag" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The name dialog is taken as the latest dialog Robolectric recorded, so it must have been
        // opened by the click and idle above.
        val input = ShadowDialog.getLatestDialog() as AlertDialog
        (views(input.window!!.decorView).first { it is EditText } as EditText).setText(name)
        // The positive button submits the name; idling runs the click's posted work, but the
        // stored result may arrive later, so callers still wait.
        input.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun addsATagByNameAndRefusesAnEmptyName() {
        val overview = start()
        val medicineId = medicine("Aspirin")
        val fragment = overview.tagsFragmentFactory.showTags(overview, medicineId)
        shadowOf(Looper.getMainLooper()).idle()

        // A name of only spaces must add nothing; with no change to poll for, a fixed sleep lets
        // background work finish before the list is checked as still empty.
        addTag(fragment, "   ")
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, fragment.adapter.currentList.size)

        // Surrounding spaces are trimmed: " Morning " is stored and shown as "Morning", unchecked
        // because the medicine has no link to it.
        addTag(fragment, " Morning ")
        waitFor { fragment.adapter.currentList.size == 1 }
        assertNotNull(tag("Morning"))
        val row = shown(fragment, 1).first { it is CheckBox } as CheckBox
        assertEquals("Morning", row.text)
        assertEquals(false, row.isChecked)
        // Counting Tag rows shows that the blank attempt left no row and that the name was stored
        // once.
        assertEquals(1, runBlocking(Dispatchers.IO) { performSuspending(db, true, false) { c ->
            val s = c.prepare("SELECT COUNT(*) FROM Tag"); s.step(); val n = s.getLong(0).toInt(); s.close(); n } })
    }

    @Test
    fun checkingATagOnAMedicineSetsItsMedicineToTagRow() {
        val overview = start()
        val medicineId = medicine("Aspirin")
        // The tag exists before the dialog opens, so the dialog starts with one unchecked row.
        val tagId = runBlocking(Dispatchers.IO) { tags.findOrCreate(Tag("Morning", 0)) }
        val fragment = overview.tagsFragmentFactory.showTags(overview, medicineId)

        (shown(fragment, 1).first { it is CheckBox } as CheckBox).performClick()
        // The click writes a MedicineToTag row for this medicine and tag; the loop waits until the
        // write lands.
        waitFor { links(medicineId).isNotEmpty() }
        assertEquals(listOf(tagId), links(medicineId))
        // Waiting until the row shows as checked makes the second click an uncheck, which must
        // remove the link.
        waitFor { fragment.adapter.currentList.single().checked }

        (shown(fragment, 1).first { it is CheckBox } as CheckBox).performClick()
        waitFor { links(medicineId).isEmpty() }
        assertEquals(emptyList<Int>(), links(medicineId))
    }

    @Test
    fun deletingATagAsksThenRemovesItAndItsRows() {
        val overview = start()
        val medicineId = medicine("Aspirin")
        val tagId = runBlocking(Dispatchers.IO) { tags.findOrCreate(Tag("Evening", 0)) }
        // setRange links the medicine to the tag before the dialog opens, so the deletion has a
        // link row to clear.
        runBlocking(Dispatchers.IO) { tags.setRange(medicineId, tagId) }
        val fragment = overview.tagsFragmentFactory.showTags(overview, medicineId)

        // The first ImageButton in the window opens the confirmation, which is then read back as
        // the latest dialog.
        shown(fragment, 1).first { it is ImageButton }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val question = ShadowDialog.getLatestDialog() as AlertDialog
        // The question is found as the first text in the dialog window that ends in "?".
        assertEquals("Delete this tag?", shadowOf(question).let { views(question.window!!.decorView) }
            .filterIsInstance<android.widget.TextView>().map { it.text.toString() }.first { it.endsWith("?") })
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Both the stored tag and its row in the list must be gone; links then shows that the
        // MedicineToTag row went with the tag.
        waitFor { tag("Evening") == null && fragment.adapter.currentList.isEmpty() }
        assertNull(tag("Evening"))
        assertEquals(emptyList<Int>(), links(medicineId))
        assertEquals(0, fragment.adapter.currentList.size)
    }

    private fun event(name: String, tag: List<String>) {
        // Saves a raised event at noon today carrying the given tag names; the scheduler comes
        // from the running activity's component, so start must come first.
        val seconds = LocalDate.now().atTime(LocalTime.NOON).atZone(ZoneId.systemDefault()).toEpochSecond()
        val events = ((controller.get().application as GeneratedComponentOwner).generatedComponent() as ApplicationComponent)
            .eventSchedulerProvider.get() as EventScheduler
        runBlocking(Dispatchers.IO) {
            events.saveEvent(ReminderEvent(0, name, "1", 0, false, DoseStatus.RAISED, seconds, seconds, 1, 7, 0, 0, false, false,
                tag, 0, "", ReminderType.TIME_BASED, 0.0, 0.0, "", false))
        }
    }

    /** The medicine names on the overview's event cards. */
    private fun cards(tag: String = "overview_event_card"): Set<String> {
        // Collects the texts of tagged nodes in every Compose window and keeps only those of the
        // two names used here, so any other name is never reported.
        val texts = ComposeSupport.windows().flatMap { cardTexts(it, tag) }
        return setOf("Aspirin", "Ibuprofen").filter { name -> texts.any { it.contains(name) } }.toSet()
    }

    private fun cardTexts(view: View, tag: String): List<String> = when {
        // At a Compose root the merged semantics nodes carrying the test tag are read, each node's
        // texts joined with ", ", and a node without text gives an empty string.
        view is RootForTest -> view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            .filter { it.config.getOrElseNullable(SemanticsProperties.TestTag) { null } == tag }
            .map { node -> node.config.getOrElseNullable(SemanticsProperties.Text) { null }.orEmpty().joinToString() }
        view is ViewGroup -> (0 until view.childCount).flatMap { cardTexts(view.getChildAt(it), tag) }
        else -> emptyList()
    }

    @Test
    fun theTagFilterNarrowsTheOverviewAndIsKeptAcrossARestart() {
        // ComposeSupport's UI dispatcher is restarted before each activity start in this test,
        // here and again after finish.
        ComposeSupport.restartUiDispatcher()
        val overview = start()
        // Two tags give the filter dialog two rows; only Morning is linked, to Aspirin, so
        // filtering by it should leave Aspirin alone.
        val tagId = runBlocking(Dispatchers.IO) { tags.findOrCreate(Tag("Morning", 0)) }
        runBlocking(Dispatchers.IO) { tags.findOrCreate(Tag("Evening", 0)) }
        // Events carry tag names as strings, while the medicine is linked to the tag by id; here
        // both point to Morning.
        event("Aspirin", listOf("Morning"))
        event("Ibuprofen", listOf())
        val aspirin = medicine("Aspirin")
        medicine("Ibuprofen")
        runBlocking(Dispatchers.IO) { tags.setRange(aspirin, tagId) }
        // load is called by hand so the overview reads the rows inserted after the activity
        // started.
        overview.overviewViewModel.load()
        assertTrue(ComposeSupport.idleUntil { cards() == setOf("Aspirin", "Ibuprofen") })

        // The app bar's tag button (AppBarActions through TagsFragmentFactory.showFilter) opens the filter.
        ComposeSupport.click("appbar_tags")
        var rows: List<View> = emptyList()
        var dialog: TagsDialog? = null
        // The filter dialog is looked up in the overview's parent fragment manager under the tag
        // "tags", and its views are re-read on each pass until both checkboxes exist.
        waitFor {
            dialog = overview.parentFragmentManager.findFragmentByTag("tags") as TagsDialog?
            rows = dialog?.dialog?.window?.decorView?.let { views(it) } ?: emptyList()
            rows.count { it is CheckBox } == 2
        }
        (rows.first { it is CheckBox && it.text == "Morning" } as CheckBox).performClick()
        dialog!!.dismiss()
        assertTrue(ComposeSupport.idleUntil { cards() == setOf("Aspirin") })
        // The preference stores the chosen ids as strings, so tag id 1 is kept as the set {"1"}.
        assertEquals(setOf(tagId.toString()),
            PreferenceManager.getDefaultSharedPreferences(controller.get()).getStringSet(SettingsViewModel.KEY, null))
        // The medicine list follows the same filter.
        controller.get().findViewById<BottomNavigationView>(R.id.bottomNavigationView)!!.selectedItemId = R.id.medicinesTab
        assertTrue(ComposeSupport.idleUntil { cards("medicine_card") == setOf("Aspirin") })

        // A new start of the app reads the chosen filter back: the overview still shows only the tagged medicine.
        finish()
        ComposeSupport.restartUiDispatcher()
        start()
        // After the restart, the new activity's SettingsViewModel holds the ids as Ints read back
        // from the stored strings.
        assertEquals(setOf(tagId), ViewModelProvider(controller.get())[SettingsViewModel::class.java].state.tags.value)
        assertTrue(ComposeSupport.idleUntil { cards() == setOf("Aspirin") })

        // A deleted tag leaves the filter (SuspendTask kind 12 prunes it to the tags that exist): all show again.
        runBlocking(Dispatchers.IO) { tags.deleteTag(tag("Morning")!!) }
        // Deleting the tag empties the filter state, and the stored set becomes empty rather than
        // removed, so getStringSet returns an empty set instead of the null default.
        assertTrue(ComposeSupport.idleUntil { ViewModelProvider(controller.get())[SettingsViewModel::class.java].state.tags.value == emptySet<Int>() })
        assertEquals(emptySet<String>(), PreferenceManager.getDefaultSharedPreferences(controller.get()).getStringSet(SettingsViewModel.KEY, null))
    }
}
