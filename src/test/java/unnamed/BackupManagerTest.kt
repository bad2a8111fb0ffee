/*
 * Exercises BackupManager's export and restore against a Room database built in the test. fill
 * stores one medicine, reminder, tag and event, plus one boolean setting. The first test exports
 * to the cache directory, checks the JSON, empties the data and the setting, and restores. It then
 * tries altered copies of the same JSON: one without medicines, one with an unknown event status
 * and one with an unknown reminder type. Restore returns a boolean, and the failing cases must
 * leave stored rows as they were. Two shorter tests cover text that is not JSON and an older
 * backup lacking newer fields.
 */
package unnamed

import android.content.Context
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import androidx.room.util.performSuspending
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import com.torterix.medtimer.database.MedicineRoomDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BackupManagerTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * One database for the whole test instance, shared by the repositories and the manager, so
     * restored rows are read back from where they were written.
     */
    private val db = Room.databaseBuilder(context, MedicineRoomDatabase::class.java, "medTimer").build()
    private val data = BackupRepository(db.medicineDao(), db.reminderDao(), db.reminderEventDao(), db.tagDao(), db)

    /**
     * Each call launches a fresh FragmentActivity with an attached headless fragment to host the
     * manager.
     */
    private fun manager(): BackupManager {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // AppCompat views and dialogs need an AppCompat theme, which a plain FragmentActivity is
        // not given here.
        activity.setTheme(androidx.appcompat.R.style.Theme_AppCompat)
        val fragment = Fragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "host").commitNow()
        // Each PrefsHolder(context) in this class is expected to reach the same preferences, which
        // the settings section of the backup is checked against.
        return BackupManager(activity, fragment, null, null, activity.supportFragmentManager, PrefsHolder(context),
            MedicineRepository(db), data, Dispatchers.IO, Dispatchers.Main)
    }

    /**
     * runBlocking on Dispatchers.IO because Room refuses database access on the main thread.
     */
    private fun fill() = runBlocking(Dispatchers.IO) {
        val medicine = Medicine("Aspirin", 0, 0xFF00FF00.toInt(), true, 4, 7, 20.0, listOf(10.0), "pills", 2.0,
            "with water", true, 19000L, 20000L, false, 6.0, 1.5)
        // performSuspending(db, false, true) runs the block on a writable connection inside a
        // transaction; the new row id is narrowed to Int for the reminder's medicine reference.
        val medicineId = (performSuspending(db, false, true) { db.medicineDao().insertAdapter.insertAndReturnId(it, medicine) }).toInt()
        val reminder = Reminder(medicineId, 0, 480, 1_700_000_000L, 1, 0, "after food", 19823L, "2",
            listOf(true, true, true, true, true, false, false), true, 0L, 0L, -1, 0, 0L, false, false, false, 480, 1320,
            false, 3.0, OutOfStockReminderType.ONCE, ExpirationReminderType.OFF, NotificationImportance.HIGH)
        // ReminderWriter is cast to the connection-block type; its result is read as a list whose
        // first entry is the new reminder's Long id.
        val ids = performSuspending(db, false, true, ReminderWriter(db.reminderDao(), arrayListOf(reminder), 1) as (androidx.sqlite.SQLiteConnection) -> Any?) as List<*>
        val tags = TagRepository(db.tagDao())
        // findOrCreate gives the stored "morning" tag, which setRange then links to the new
        // medicine.
        tags.setRange(medicineId, tags.findOrCreate(Tag("morning", 0)))
        // Refers to the reminder by its new id; the notes "ok" are what the JSON and restore
        // checks look for.
        val event = ReminderEvent(0, "Aspirin", "2", 0x112233, true, DoseStatus.TAKEN, 1_700_000_100L, 1_700_000_200L,
            (ids[0] as Long).toInt(), 0, 7, 0, false, false, listOf("morning"), 0, "ok", ReminderType.TIME_BASED, 20.0, 18.0,
            "pills", false)
        performSuspending(db, false, true) { db.reminderEventDao().takeAction.insert(it, listOf(event)) }
        // commit writes synchronously, so the value is in place before the export reads it.
        PrefsHolder(context).preferences.edit().putBoolean("big_fonts", true).commit()
    }

    @Test
    fun backupFileHoldsTheDataAndRestoresIntoAnEmptiedDatabase() {
        fill()
        val manager = manager()
        // The export runs on IO; idling the main looper afterwards lets any step it posted there
        // finish before the file is read.
        runBlocking(Dispatchers.IO) { manager.exportBackup(booleanArrayOf(true, true)) }
        shadowOf(Looper.getMainLooper()).idle()
        // single with the name pattern picks the one backup among other cache files; zero or two
        // matches fail.
        val file = context.cacheDir.listFiles()!!.single { it.name.matches(Regex("MedTimer_Backup_\\d{8}_\\d{6}\\.json")) }
        val json = JsonParser.parseString(file.readText()).asJsonObject
        // Layout checked: medicines.list[0] holds medicine, tags and reminders, events.list holds
        // events, and settings holds bigFonts.
        val medicine = json["medicines"].asJsonObject["list"].asJsonArray[0].asJsonObject
        assertEquals("Aspirin", medicine["medicine"].asJsonObject["name"].asString)
        assertEquals("morning", medicine["tags"].asJsonArray[0].asJsonObject["name"].asString)
        assertEquals("2", medicine["reminders"].asJsonArray[0].asJsonObject["amount"].asString)
        assertEquals("ok", json["events"].asJsonObject["list"].asJsonArray[0].asJsonObject["notes"].asString)
        assertTrue(json["settings"].asJsonObject["bigFonts"].asBoolean)

        // Empty the database and the setting, then restore the written file.
        runBlocking(Dispatchers.IO) {
            // clearAll empties what the repository manages; events are then deleted with direct
            // SQL, so the restore starts with no rows.
            data.clearAll()
            performSuspending(db, false, true) { it.prepare("DELETE FROM ReminderEvent").use { s -> s.step() } }
        }
        // Flipped to false so that its return to true shows the settings were restored.
        PrefsHolder(context).preferences.edit().putBoolean("big_fonts", false).commit()
        assertTrue(runBlocking(Dispatchers.IO) { manager.restoreBackup(file.readText()) })

        // single() also shows the restore added one medicine, not a duplicate.
        val restored = runBlocking(Dispatchers.IO) { MedicineRepository(db).getFlow().first() }.single()
        assertEquals("Aspirin", restored.medicine.medicineName)
        assertEquals(listOf(10.0), restored.medicine.refillSizes)
        assertEquals("2", restored.reminders.single().amount)
        assertEquals(OutOfStockReminderType.ONCE, restored.reminders.single().outOfStockReminderType)
        assertEquals(listOf("morning"), restored.tags.map { it.name })
        // Start 0 with every DoseStatus entry passed, so the query covers the stored events.
        val events = runBlocking(Dispatchers.IO) { db.reminderEventDao().queryReminderEvents(0L, DoseStatus.entries) } as List<*>
        assertEquals("ok", (events.single() as ReminderEvent).notes)
        assertTrue(PrefsHolder(context).preferences.getBoolean("big_fonts", false))

        // A backup of the events alone (no medicines) restores them too.
        runBlocking(Dispatchers.IO) { performSuspending(db, false, true) { it.prepare("DELETE FROM ReminderEvent").use { s -> s.step() } } }
        // Alters only the parsed object; the file still holds the full backup, which is parsed
        // again below.
        json.remove("medicines")
        assertTrue(runBlocking(Dispatchers.IO) { manager.restoreBackup(json.toString()) })
        val eventsAlone = runBlocking(Dispatchers.IO) { db.reminderEventDao().queryReminderEvents(0L, DoseStatus.entries) } as List<*>
        assertEquals("ok", (eventsAlone.single() as ReminderEvent).notes)

        // A name this version doesn't know (an event's status, a reminder's type) fails the restore and keeps what is stored.
        json["events"].asJsonObject["list"].asJsonArray[0].asJsonObject.addProperty("status", "LATER")
        assertFalse(runBlocking(Dispatchers.IO) { manager.restoreBackup(json.toString()) })
        val kept = runBlocking(Dispatchers.IO) { db.reminderEventDao().queryReminderEvents(0L, DoseStatus.entries) } as List<*>
        assertEquals("ok", (kept.single() as ReminderEvent).notes)
        // Parsed afresh from the file, since json has been altered above.
        val newer = JsonParser.parseString(file.readText()).asJsonObject
        newer["medicines"].asJsonObject["list"].asJsonArray[0].asJsonObject["reminders"].asJsonArray[0].asJsonObject
            .addProperty("outOfStockReminderType", "LATER")
        // An unknown enum name inside a reminder also fails the whole restore, and the stored
        // reminder keeps ONCE.
        assertFalse(runBlocking(Dispatchers.IO) { manager.restoreBackup(newer.toString()) })
        val keptMedicine = runBlocking(Dispatchers.IO) { MedicineRepository(db).getFlow().first() }.single()
        assertEquals(OutOfStockReminderType.ONCE, keptMedicine.reminders.single().outOfStockReminderType)
    }

    @Test
    fun malformedBackupIsRefused() {
        val manager = manager()
        // Text that is not JSON yields false, not an exception.
        assertFalse(runBlocking(Dispatchers.IO) { manager.restoreBackup("this is not a backup") })
    }

    @Test
    fun olderBackupWithoutNewerFieldsRestoresWithDefaults() {
        val manager = manager()
        // A version 5 backup with only some fields of a medicine and a reminder; every absent
        // field must take its default.
        val old = """{"medicines":{"version":5,"list":[{"medicine":{"name":"Old","color":1,"amount":3.0},
            "tags":[],"reminders":[{"timeInMinutes":540,"amount":"1"}]}]}}"""
        assertTrue(runBlocking(Dispatchers.IO) { manager.restoreBackup(old) })
        val restored = runBlocking(Dispatchers.IO) { MedicineRepository(db).getFlow().first() }.single()
        assertEquals("Old", restored.medicine.medicineName)
        assertEquals(3.0, restored.medicine.amount, 0.0)
        // timeInMinutes 540 comes back as time.minutes, i.e. 09:00.
        assertEquals(540, restored.reminders.single().time.minutes)
        // An absent notificationImportance is restored as SAME_AS_MEDICINE.
        assertEquals(NotificationImportance.SAME_AS_MEDICINE, restored.reminders.single().notificationImportance)
    }
}
